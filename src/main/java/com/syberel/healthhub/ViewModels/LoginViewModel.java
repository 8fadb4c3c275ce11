/*
 * Sends patient account requests and guest appointment OTP requests to remote services, then hands
 * the parsed replies back through callbacks. Callers first set the public fields (ids, passwords,
 * OTP, mobile and email), then call getLoginDetails or getAppointmentOTP. Each of these stores the
 * request type, callback and activity in fields. The private request method then builds a JSON
 * body from those fields, posts it through APIClient, and dispatches on the stored type when the
 * reply arrives. A progress indicator is shown before each request and hidden again by the reply
 * handlers. getToken fetches an OAuth access token separately and returns it through a string
 * handler.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Interfaces.AppointmentCallback;
import com.syberel.healthhub.Interfaces.ICallback;
import com.syberel.healthhub.Models.ChangePasswordModel;
import com.syberel.healthhub.Models.GenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentGenerateOTPModel;
import com.syberel.healthhub.Models.GuestAppointmentValidateOTPModel;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.Models.ResetPasswordModel;
import com.syberel.healthhub.Models.ValidateOTPModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.Util.Constants;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.syberel.healthhub.network.StringResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<LoginResponseModel> LoginResponse;
    private MutableLiveData<GuestAppointmentValidateOTPModel> ValidateResponse;
    private Activity activity;
    /**
     * Request inputs read by getLogin_Service and guestOTP. They must be set before the matching
     * public call, because the JSON body is built from them at that moment.
     */
    public String oldPassword, newPassword, registrationId, otp, emailId, mobileNo, registrationPassword, accessToken;
    ICallback ic;
    private AppointmentCallback ac;
    /**
     * Request kind shared by both request paths. It is read again inside the reply handlers, so a
     * reply is dispatched by the value the field holds when it arrives, not when the request was
     * sent.
     */
    private int Type;


    /**
     * Starts a patient account request of the given Type (1 to 5) using the current public fields.
     * The LiveData is created once and reused, but results reach the caller through ic.callback
     * rather than through it.
     */
    public MutableLiveData<LoginResponseModel> getLoginDetails(int Type, ICallback ic, Activity activity) {
        this.Type = Type;
        this.ic = ic;
        this.activity = activity;
        if (LoginResponse == null) {
            LoginResponse = new MutableLiveData<>();
        }
        getLogin_Service();
        return LoginResponse;
    }

    /**
     * Starts a guest OTP request whose Type is Constants.GENERATE_APPOINTMENT_OTP or
     * VALIDATE_APPOINTMENT_OTP. The reply is delivered through ac, and the returned LiveData is
     * created once and reused.
     */
    public MutableLiveData<GuestAppointmentValidateOTPModel> getAppointmentOTP(int Type, AppointmentCallback ac, Activity activity) {
        this.Type = Type;
        this.ac = ac;
        this.activity = activity;
        if (ValidateResponse == null) {
            ValidateResponse = new MutableLiveData<>();
        }
        guestOTP();
        return ValidateResponse;
    }

    /**
     * Requests an OAuth token from the otp_baseurl and oauth_url resources and passes the
     * access_token value of the JSON reply to responseHandler.onResponse. Unparseable replies and
     * transport errors both reach onError with an empty message. A reply without access_token
     * hides the indicator but calls neither handler method.
     */
    public void getToken(Activity activity, StringResponseHandler responseHandler) {
        this.activity = activity;
        String baseUrl = activity.getString(R.string.otp_baseurl);
        String endPoint = activity.getString(R.string.oauth_url);
        ShowIndicator(activity);
        APIClient.getInstance().stringRequestAuth(activity, baseUrl, endPoint, new StringResponseHandler() {
            @Override
            public void onResponse(String response) {
                try {
                    // The shared guest token is reset on every reply, before parsing. The new
                    // token is only handed to responseHandler and is not stored here.
                    Singleton.getInstance().GuestInformation.AccessToken = "";
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("access_token")) {
                        responseHandler.onResponse(jsonObject.getString("access_token"));
                    }
                    HideIndicator(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    HideIndicator(activity);
                    responseHandler.onError("");
                }
            }

            @Override
            public void onError(String error) {
                HideIndicator(activity);
                responseHandler.onError("");
            }
        });
    }


    /**
     * Posts the guest OTP request for the stored Type using the mobileNo, emailId and otp fields.
     * Results go to ac and are never set on ValidateResponse.
     */
    private void guestOTP() {
        try {
            ShowIndicator(activity);
            String endpoint = "";
            String record = "";
            JSONObject jsonObject = new JSONObject();
            // A generate request asks for a code with length "6", type "numeric" and timeOut "60"
            // for the given mobile and email, and customerId is always sent as "0".
            if (Type == Constants.GENERATE_APPOINTMENT_OTP) {
                try {
                    jsonObject.put("mobileNumber", mobileNo);
                    jsonObject.put("emailId", emailId);
                    jsonObject.put("customerId", "0");
                    jsonObject.put("length", "6");
                    jsonObject.put("type", "numeric");
                    jsonObject.put("timeOut", "60");
                    // The generate body wraps the fields under an "otp" key, e.g.
                    // {"otp":{"mobileNumber":...,"timeOut":"60"}}, while the validate body below
                    // is sent flat.
                    record = "{\"otp\":" + jsonObject.toString() + "}";
                    endpoint = activity.getString(R.string.otp_endpoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Type == Constants.VALIDATE_APPOINTMENT_OTP) {
                try {
                    jsonObject.put("otp", otp);
                    jsonObject.put("mobileNumber", mobileNo);
                    jsonObject.put("emailId", emailId);
                    jsonObject.put("customerId", "0");
                    record = jsonObject.toString();
                    endpoint = activity.getString(R.string.validate_endpoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both kinds post to the OTP base URL, and both the record string and the JSON object
            // are passed to jsonObjectRequestAuth.
            APIClient.getInstance().jsonObjectRequestAuth(activity, activity.getString(R.string.otp_baseurl), endpoint, Request.Method.POST, record, jsonObject, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    try {
                        if (response != null) {
                            // The reply is parsed into the model for the stored Type. ac.callback
                            // takes success, Type, the generate model, the validate model and a
                            // message, with the other model slot left null. If parsing yields
                            // null, no callback is made.
                            switch (Type) {
                                case Constants.GENERATE_APPOINTMENT_OTP:
                                    GuestAppointmentGenerateOTPModel generateOTPModel = gson.fromJson(response.toString(), GuestAppointmentGenerateOTPModel.class);
                                    if (generateOTPModel != null) {
                                        ac.callback(true, Type, generateOTPModel, null, "");
                                    }
                                    break;
                                case Constants.VALIDATE_APPOINTMENT_OTP:
                                    GuestAppointmentValidateOTPModel validateOTPModel = gson.fromJson(response.toString(), GuestAppointmentValidateOTPModel.class);
                                    if (validateOTPModel != null) {
                                        ac.callback(true, Type, null, validateOTPModel, "");
                                    }
                                    break;
                            }
                        } else {
                            // A null reply is reported as a failure with an empty message.
                            ac.callback(false, Type, null, null, "");
                        }
                        HideIndicator(activity);
                    } catch (Exception e) {
                        // Parse exceptions hide the indicator and report a failure with an empty
                        // message.
                        e.printStackTrace();
                        HideIndicator(activity); ac.callback(false, Type, null, null, "");
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors pass their error text through to ac as the message.
                    HideIndicator(activity); ac.callback(false, Type, null, null, error);
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building the request are only printed, and ac receives no
            // callback for them.
            e.printStackTrace();
        }
    }

    /**
     * Posts the patient account request for the stored Type and dispatches the parsed reply to ic.
     * Only a successful login (Type 1) also writes to the local database.
     */
    private void getLogin_Service() {
        try {
            ShowIndicator(activity);
            APIClient.requestQueue(activity);
            String baseUrl = activity.getString(R.string.base_url);
            // All five request kinds post to the same endpoint under base_url. The "Type" key in
            // the body, sent as a string, tells them apart.
            String endPoint = "patientauthentication/";
            Singleton.getInstance().GetBasicAuthorization(activity);
            JSONObject jsonObject = new JSONObject();
            // The body depends on Type. 1 sends UserName and Password; 2 sends RegistrationNo with
            // the old and new passwords; 3 sends UHID with the new password; 4 sends UHID and
            // MobileNo; 5 adds the OTP to those. registrationId fills the first key in every kind,
            // and any other Type posts an empty object.
            switch (Type) {
                case 1:
                    try {
                        jsonObject.put("UserName", registrationId);
                        jsonObject.put("Password", registrationPassword);
                        jsonObject.put("Type", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        jsonObject.put("RegistrationNo", registrationId);
                        jsonObject.put("OldPasword", oldPassword);
                        jsonObject.put("NewPassword", newPassword);
                        jsonObject.put("Type", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        jsonObject.put("UHID", registrationId);
                        jsonObject.put("Password", newPassword);
                        jsonObject.put("Type", "3");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        jsonObject.put("UHID", registrationId);
                        jsonObject.put("MobileNo", mobileNo);
                        jsonObject.put("Type", "4");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        jsonObject.put("UHID", registrationId);
                        jsonObject.put("MobileNo", mobileNo);
                        jsonObject.put("OTP", otp);
                        jsonObject.put("Type", "5");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            APIClient.getInstance().jsonObjectRequest(activity, activity.getString(R.string.base_url), endPoint, Request.Method.POST, jsonObject, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        try {
                            // ic.callback receives success, the Type, then five model slots in the
                            // order login, change password, reset password, generate OTP, validate
                            // OTP. Only the slot matching the Type is filled.
                            switch (Type) {
                                case 1:
                                    LoginResponseModel loginResponse = gson.fromJson(response.toString(), LoginResponseModel.class);
                                    if (loginResponse != null) {
                                        // Only a login with Status true replaces the stored login
                                        // details. The table is emptied first, so this path leaves
                                        // exactly one stored login, and the previous patient's
                                        // picture goes with it. The callback still fires when
                                        // Status is false.
                                        if (loginResponse.Status) {
                                            SplashScreenActivity.MyAppDatabase.LoginDetailsDao().DeleteAll();
                                            SplashScreenActivity.MyAppDatabase.ProfilePictureDao().DeleteAll();
                                            SplashScreenActivity.MyAppDatabase.LoginDetailsDao().InsertLoginDetails(loginResponse);
                                        }
                                        ic.callback(true, 1, loginResponse, null, null,null,null);
                                    }
                                    break;
                                case 2:
                                    ChangePasswordModel changePasswordModel = gson.fromJson(response.toString(), ChangePasswordModel.class);
                                    if (changePasswordModel != null) {
                                        ic.callback(true, 2, null, changePasswordModel, null,null,null);
                                    }
                                    break;
                                case 3:
                                    ResetPasswordModel resetPasswordModel = gson.fromJson(response.toString(), ResetPasswordModel.class);
                                    if (resetPasswordModel != null) {
                                        ic.callback(true, 3, null, null, resetPasswordModel,null,null);
                                    }
                                    break;
                                case 4:
                                    GenerateOTPModel generateOTPModel = gson.fromJson(response.toString(), GenerateOTPModel.class);
                                    if (generateOTPModel != null) {
                                        ic.callback(true, 4, null, null, null, generateOTPModel,null);
                                    }
                                    break;
                                case 5:
                                    ValidateOTPModel validateOTPModel = gson.fromJson(response.toString(), ValidateOTPModel.class);
                                    if (validateOTPModel != null) {
                                        ic.callback(true, 5, null, null, null, null, validateOTPModel);
                                    }
                                    break;

                            }
                            HideIndicator(activity);
                        } catch (NumberFormatException exception) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, exception.getMessage());
                        } catch (JsonParseException exception) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, exception.getMessage());
                        }
                    }
                    Log.d("Response", response.toString());
                }

                @Override
                public void onError(String error) {
                    // Transport errors are shown as a long toast, and ic is not called.
                    HideIndicator(activity);
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                }
            });
        } catch (OutOfMemoryError e) {
            HideIndicator(activity);
            ShowToastAlert(activity, e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            HideIndicator(activity);
            ShowToastAlert(activity, e.getMessage());
        }

    }


}
