/*
 * Single OTP validation entry carrying one Result string.
 */
package com.syberel.healthhub.Models;

public class OTPValidate {
    public String Result;
}
