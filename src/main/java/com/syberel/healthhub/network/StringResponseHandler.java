/*
 * Callback pair for APIClient string requests: raw response text or error text.
 */
package com.syberel.healthhub.network;

public interface StringResponseHandler {
    public void onResponse(String response);
    public void onError(String message);
}
