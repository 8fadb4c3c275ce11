/*
 * Cancels a patient appointment by posting the receipt, refund, invoice, appointment, reason and
 * registration details to the cancelpatientappointment endpoint, then publishes the parsed reply
 * through LiveData. getCancelledAppointmentStatus stores the activity and starts the request.
 * CancelAppointment builds the JSON body and handles the reply, showing server and transport
 * errors through the activity, which must be a BaseActivity on those paths.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.AppointmentResponseModel;
import com.syberel.healthhub.Models.DellBoomiErrorModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public class MyAppointmentsViewModel extends BaseViewModel {
    private MutableLiveData<AppointmentResponseModel> AppointmentResponse;
    private Activity activity;

    public LiveData<AppointmentResponseModel> getCancelledAppointmentStatus(Activity activity, String receiptId, String refundType, String invoiceId, String uniqueValue, String appointmentId, String reasonId, String remarks, String registrationId) {
        this.activity = activity;
        // Clearing the field first means the null check always passes. Every call therefore sends
        // a new cancel request and returns a new LiveData, and observers of an earlier one get
        // nothing from later calls.
        AppointmentResponse = null;
        if (AppointmentResponse == null) {
            AppointmentResponse = new MutableLiveData<>();
            CancelAppointment(receiptId, refundType, invoiceId, uniqueValue, appointmentId, reasonId, remarks, registrationId);
        }
        return AppointmentResponse;
    }

    // cancels the appointment through the dell boomi api
    public void CancelAppointment(String ReceiptId, String RefundType, String InvoiceId, String UniqueValue, String AppointmentId, String ReasonId, String Remarks, String RegistrationId) {
        // activity must already be set, since the indicator, the base_url resource and the error
        // display all use it; getCancelledAppointmentStatus sets it before calling here.
        try {
            ShowIndicator(activity);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ReceiptId", ReceiptId);
            jsonObject.put("RefundType", RefundType);
            jsonObject.put("InvoiceId", InvoiceId);
            jsonObject.put("UniqueValue", UniqueValue);
            jsonObject.put("AppointmentId", AppointmentId);
            jsonObject.put("ReasonId", ReasonId);
            jsonObject.put("Remarks", Remarks);
            jsonObject.put("RegistrationId", RegistrationId);
            APIClient.getInstance().jsonObjectRequest(activity, activity.getString(R.string.base_url), "cancelpatientappointment/", Request.Method.POST, jsonObject, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        // A reply containing Error_Result is parsed into the error model, whose
                        // message is shown; observers receive no value for it.
                        if (response.has("Error_Result")) {
                            DellBoomiErrorModel errorModel = gson.fromJson(response.toString(), DellBoomiErrorModel.class);
                            HideIndicator(activity);
                            ((BaseActivity) activity).showError(errorModel.Error_Result.Message);
                        } else {
                            try {
                                AppointmentResponseModel appointmentResponse = gson.fromJson(response.toString(), AppointmentResponseModel.class);
                                if (appointmentResponse != null) {
                                    // Only a parsed, non-null reply is published.
                                    // LiveData.setValue must be called on the main thread.
                                    AppointmentResponse.setValue(appointmentResponse);
                                }
                                HideIndicator(activity);
                            } catch (NumberFormatException exception) {
                                HideIndicator(activity);
                            } catch (JsonParseException exception) {
                                HideIndicator(activity);
                            }
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    HideIndicator(activity);
                    ((BaseActivity) activity).showError(error);
                }

            });
        } catch (OutOfMemoryError e) {
            // Running out of memory hides the indicator without a message, while any other
            // exception shows its message as a toast.
            HideIndicator(activity);
            e.printStackTrace();
        } catch (Exception e) {
            HideIndicator(activity);
            ShowToastAlert(activity, e.getMessage());
        }
    }


}
