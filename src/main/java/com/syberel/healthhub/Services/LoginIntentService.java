/*
 * Sends a login POST through Volley each time the service handles an intent, then passes the
 * outcome to the broadcast helper methods. onHandleIntent builds a Basic authorization value from
 * string resources and a JSON body, then wraps them in a JsonObjectRequest whose anonymous
 * overrides supply the body bytes, headers and content type. It queues the request and returns
 * without waiting. On success, a response with a "Return" key is parsed with Gson and handed to
 * the overload that takes the model; any other non-null response, and every error, goes to the
 * no-argument overload, which forwards null to ReturnBroadCast.
 */
package com.syberel.healthhub.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syberel.healthhub.Models.LoginResponseModel;
import com.syberel.healthhub.R;
import com.syberel.healthhub.network.APIClient;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each start intent is handled on IntentService's single worker thread, one after another.
 */
public class LoginIntentService extends IntentService {

    /**
     * The system creates services through a no-argument constructor; the string passed up names
     * the worker thread.
     */
    public LoginIntentService(){
        super("LoginIntentService");
    }
    
    @Override
    protected void onHandleIntent(Intent intent){
        try {
            // The lock covers only building and queueing the request; the listeners below run
            // later, outside it.
            synchronized (this) {
                try{
                    // The application's one queue is used. Requests added to it run on Volley's
                    // own threads, so this method returns before any response arrives.
                    RequestQueue requestQueue = APIClient.requestQueue(this);

                    final String url = this.getString(R.string.BaseUrl);
                    // Base64.DEFAULT ends its output with a newline and wraps long output, so
                    // replaceAll keeps the header on one line. For example, "a:b" encodes to
                    // "YTpi" plus a newline, which gives "Basic YTpi".
                    final String finalBasicAuthorization = String.format("Basic %s", Base64.encodeToString(String.format("%s:%s", this.getString(R.string.UserName), this.getString(R.string.Password)).getBytes(), Base64.DEFAULT)).replaceAll("\n", "");
                    JSONObject jsonBody = new JSONObject();
                    try {
                        jsonBody.put("UserName", "sample_user");
                        jsonBody.put("Password", "PASSWORD_PLACEHOLDER");
                        jsonBody.put("Type", "Login");
                    } catch (JSONException e) {
                        // If a put fails, the body keeps only the fields added before it.
                        e.printStackTrace();
                    }
                    // The body is serialized once, and getBody below reads this captured final
                    // string.
                    final String mRequestBody = jsonBody.toString();

                    // Passing null as the JSON argument leaves Volley without its own body, so the
                    // getBody override supplies the bytes instead.
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                            (Request.Method.POST, url, null, new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {
                                    Gson gson = new Gson();
                                    if (response != null) {
                                        // The presence of "Return" decides which overload receives
                                        // the result.
                                        if (response.has("Return")) {
                                            LoginResponseModel responseModel = gson.fromJson(response.toString(), LoginResponseModel.class);
                                            if (responseModel != null) {
                                                CallBroadCastReceiver(responseModel);
                                            }
                                        } else {
                                            LoginResponseModel responseModel = gson.fromJson(response.toString(), LoginResponseModel.class);
                                            if (responseModel != null) {
                                                CallBroadCastReceiver();
                                            }
                                        }
                                    }

                                    // The raw JSON is logged after the result has been dispatched.
                                    Log.d("Response", response.toString());
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // The null result is sent before the toast text is worked out.
                                    CallBroadCastReceiver();
                                    String message = "Some thing went wrong please try again";
                                    try {
                                        // networkResponse is null when no HTTP reply arrived, for
                                        // example on a timeout, and then the default message is
                                        // kept.
                                        if (error.networkResponse != null) {
                                            // here res is null sometime
                                            message = new String(error.networkResponse.data, "UTF-8");
                                        }
                                    } catch (UnsupportedEncodingException e) {
                                        // if the server return unsupported encoding
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }

                                    // The toast shows either the server's reply body, decoded as
                                    // UTF-8, or the default text.
                                    Toast.makeText(LoginIntentService.this, message, Toast.LENGTH_LONG).show();
                                }
                            }
                            ) {
                                @Override
                                public byte[] getBody() {
                                    try {
                                        // The body is sent as UTF-8 bytes of the JSON text.
                                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                                    } catch (UnsupportedEncodingException uee) {
                                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                                        return null;
                                    }
                                }

                                @Override
                                public Map<String, String> getHeaders() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("Content-Type", "application/x-www-form-urlencoded");
                                    // The value built at the start is sent on every attempt of the
                                    // request, including the retry.
                                    params.put("Authorization", finalBasicAuthorization);

                                    return params;
                                }

                                @Override
                                public String getBodyContentType() {
                                    return "application/json; charset=utf-8";
                                }
                            };

                    // Configure retry settings
                    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));

                    // Once the request is added, onHandleIntent ends. The listeners above fire
                    // later on Volley's delivery path.
                    requestQueue.add(jsonObjectRequest);

                }catch (Exception Ex){

                }}}

        catch (Exception e){

        }
    }

    /**
     * Used for a response without "Return" and for every error, so ReturnBroadCast receives null
     * in both cases.
     */
    public void CallBroadCastReceiver() {
        ReturnBroadCast(null);
    }

    /**
     * Receives the parsed model only when the response had a "Return" key.
     */
    public void CallBroadCastReceiver(LoginResponseModel loginResponseModel){

    }

    /**
     * Called with null by the no-argument overload.
     */
    public void ReturnBroadCast(String randomResult){

    }
}
