/*
 * Fetches a patient's profile image record once per view model and publishes the first image from
 * the reply. getProfilePicture creates the LiveData and starts LoadPatientImage only on its first
 * call. Later calls return the same LiveData whatever RegistrationId they pass.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.DellBoomiErrorModel;
import com.syberel.healthhub.Models.PatientImageModel;
import com.syberel.healthhub.Models.PatientImageResponseModel;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileViewModel extends BaseViewModel {

    private MutableLiveData<PatientImageModel> PatientImageDetails;
    private Activity activity;

    public LiveData<PatientImageModel> getProfilePicture(Activity activity, int RegistrationId) {
        this.activity = activity;
        if (PatientImageDetails == null) {
            PatientImageDetails = new MutableLiveData<>();
            LoadPatientImage(RegistrationId);
        }
        return PatientImageDetails;
    }

    public void LoadPatientImage(int RegistrationId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // RegistrationId is sent as a JSON number. Because the object is created before put, a
            // body object is still posted if put throws.
            jsonObject.put("RegistrationId", RegistrationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Transport errors are shown through the activity cast to BaseActivity, and no progress
        // indicator is used on this path.
        APIClient.getInstance().jsonObjectRequest(activity, null, "patientimage/", Request.Method.POST, jsonObject, new ResponseHandler() {
            @Override
            public void onError(String error) {
                ((BaseActivity) activity).showError(error);
            }

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                if (response != null) {
                    if (response.has("Error_Result")) {
                        DellBoomiErrorModel errorModel = gson.fromJson(response.toString(), DellBoomiErrorModel.class);
                    } else {
                        try {
                            PatientImageResponseModel imageResponseModel = gson.fromJson(response.toString(), PatientImageResponseModel.class);
                            // Only "success", in any letter case, leads to a published value, and
                            // only the first image in the list is published.
                            if (imageResponseModel != null && "success".equalsIgnoreCase(imageResponseModel.Status)) {
                                if (imageResponseModel.PatientImageList != null && imageResponseModel.PatientImageList.size() > 0) {
                                    // setValue publishes on the calling thread, which LiveData
                                    // requires to be the main thread.
                                    PatientImageDetails.setValue(imageResponseModel.PatientImageList.get(0));
                                } else {
                                    PatientImageDetails = new MutableLiveData<>();
                                }
                            }
                        } catch (JsonParseException ex) {

                        }
                    }
                }
            }
        });
    }
}
