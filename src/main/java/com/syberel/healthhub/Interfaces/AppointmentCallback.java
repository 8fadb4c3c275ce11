package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.GuestAppointmentGenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentValidateOTPModel;

public interface AppointmentCallback {
    /**
     * One callback carries the outcome, status code and both guest OTP models, plus a plain String
     * result.
     */
    void callback(boolean isSuccess, int statusCode, GuestAppointmentGenerateOTPModel generateOTPModel, GuestAppointmentValidateOTPModel guestAppointmentValidateOTPModel, String mGuestAppointmentOTPValidate);
}
