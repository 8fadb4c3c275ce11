/*
 * Sends the app's HTTP calls through Volley, with one public method per request shape: JSON
 * object, JSON array, plain-text GET and a form-encoded token POST. Most methods build the URL as
 * baseURL, or the base_url string resource when baseURL is null, followed by url. They attach
 * fixed headers, usually with an authorization value from Singleton, set a 30-second retry policy
 * and add the request to the shared queue from requestQueue. Results arrive on the matching
 * handler interface. On failure the handler gets the server's error body decoded as UTF-8 when
 * there is one, otherwise a fixed message.
 */
package com.syberel.healthhub.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.syberel.healthhub.R;
import com.syberel.healthhub.Singleton.Singleton;

import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

/**
 * Wraps Volley. Every call goes through one RequestQueue of the application, and results come
 * back through the handler interfaces.
 */
public class APIClient {

    /**
     * Nothing here assigns this field, so getInstance returns a new APIClient while it is null.
     * The class has no instance fields, so every APIClient works the same through the static
     * queue.
     */
    private static APIClient instance;

    /**
     * Shared by every APIClient and created lazily in requestQueue under the class lock.
     */
    private static RequestQueue requestQueue;

    private APIClient() {
    }

    public static APIClient getInstance() {
        if (instance == null) {
            return new APIClient();
        }
        return instance;
    }

    /**
     * The queue is built once, on the application context, so its dispatcher threads start once.
     */
    public static synchronized RequestQueue requestQueue(Context context) {
        // The check runs inside the synchronized method so two threads cannot each build a queue.
        // The application context keeps the queue from holding the first caller's Activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }


    /**
     * GETs a JSON object with Basic authorization from Singleton. For example, a null baseURL and
     * url "a/" request base_url followed by "a/". A null response is still passed to onResponse
     * and is logged only when non-null.
     */
    public void jsonObjectGetRequest(Activity activity, String baseURL, String url, ResponseHandler responseHandler) {
        try {

            RequestQueue requestQueue = requestQueue(activity);
            String finalURL;
            if (baseURL == null) {
                finalURL = activity.getString(R.string.base_url);
            } else {
                finalURL = baseURL;
            }

            finalURL = finalURL + url;
            // Read once when the request is built, so the retry reuses the same value.
            final String strAuth = Singleton.getInstance().GetBasicAuthorization(activity);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    finalURL,
                    null,
                    response -> {
                        responseHandler.onResponse(response);
                        if (response != null)
                            Log.d("Response", response.toString());
                    },
                    error -> {
                        // Used when there is no network response at all, such as a timeout or no
                        // connection.
                        String msg = "Some thing went wrong please try again";
                        try {
                            if (error.networkResponse != null) {
                                // data holds the raw body bytes, so a JSON error body reaches
                                // onError as text, not as a parsed object.
                                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        responseHandler.onError(msg);
                    }) {
                // Volley calls this on each attempt, retry included.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    params.put("Authorization", strAuth);
                    return params;
                }

                @Override
                public byte[] getBody() {
                    return null;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Timeout 30000 ms, one retry, backoff multiplier 1. Volley adds timeout times
            // multiplier before retrying, so the retry waits up to 60000 ms and a failing call can
            // take about 90 s before onError.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            responseHandler.onError(e.getMessage());
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to reach
            // the handler.
            responseHandler.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends a JSON-object request with the given method and Bearer authorization, plus fixed
     * Org-Id, Lob-Id and Channel-Id headers. The body is payLoad encoded as UTF-8, or no body when
     * payLoad is null.
     */
    public void jsonObjectRequestAuth(Activity activity, String baseURL, String url,
                                      int method, String payLoad, JSONObject dataVals,
                                      ResponseHandler responseHandler) {
        try {
            RequestQueue requestQueue = requestQueue(activity);
            String finalURL;
            if (baseURL == null) {
                finalURL = activity.getString(R.string.base_url);
            } else {
                finalURL = baseURL;
            }

            finalURL = finalURL + url;
            // The bearer value is read once when the request is built, so a token changed
            // afterwards is not used by this request or its retry.
            final String strAuth = Singleton.getInstance().GetBearerAuthorization();

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    method,
                    finalURL,
                    null,
                    response -> {
                        // A null response is dropped here, so the handler then gets neither
                        // onResponse nor onError.
                        if (response != null) {
                            responseHandler.onResponse(response);
                            Log.d("Response", response.toString());
                        }
                    },
                    error -> {
                        String msg = "Some thing went wrong please try again";
                        try {
                            if (error.networkResponse != null) {
                                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        responseHandler.onError(msg);
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    final Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", strAuth);
                    headers.put("Org-Id", "1001");
                    headers.put("Lob-Id", "Healthcare");
                    headers.put("Channel-Id", "Healthhub");
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {

                    // payLoad is sent as given; nothing checks that it is valid JSON.
                    return payLoad == null ? null : payLoad.getBytes(StandardCharsets.UTF_8);
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            responseHandler.onError(e.getMessage());
        } catch (OutOfMemoryError e) {
            responseHandler.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    // Requests an access token with the client credentials grant
    public void stringRequestAuth(Activity activity, String baseURL, String url, StringResponseHandler responseHandler) {
        try {
            RequestQueue requestQueue = requestQueue(activity);
            String finalURL;
            // No fallback here, unlike the other methods: a null baseURL is concatenated as the
            // text "null" in front of url.
            finalURL = baseURL + url;

            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    finalURL,
                    response -> {
                        // The token response is handed over as raw text; parsing it is left to the
                        // handler.
                        responseHandler.onResponse(response);
                    },
                    error -> {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        String msg = "Some thing went wrong please try again";
                        try {
                            try {
                                if (error.networkResponse != null) {
                                    msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                }
                                // Inside the inner try so a failure while decoding falls back to
                                // the something_went_wrong_msg resource.
                                responseHandler.onError(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                                responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                            }
                        } catch (Exception r) {
                            responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                        }

                    }) {


                // Declares form encoding to match the body that Volley builds from getParams.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    params.put("Org-Id", "1001");
                    params.put("Lob-Id", "Healthcare");
                    params.put("Channel-Id", "Healthhub");
                    return params;

                }

                // StringRequest keeps Volley's default getBody, which URL-encodes this map into
                // the POST form body.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("client_id", "<CLIENT_ID>");
                    params.put("client_secret", "<CLIENT_SECRET>");
                    params.put("scope", "oob");
                    params.put("grant_type", "client_credentials");
                    return params;
                }
            };
            // Same policy as the other calls: a 30000 ms first attempt and one retry of up to
            // 60000 ms.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            // A setup failure here is only printed; the handler gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * The JSON call used by VisitDetailsViewModel. data is serialised once, before the request is
     * built, and sent as the UTF-8 body with Basic authorization. A null data throws
     * NullPointerException at toString, which the catch below turns into onError with that
     * exception's message.
     */
    public void jsonObjectRequest(Activity activity, String baseURL, String url, int method, JSONObject data, ResponseHandler responseHandler) {
        try {
            RequestQueue requestQueue = requestQueue(activity);
            String finalURL;
            if (baseURL == null) {
                finalURL = activity.getString(R.string.base_url);
            } else {
                finalURL = baseURL;
            }

            finalURL = finalURL + url;
            final String strAuth = Singleton.getInstance().GetBasicAuthorization(activity);
            final String requestBody = data.toString();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    method,
                    finalURL,
                    null,
                    response -> {
                        // As in jsonObjectGetRequest, a null response still reaches onResponse, so
                        // handlers must check for null.
                        responseHandler.onResponse(response);
                        if (response != null)
                            Log.d("Response", response.toString());
                    },
                    error -> {
                        String msg = "Some thing went wrong please try again";
                        try {
                            if (error.networkResponse != null) {
                                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        responseHandler.onError(msg);
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // strAuth comes from the same Basic authorization lookup as the GET variant
                    // and is captured once for this request and its retry.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    params.put("Authorization", strAuth);
                    return params;

                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {

                    // requestBody is fixed when the request is built, so changing data after this
                    // call does not affect what is sent.
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            responseHandler.onError(e.getMessage());
        } catch (OutOfMemoryError e) {
            responseHandler.onError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Builds a TLSSocketFactory from a fixed pin string. If either checked exception is thrown, it
     * prints the trace and returns null, so a caller must handle null.
     */
    private SSLSocketFactory pinnedSSLSocketFactory() {
        try {
            return new TLSSocketFactory("nfwvmFJaLS9PxaemaH5SW+v302ciBbm4z46UL3UixlA=");
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * GETs a JSON array with Basic authorization. There is no try block, so a failure while
     * building or queueing the request reaches the caller instead of onError.
     */
    public void jsonArrayGetRequest(Activity activity, String baseURL, String url, ArrayResponseHandler responseHandler) {

        RequestQueue requestQueue = requestQueue(activity);
        final String strAuth = Singleton.getInstance().GetBasicAuthorization(activity);
        String finalURL;
        if (baseURL == null) {
            finalURL = activity.getString(R.string.base_url);
        } else {
            finalURL = baseURL;
        }

        finalURL = finalURL + url;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                finalURL,
                null,
                response -> {
                    // The handler is called before logging, so it runs even if logging the
                    // response then fails.
                    responseHandler.onResponse(response);
                    Log.d("Response", response.toString());
                },
                error -> {
                    // The outer catch sends the resource message if computing the error text or
                    // the handler itself throws.
                    try {
                        String msg = "Some thing went wrong please try again";
                        try {
                            if (error.networkResponse != null) {
                                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                        }
                        responseHandler.onError(msg);

                    } catch (Exception r) {
                        responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                    }

                }) {

            @Override
            public byte[] getBody() {
                return null;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", strAuth);
                return params;

            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // 30000 ms first attempt, one retry up to 60000 ms with multiplier 1.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Sends a JSON body and expects a JSON array back, with Basic authorization. data must be
     * non-null: toString runs before the request is built, and with no try block a null throws to
     * the caller.
     */
    public void jsonArrayRequest(Activity activity, String baseURL, String url, int method,
                                 JSONObject data, ArrayResponseHandler responseHandler) {
        RequestQueue requestQueue = requestQueue(activity);
        final String strAuth = Singleton.getInstance().GetBasicAuthorization(activity);
        String finalURL;
        if (baseURL == null) {
            finalURL = activity.getString(R.string.base_url);
        } else {
            finalURL = baseURL;
        }

        finalURL = finalURL + url;
        final String requestBody = data.toString();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                method,
                finalURL,
                null,
                response -> {
                    // The array goes to the handler as Volley parsed it, before logging.
                    responseHandler.onResponse(response);
                    Log.d("Response", response.toString());
                },
                error -> {
                    try {
                        String msg = "Some thing went wrong please try again";
                        try {
                            if (error.networkResponse != null) {
                                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                        }
                        responseHandler.onError(msg);

                    } catch (Exception r) {
                        responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                    }

                }) {

            @Override
            public byte[] getBody() {
                // requestBody is the JSON text of data captured at call time, sent as UTF-8.
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                params.put("Authorization", strAuth);
                return params;

            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Retry settings match the other requests: 30000 ms, then one retry of up to 60000 ms.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * GETs url exactly as given, with no base URL, no authorization header and no body, and hands
     * the response text to onResponse.
     */
    public void stringRequest(Activity activity, String url, StringResponseHandler responseHandler) {
        try {
            RequestQueue requestQueue = requestQueue(activity);
            StringRequest stringRequest = new StringRequest(
                    Request.Method.GET,
                    url,
                    response -> {
                        responseHandler.onResponse(response);
                        Log.d("Response", response);
                    },
                    error -> {
                        VolleyLog.d("TAG", "Error: " + error.getMessage());
                        String msg = "Some thing went wrong please try again";
                        try {
                            try {
                                if (error.networkResponse != null) {
                                    msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                                }
                                // Called inside the inner try, so if decoding the body throws, the
                                // handler gets the resource message instead.
                                responseHandler.onError(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                                responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                            }

                        } catch (Exception e) {
                            responseHandler.onError(activity.getApplicationContext().getString(R.string.something_went_wrong_msg));
                        }

                    }) {

                @Override
                public byte[] getBody() {
                    return null;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }


            };
            // 30000 ms for the first attempt and up to 60000 ms for the single retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            // A setup failure is only printed; the handler gets no callback.
            e.printStackTrace();
        }
    }
}
