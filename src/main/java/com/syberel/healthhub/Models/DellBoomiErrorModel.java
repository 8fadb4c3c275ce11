/*
 * Error response wrapper holding one ErrorResult in its Error_Result field.
 */
package com.syberel.healthhub.Models;

public class DellBoomiErrorModel {
    public ErrorResult Error_Result;
}
