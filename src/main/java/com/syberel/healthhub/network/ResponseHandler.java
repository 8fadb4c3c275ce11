/*
 * Callback pair for APIClient JSON-object requests: parsed object or error text.
 */
package com.syberel.healthhub.network;

import org.json.JSONObject;

public interface ResponseHandler {
    public void onResponse(JSONObject jsonObject);
    public void onError(String message);
}
