package com.syberel.healthhub.Interfaces;

import com.syberel.healthhub.Models.ChangePasswordModel;
import com.syberel.healthhub.Models.GenerateOTPModel;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.ResetPasswordModel;
import com.syberel.healthhub.Models.ValidateOTPModel;

public interface ICallback {
    /**
     * One signature serves login, password change, password reset and OTP calls; isSuccess gives
     * the outcome and callerFlowType the call that answered.
     */
    void callback(boolean isSuccess, int callerFlowType, LoginResponseModel loginResponseModel, ChangePasswordModel changePasswordModel, ResetPasswordModel resetPasswordModel, GenerateOTPModel generateOTPModel, ValidateOTPModel validateOTPModel);
}
