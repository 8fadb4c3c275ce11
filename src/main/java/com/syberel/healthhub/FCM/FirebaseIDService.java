/*
 * Receives Firebase instance-token refresh events, reads the current token and passes it to
 * sendRegistrationToServer. The log line records only that a token arrived, not its value.
 */
package com.syberel.healthhub.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseIDService";

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getInstanceId();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

    }
}
