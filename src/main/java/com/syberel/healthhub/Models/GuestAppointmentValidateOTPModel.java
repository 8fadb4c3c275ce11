/*
 * Guest OTP validation response: isValidOtp tells whether the code was accepted, and messages
 * holds GuestAppointmentOTPValidate entries. Both fields are package-private and reached only
 * through the getters and setters.
 */
package com.syberel.healthhub.Models;

import java.util.List;

public class GuestAppointmentValidateOTPModel {
    boolean isValidOtp;
    List<GuestAppointmentOTPValidate> messages;

    public List<GuestAppointmentOTPValidate> getMessages() {
        return messages;
    }

    public void setMessages(List<GuestAppointmentOTPValidate> messages) {
        this.messages = messages;
    }

    public boolean isValidOtp() {
        return isValidOtp;
    }

    public void setValidOtp(boolean validOtp) {
        isValidOtp = validOtp;
    }
}
