/*
 * Fetches a doctor's free slots and books appointments by posting JSON to the backend, then
 * publishes each parsed reply through LiveData that the screen observes. getAppointments and
 * bookAppointment decide whether to reuse the current LiveData or replace it, and only in the
 * second case call LoadAppointments or BookAppointment, which send the request and fill that
 * LiveData from the callback. The last Activity passed to a public getter is kept in a field and
 * used for the base URL string, the progress dialog, toasts and error display, so a getter must
 * run before either loader. The error callbacks null the LiveData field so that the next getter
 * call sends the request again.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Activities.BookAppointmentActivity;
import com.syberel.healthhub.Activities.SplashScreenActivity;
import com.syberel.healthhub.Models.AppointmentSlotDetailsModel;
import com.syberel.healthhub.Models.AppointmentSlotModel;
import com.syberel.healthhub.Models.BookAppointmentStatusModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds slot and booking results as LiveData cached per input. A repeated call with the same
 * inputs returns the existing LiveData instead of calling the API again, unless that request
 * failed.
 */
public class BookAppointmentViewModel extends BaseViewModel {

    // live data to hold the values and observe which will pass to the activity
    private MutableLiveData<ArrayList<AppointmentSlotDetailsModel>> AppointmentSlotDetailsList;
    private MutableLiveData<BookAppointmentStatusModel> BookAppointmentStatus;
    private Activity activity;
    /**
     * Last slot date requested. Only the date decides reuse, so a call that changes DoctorId or
     * FacilityId but keeps the date gets the earlier LiveData back.
     */
    String OldAppointmentDate =null;
    /**
     * Date and time of the last booking call, always updated together and compared ignoring case
     * in bookAppointment.
     */
    String BookAppointment_OldDate =null, BookAppointment_OldTime =null;

    //the getAppointments method and the bookAppointment method will be used by other classes to get appointments and book appointments
    public LiveData<ArrayList<AppointmentSlotDetailsModel>> getAppointments(Activity activity, String DoctorId, String AppointmentDate, String FacilityId) {
        this.activity = activity;
        // On the first call the date is only recorded. Later, a date that differs (ignoring case)
        // drops the cached LiveData, so calls for dates A, A, B send a request on the first and
        // third call only.
        if(OldAppointmentDate==null){
            OldAppointmentDate = AppointmentDate;
        }
        else{
            if(!OldAppointmentDate.equalsIgnoreCase(AppointmentDate)){
                OldAppointmentDate = AppointmentDate;
                AppointmentSlotDetailsList = null;
            }
        }
        if (AppointmentSlotDetailsList == null) {
            AppointmentSlotDetailsList = new MutableLiveData<ArrayList<AppointmentSlotDetailsModel>>();
            // this method will load the appointments
            LoadAppointments(DoctorId, AppointmentDate, FacilityId);
        }
        return AppointmentSlotDetailsList;
    }

    public LiveData<BookAppointmentStatusModel> bookAppointment(Activity activity, String RegistrationId, int HospitalLocationId, int FacilityId, int Interval, String AppointmentDate, String FromTime, int DoctorId, int VisitTypeId, String PatientName, String PatientEmail, String PatientMobileNumber, Boolean IsReschedule, String AppointmentId, String UnitCode) {
        this.activity = activity;
        // The cached status is dropped when the date or time differs from the last call, or when
        // its request failed. The first call just records both. Booking the same date and time
        // twice returns the earlier result with no new request, unless that request failed.
        if(BookAppointment_OldDate!=null && BookAppointment_OldTime!=null){
            if(!BookAppointment_OldDate.equalsIgnoreCase(AppointmentDate) || !BookAppointment_OldTime.equalsIgnoreCase(FromTime)){
                BookAppointment_OldDate = AppointmentDate;
                BookAppointment_OldTime = FromTime;
                BookAppointmentStatus =null;
            }
        }
        else{
            BookAppointment_OldDate = AppointmentDate;
            BookAppointment_OldTime = FromTime;
        }
        if (BookAppointmentStatus == null) {
            BookAppointmentStatus = new MutableLiveData<BookAppointmentStatusModel>();
            BookAppointment(RegistrationId, HospitalLocationId, FacilityId, Interval, AppointmentDate, FromTime, DoctorId, VisitTypeId, PatientName, PatientEmail, PatientMobileNumber, IsReschedule, AppointmentId, UnitCode);
        }
        return BookAppointmentStatus;
    }

    //This method will get the appointment from the API and set it to the live data
    public void LoadAppointments(String DoctorId, String AppointmentDate, String FacilityId) {
        try {
            // The indicator is shown before the request; the callbacks and catch blocks below hide
            // it again through the same activity field.
            this.ShowIndicator(activity);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DoctorId", DoctorId);
            jsonBody.put("AppointmentDate", AppointmentDate);
            jsonBody.put("FacilityId", FacilityId);
            // AppointmentSource is fixed for slot lookups, while the booking request switches it
            // for guest sessions.
            jsonBody.put("AppointmentSource", "PAA");
            APIClient.getInstance().jsonObjectRequest(activity, activity.getString(R.string.base_url), "doctorslots/", Request.Method.POST, jsonBody, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        try {
                            // Gson maps the whole reply onto AppointmentSlotModel. A malformed
                            // reply raises JsonParseException or NumberFormatException, and the
                            // handlers below hide the indicator and toast the message.
                            AppointmentSlotModel appointmentSlotModel = gson.fromJson(response.toString(), AppointmentSlotModel.class);
                            if (appointmentSlotModel != null) {
                                if(appointmentSlotModel.AppointmentSlote!=null){
                                    if (appointmentSlotModel.AppointmentSlote.size() == 0) {
                                        // if there are no slots, keep the status message from the API
                                        BookAppointmentActivity.AvailableSlotsMessage = appointmentSlotModel.StatusMessage;
                                    }
                                }
                                // The list is published even when it is empty or null, so
                                // observers must handle both. The empty case is the one where
                                // AvailableSlotsMessage was just set.
                                AppointmentSlotDetailsList.setValue(appointmentSlotModel.AppointmentSlote);
                            }
                            HideIndicator(activity);
                        } catch (NumberFormatException nfe) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, nfe.getMessage());
                        } catch (JsonParseException jse) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, jse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    HideIndicator(activity);
                    ShowToastAlert(activity,error);
                    // A retry for the same date then asks again.
                    AppointmentSlotDetailsList = null;
                }
            });
        } catch (Exception ex) {
            // Reached when building the body or starting the request throws. The LiveData keeps no
            // value and stays cached, so a repeat call for the same date does not send again.
            this.HideIndicator(activity);
            this.ShowToastAlert(activity, ex.getMessage());
        } catch (OutOfMemoryError ex) {
            this.HideIndicator(activity);
            this.ShowToastAlert(activity, ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void BookAppointment(String RegistrationId, int HospitalLocationId, int FacilityId, int Interval, String AppointmentDate, String FromTime, int DoctorId, int VisitTypeId, String PatientName, String PatientEmail, String PatientMobileNumber, Boolean IsReschedule, String AppointmentId, String UnitCode) {
        try {
            // The indicator is shown before requestQueue and the authorization call, so a throw
            // from either still reaches HideIndicator in the catch below.
            this.ShowIndicator(activity);
            APIClient.requestQueue(activity);
            Singleton.getInstance().GetBasicAuthorization(activity);
            JSONObject jsonBody = new JSONObject();
            // Guest sessions send RegistrationId "0", the guest AppointmentSource and no
            // RegistrationNo. Signed-in users send their own ids.
            if(!SplashScreenActivity.isGuestLogin){
                jsonBody.put("RegistrationId", RegistrationId);
                jsonBody.put("RegistrationNo", UnitCode);//UnitCode is nothing but Registration Number
                jsonBody.put("AppointmentSource", "PAA");
            }
            else{
                jsonBody.put("RegistrationId", "0");
                jsonBody.put("AppointmentSource", "PAA_Guest");
            }
            jsonBody.put("HospitalLocationId", HospitalLocationId);
            jsonBody.put("FacilityId", FacilityId);
            jsonBody.put("Interval", Interval);
            jsonBody.put("AppointmentDate", AppointmentDate);
            jsonBody.put("FromTime", FromTime);
            jsonBody.put("DoctorId", DoctorId);
            jsonBody.put("VisitTypeId", VisitTypeId);
            jsonBody.put("PatientName", PatientName);
            jsonBody.put("PatientEmail", PatientEmail);
            jsonBody.put("PatientMobileNumber", PatientMobileNumber);
            // IsReschedule is a Boolean unboxed here. A null value throws NullPointerException,
            // which the catch below turns into a toast with no request sent. A reschedule also
            // carries the id of the appointment being moved.
            if (IsReschedule) {
                jsonBody.put("UserAction", "Reschedule");
                jsonBody.put("AppointmentId", AppointmentId);
            } else {
                jsonBody.put("UserAction", "New");
            }
            APIClient.getInstance().jsonObjectRequest(activity, activity.getString(R.string.base_url), "bookappointment/", Request.Method.POST, jsonBody, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        try {
                            BookAppointmentStatusModel bookAppointmentStatusModel = gson.fromJson(response.toString(), BookAppointmentStatusModel.class);
                            if (bookAppointmentStatusModel != null) {
                                // Observers receive the parsed status. If parsing yields null,
                                // nothing is published and only the indicator is hidden.
                                BookAppointmentStatus.setValue(bookAppointmentStatusModel);
                            }
                            HideIndicator(activity);
                        } catch (NumberFormatException nfe) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, nfe.getMessage());
                        } catch (JsonParseException jse) {
                            HideIndicator(activity);
                            ShowToastAlert(activity, jse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors go to the activity's showError rather than a toast, which requires
                    // the stored activity to be a BaseActivity.
                    HideIndicator(activity);
                    ((BaseActivity) activity).showError(error);
                    // A retry for the same slot then books again.
                    BookAppointmentStatus = null;
                }
            });
        } catch (Exception ex) {
            // Same handling as the slot request: the cached status LiveData stays without a value,
            // so the same date and time is not retried by bookAppointment.
            this.HideIndicator(activity);
            this.ShowToastAlert(activity, ex.getMessage());
        } catch (OutOfMemoryError ex) {
            this.HideIndicator(activity);
            this.ShowToastAlert(activity, ex.getMessage());
            ex.printStackTrace();
        }
    }
}
