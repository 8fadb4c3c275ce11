/*
 * A base activity that sends the device's Firebase instance token, along with the stored login's
 * RegistrationId, to the notificationtoken/ endpoint and then calls moveToNextScreen.
 * checkFireBaseConfig reads the login rows and fetches the token asynchronously.
 * updateNotificationToken posts the token, with an optional progress dialog. navigate closes that
 * dialog and continues to the next screen. The PUSH_UPDATED flag and the TOKEN value in the
 * HEALHHUB preferences are the shared state that stops repeated posts once one has succeeded.
 * Subclasses supply moveToNextScreen.
 */
package com.syberel.healthhub.FCM;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.room.Room;

import com.syberel.healthhub.Activities.BaseActivity;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.RoomDataBase.AppDatabase;
import com.syberel.healthhub.network.APIClient;
import com.syberel.healthhub.network.ResponseHandler;
import com.android.volley.Request;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonParseException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FireBaseActivity extends BaseActivity {

    private ProgressDialog mDialog;

    protected void checkFireBaseConfig(Boolean enableLoaders) {
        // The login rows are read synchronously on the calling thread, and the database is closed
        // before the asynchronous token request starts. The lambda only uses the list it already
        // read.
        AppDatabase myAppDatabase = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "HealthHub_Prod_DB_v1.0")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
        List<LoginResponseModel> loginResponseModels = myAppDatabase.LoginDetailsDao().GetLoginDetails();
        myAppDatabase.close();
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // If the token cannot be fetched, no post is attempted and the flow moves straight on
            // to the next screen.
            if (!task.isSuccessful()) {
                moveToNextScreen();
                return;
            }
            SharedPreferences prefs = getSharedPreferences("HEALHHUB", MODE_PRIVATE);
            boolean isPushUpdated = prefs.getBoolean("PUSH_UPDATED", false);
            // Saves the newest token but writes back the existing flag, so a new token is recorded
            // without being marked as posted.
            pushNotificationUpdated(isPushUpdated, task.getResult().getToken());
            // A post happens only when a login row exists and no post has succeeded yet. It uses
            // the first row's RegistrationId.
            if (!loginResponseModels.isEmpty() && !isPushUpdated) {
                updateNotificationToken(task.getResult().getToken(), loginResponseModels.get(0).RegistrationId,enableLoaders);
            } else {
                moveToNextScreen();
            }
        });
    }

    /**
     * When isEnableLoaders is true, a non-cancelable progress dialog stays up until navigate
     * dismisses it in the response or error handler.
     */
    private void updateNotificationToken(final String token,final String registrationId,Boolean isEnableLoaders) {
        if (isEnableLoaders){
            showLoaders();
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("RegistrationId", registrationId);
                jsonObject.put("TokenNo", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIClient.getInstance().jsonObjectRequest(this, getString(R.string.base_url), "notificationtoken/", Request.Method.POST, jsonObject, new ResponseHandler() {
                @Override
                public void onResponse(JSONObject response) {
                    // Only a non-null response sets PUSH_UPDATED to true. A null response or an
                    // error continues without it, so the next checkFireBaseConfig call posts
                    // again.
                    if (response != null) {
                        try {
                            pushNotificationUpdated(true, token);
                            navigate(isEnableLoaders);
                        } catch (JsonParseException e) {
                            navigate(isEnableLoaders);
                            e.printStackTrace();
                        }
                    } else {
                        navigate(isEnableLoaders);
                    }
                    Log.d("Response", String.valueOf(response));
                }

                @Override
                public void onError(String error) {
                    navigate(isEnableLoaders);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigate(Boolean isEnableLoaders){
        // The same flag that decided whether the loader was shown decides whether it is dismissed.
        if (isEnableLoaders){
            dismissLoaders();
        }
        moveToNextScreen();
    }

    /**
     * apply() writes both values asynchronously. The in-memory preferences are updated at once, so
     * later reads in this process see the new values.
     */
    protected void pushNotificationUpdated(final Boolean isUpdated, final String token) {
        SharedPreferences prefs = getSharedPreferences("HEALHHUB", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PUSH_UPDATED", isUpdated);
        editor.putString("TOKEN",token);
        editor.apply();
    }

    /**
     * An empty hook. Every branch of the token flow ends here, so a subclass overrides it to leave
     * the current screen.
     */
    protected void moveToNextScreen() {}

    private void showLoaders(){
        mDialog = new ProgressDialog(this, R.style.HealthHubAlertDialogStyle);
        mDialog.setMessage("Please wait...");
        mDialog.setCancelable(false);
        mDialog.show();
    }
    private void dismissLoaders(){
        // The null check covers calls where showLoaders never ran.
        if(mDialog !=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
}
