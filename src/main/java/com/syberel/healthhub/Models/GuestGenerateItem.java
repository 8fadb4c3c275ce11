package com.syberel.healthhub.Models;

/**
 * One message of the OTP service's generate answer: the same status and message as a validate
 * message, read through accessors.
 */
public class GuestGenerateItem extends GuestAppointmentOTPValidate {

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
