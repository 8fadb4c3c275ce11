/*
 * OTP validation result: a Status flag, a message, and OTPValidate entries.
 */
package com.syberel.healthhub.Models;

import java.util.List;

public class ValidateOTPModel {
    public boolean Status;
    public String Message;
    public List<OTPValidate> OTPValidate;

}
