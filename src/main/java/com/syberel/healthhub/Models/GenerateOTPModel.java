/*
 * OTP generation result: a boolean Status and a message string.
 */
package com.syberel.healthhub.Models;

public class GenerateOTPModel {
    public boolean Status;
    public String Message;
}
