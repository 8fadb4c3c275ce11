// Stand-in for Firebase Instance ID (Google's push service, which can't run here): the result of
// a token request.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
