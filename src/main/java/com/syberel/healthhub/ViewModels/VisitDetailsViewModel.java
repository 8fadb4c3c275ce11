/*
 * Fetches one encounter's lab details from the server and exposes them as LiveData for a screen to
 * observe. getVitalDetails stores the calling activity and a new non-cancelable progress dialog in
 * fields. On its first call only, it also creates the LiveData and runs LoadPatientVitalDetails,
 * which posts a JSON body through APIClient.jsonObjectRequest. The ResponseHandler callbacks hide
 * the dialog. A parsed response is set into the LiveData only when its Status equals "True",
 * ignoring case; error callbacks and parse failures go to the activity's showError instead.
 */
package com.syberel.healthhub.ViewModels;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.DellBoomiErrorModel;
import com.syberel.healthhub.Models.VisitDetailsModels.VisitDetailsResponseModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public class VisitDetailsViewModel extends BaseViewModel {

    /**
     * Created lazily by the first getVitalDetails call. While it is non-null, later calls return
     * it without starting another request, so the data loads at most once per view model.
     */
    private MutableLiveData<VisitDetailsResponseModel> VisitDetails ;
    /**
     * Kept for the request callbacks, which read string resources from it and cast it to
     * BaseActivity for showError, so callers must pass a BaseActivity.
     */
    private Activity activity;

    /**
     * Rebuilt on every getVitalDetails call, even when no request follows. LoadPatientVitalDetails
     * shows it before queueing and the callbacks hide it.
     */
    ProgressDialog mDialog ;


    /**
     * Sets activity and mDialog before anything else because LoadPatientVitalDetails reads both. A
     * second call with other ids returns the first result and ignores the new ids.
     */
    public LiveData<VisitDetailsResponseModel> getVitalDetails(Activity context, String FacilityId,
                                                               String RegistrationId, String EncounterId) {
        activity = context;
        mDialog = new ProgressDialog(activity);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        if (VisitDetails == null) {
            VisitDetails = new MutableLiveData<VisitDetailsResponseModel>();
            LoadPatientVitalDetails(FacilityId,RegistrationId,EncounterId);
        }

        return VisitDetails;
    }



    public VisitDetailsViewModel() {
        super();
    }


    /**
     * Relies on getVitalDetails having already set activity and mDialog, and on VisitDetails
     * existing, since a successful response is written into it.
     */
    public void LoadPatientVitalDetails(String FacilityId,
                                        String RegistrationId, String EncounterId) {
        try {
            mDialog.show();
            String url = "patientencounterdetails/";
            JSONObject data = new JSONObject();
            data.put("FacilityId", FacilityId);
            data.put("RegistrationId", RegistrationId);
            data.put("EncounterId", EncounterId);
            data.put("GetDetailsByEncounter", "LabInfoDetails");

            APIClient
                    .getInstance()
                    .jsonObjectRequest(activity, activity.getString(R.string.base_url), url, Request.Method.POST,
                            data,
                            new ResponseHandler() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // Any answer ends the wait, whatever it holds.
                                    mDialog.hide();

                                    Gson gson = new Gson();
                                    if (response!=null) {
                                        // A body carrying Error_Result is parsed into the error
                                        // model but not set into VisitDetails, so observers see no
                                        // new value and no message is shown.
                                        if (response.has("Error_Result")){
                                            DellBoomiErrorModel mDellBoomiErrorModel = gson.fromJson(response.toString(),DellBoomiErrorModel.class);
                                        }
                                        else
                                        {
                                            // Gson throws JsonParseException subclasses when the
                                            // body does not match the model; those and number
                                            // format failures show the generic
                                            // something_went_wrong_msg.
                                            try {
                                                VisitDetailsResponseModel mVisitDetailsResponseModel = gson.fromJson(response.toString(),
                                                        VisitDetailsResponseModel.class);

                                                if (mVisitDetailsResponseModel != null) {
                                                    // Only a Status equal to "True" in any case, such as
                                                    // "true" or "TRUE", publishes the model; a null or
                                                    // "False" status leaves the LiveData unchanged
                                                    // without any message.
                                                    if (mVisitDetailsResponseModel.Status != null && mVisitDetailsResponseModel.Status.equalsIgnoreCase(("True"))) {

                                                        VisitDetails.setValue(mVisitDetailsResponseModel);

                                                    }
                                                }
                                            } catch (NumberFormatException | JsonParseException r) {
                                                ((BaseActivity)activity).showError(activity.getString(R.string.something_went_wrong_msg));
                                            }


                                        }

                                    }



                                }

                                @Override
                                public void onError(String message) {
                                    // message is either APIClient's fixed text or the server's raw
                                    // error body, so the user can see unparsed response text.
                                    mDialog.hide();
                                    ((BaseActivity)activity).showError(message);
                                }
                            });

        } catch (Exception e) {
            // Any exception while building or queueing the request, such as a JSONException from
            // put, is shown as a toast with its message.
            ShowToastAlert(activity, e.getMessage());
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is caught separately because it is an Error, not an Exception; it
            // is only printed.
            e.printStackTrace();
        }
    }




}
