/*
 * Callback pair for APIClient requests whose response is a JSON array.
 */
package com.syberel.healthhub.network;

import org.json.JSONArray;

public interface ArrayResponseHandler {

    public void onResponse(JSONArray jsonArray);

    public void onError(String message);

}
