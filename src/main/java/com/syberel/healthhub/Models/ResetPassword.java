/*
 * One password reset entry holding a single Result string.
 */
package com.syberel.healthhub.Models;

public class ResetPassword {
    public String Result;
}
