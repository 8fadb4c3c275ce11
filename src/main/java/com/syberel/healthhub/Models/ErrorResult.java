/*
 * Error details as a status string and a message string.
 */
package com.syberel.healthhub.Models;

public class ErrorResult {
    public String Status;
    public String Message;

}
