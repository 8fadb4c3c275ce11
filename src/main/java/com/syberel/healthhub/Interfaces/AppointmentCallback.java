package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.GuestAppointmentGenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentValidateOTPModel;

public interface AppointmentCallback {
    /**
     * One callback carries the outcome, the guest OTP call that answered and both guest OTP models,
     * plus the error message of a failed call.
     */
    void callback(boolean isSuccess, int callerFlowType, GuestAppointmentGenerateOTPModel generateOTPModel, GuestAppointmentValidateOTPModel guestAppointmentValidateOTPModel, String errorMessage);
}
