/*
 * Fetches a patient's lab reports from two backend endpoints and exposes each reply through its
 * own LiveData. getLabResultDetails posts to the internal reports endpoint and yields one parsed
 * LabResultModel; getExternalLabResultDetails posts to the patient reports endpoint and yields a
 * list. Each getter creates its LiveData and sends its request only the first time, so later calls
 * on the same instance with other arguments get the earlier LiveData back. Failures publish null,
 * so observers must treat null as an error. No progress indicator is shown.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.LabResultModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ArrayResponseHandler;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LabResultViewModel extends BaseViewModel {
    // live data to hold the values and observe which will pass to the activity
    private MutableLiveData<LabResultModel> LabResults;
    private MutableLiveData<ArrayList<LabResultModel>> LabResultsArray;
    /**
     * Set by each getter and read by the callbacks when they run, for the base URL string and for
     * error display.
     */
    private Activity activity;

    //the getLabResultDetails method will be used by other classes to get lab result details
    public LiveData<LabResultModel> getLabResultDetails(Activity activity, int DiagSampleId, int RegistrationId, int LabNo, int ServiceId, String ReportType, String LoginFacilityId, String FacilityName, String DoctorId) {
        this.activity = activity;
        if (LabResults == null) {
            LabResults = new MutableLiveData<LabResultModel>();
            // this method will load it
            LoadLabResultDetails(DiagSampleId, RegistrationId, LabNo, ServiceId, ReportType, LoginFacilityId, FacilityName, DoctorId);
        }
        return LabResults;
    }
    /**
     * RegistrationId and ReportType are accepted here but not placed in this request body.
     */
    public void LoadLabResultDetails(int DiagSampleId, int RegistrationId, int LabNo, int ServiceId, String ReportType, String LoginFacilityId, String FacilityName, String DoctorId) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("LoginFacilityId", LoginFacilityId);
            jsonBody.put("SOURCE", "OPD");
            jsonBody.put("LabNo", LabNo);
            jsonBody.put("StationId", "0");
            jsonBody.put("ServiceId", ServiceId);
            jsonBody.put("DiagSampleId", DiagSampleId);
            jsonBody.put("FacilityName", FacilityName);
            jsonBody.put("DoctorId", DoctorId);
            APIClient.getInstance().jsonObjectRequest(activity, activity.getString(R.string.base_url), "internallabreports/", Request.Method.POST, jsonBody, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        try {
                            LabResultModel labResultModel = gson.fromJson(response.toString(), LabResultModel.class);
                            if (labResultModel != null) {
                                LabResults.setValue(labResultModel);
                            }
                        } catch (Exception je) {
                            Log.d("Exception", response.toString());
                            LabResults.setValue(null);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ((BaseActivity)activity).showError(error);
                    // Observers receive null after the activity has shown the error.
                    LabResults.setValue(null);
                }
            });
        } catch (Exception ex) {
            // If the body cannot be built or the request cannot start, only a toast is shown.
            // LabResults stays cached without a value, so calling the getter again sends nothing.
            this.ShowToastAlert(activity, ex.getMessage());
        }
    }

    public LiveData<ArrayList<LabResultModel>> getExternalLabResultDetails(Activity activity, int DiagSampleId, int RegistrationId, int LabNo, int ServiceId, String ReportType, String DocName, String FacilityName) {
        this.activity = activity;
        if (LabResultsArray == null) {
            LabResultsArray = new MutableLiveData<ArrayList<LabResultModel>>();
            // this method will load it
            LoadExternalLabResultDetails(DiagSampleId, RegistrationId, LabNo, ServiceId, ReportType, DocName, FacilityName);
        }
        return LabResultsArray;
    }

    public void LoadExternalLabResultDetails(int DiagSampleId, int RegistrationId, int LabNo, int ServiceId, String ReportType, String DocName, String FacilityName) {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("DiagSampleId", DiagSampleId);
            // FacilityId, HospitalId and Source are sent as empty strings, while OPIP and ResultID
            // are fixed values.
            jsonBody.put("FacilityId", "");
            jsonBody.put("HospitalId", "");
            jsonBody.put("LabNo", LabNo);
            jsonBody.put("OPIP", "O");
            jsonBody.put("RegistrationId", RegistrationId);
            jsonBody.put("ServiceId", ServiceId);
            jsonBody.put("Source", "");
            jsonBody.put("ResultID", "1");
            jsonBody.put("ReportType", ReportType);
            jsonBody.put("DocName", DocName);
            APIClient.getInstance().jsonArrayRequest(activity, activity.getString(R.string.base_url), "patientreports/", Request.Method.POST, jsonBody, new ArrayResponseHandler() {
                @Override
                public void onResponse(JSONArray response) {
                    Gson gson = new Gson();
                    if (response != null) {
                        try {
                            ArrayList<LabResultModel> labResultModel = new ArrayList<LabResultModel>();
                            // Each array element is mapped on its own. An element that is not a
                            // JSON object is skipped, so the list can be shorter than the reply.
                            for (int i = 0; i < response.length(); i++) {
                                try{
                                    labResultModel.add(gson.fromJson(response.getJSONObject(i).toString(), LabResultModel.class));
                                }
                                catch (JSONException je){
                                    je.printStackTrace();
                                }
                            }
                            LabResultsArray.setValue(labResultModel);
                        } catch (NumberFormatException nfe) {
                            Log.d("NumberFormatException", response.toString());
                            LabResultsArray.setValue(null);
                        } catch (JsonParseException jse) {
                            Log.d("JsonParseException", response.toString());
                            LabResultsArray.setValue(null);
                        }
                    }
                    Log.d("Response", response.toString());
                }

                @Override
                public void onError(String error) {
                    ((BaseActivity)activity).showError(error);
                    LabResultsArray.setValue(null);
                }
            });
        } catch (Exception ex) {
            this.ShowToastAlert(activity, ex.getMessage());
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
    }
}
