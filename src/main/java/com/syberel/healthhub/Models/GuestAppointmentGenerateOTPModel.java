/*
 * Guest OTP generation response, exposing its list of GuestGenerateItem messages through a getter
 * and setter.
 */
package com.syberel.healthhub.Models;

import java.util.List;

public class GuestAppointmentGenerateOTPModel {
    List<GuestGenerateItem> messages;

    public List<GuestGenerateItem> getMessages() {
        return messages;
    }

    public void setMessages(List<GuestGenerateItem> messages) {
        this.messages = messages;
    }
}
