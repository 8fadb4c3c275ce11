/*
 * Posts the registration number and the stored session token to the notificationhistory endpoint,
 * and publishes the parsed NotificationResponse list through LiveData. getNotificationHistory must
 * be called first, because it records the activity and creates the MutableLiveData that
 * loadLatestNotificationHistory and its callbacks use. Observers receive a list on success, null
 * on a request error or a Gson parse failure, and nothing when the response array is null.
 */
package com.syberel.healthhub.Fragments.notifications;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.notifications.NotificationResponse;
import com.syberel.healthhub.R;
import com.syberel.healthhub.ViewModels.BaseViewModel;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ArrayResponseHandler;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsViewModel extends BaseViewModel {

    /**
     * A new instance is made on each getNotificationHistory call. The response callbacks read this
     * field when they run, so with two requests in flight both results go to the most recent
     * LiveData.
     */
    private MutableLiveData<ArrayList<NotificationResponse>> mNotificationsList;
    /**
     * Supplies preferences, string resources and the request context. onError casts it to
     * BaseActivity to show the message.
     */
    private Activity activity;

    public LiveData<ArrayList<NotificationResponse>> getNotificationHistory(Activity activity, String regNo) {
        this.activity = activity;
        mNotificationsList = new MutableLiveData<>();
        loadLatestNotificationHistory(regNo);
        return mNotificationsList;
    }

    public void loadLatestNotificationHistory(String regNo) {
        // A missing token is sent as an empty string rather than left out.
        String sessionToken = activity.getSharedPreferences("HEALHHUB", Context.MODE_PRIVATE).getString("TOKEN", "");
        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject();
            jsonParams.put("RegistrationNo", regNo);
            jsonParams.put("Token",sessionToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POSTs to the notificationhistory path under the base_url string resource. The outcome
        // arrives through the ArrayResponseHandler below.
        APIClient.getInstance().jsonArrayRequest(activity, activity.getString(R.string.base_url), "notificationhistory",
                Request.Method.POST, jsonParams, new ArrayResponseHandler() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        Gson gson = new Gson();
                        ArrayList<NotificationResponse> notificationItems;
                        // A null array publishes nothing, so the observer is never called and the
                        // fragment's indicator stays up.
                        if (jsonArray != null) {
                            Log.d("Response", jsonArray.toString());
                            try {
                                notificationItems = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        // An element that fails with JSONException is skipped and
                                        // the rest are still parsed. A Gson NumberFormatException
                                        // or JsonParseException abandons the whole batch and
                                        // publishes null, as an error does.
                                        notificationItems.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), NotificationResponse.class));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // An empty array publishes an empty list, which the fragment
                                // handles the same way as null, apart from hiding the indicator.
                                mNotificationsList.setValue(notificationItems);
                            } catch (NumberFormatException ex) {
                                Log.d("NumberFormatException", jsonArray.toString());
                                mNotificationsList.setValue(null);
                            } catch (JsonParseException ex) {
                                Log.d("JsonParseException", jsonArray.toString());
                                mNotificationsList.setValue(null);
                            }
                        }
                    }

                    @Override
                    public void onError(String ErrorReason) {
                        ((BaseActivity) activity).showError(ErrorReason);
                        // Null tells the observer the request failed, after the error has been
                        // shown on the activity.
                        mNotificationsList.setValue(null);
                    }
                });
    }
}
