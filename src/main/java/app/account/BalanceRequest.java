/*
 * Posts a request through the shared Volley queue and routes the reply: onResponse reads the
 * status fields, sends SUCCESS replies to onSuccess, which subclasses override, and reports the
 * rest through ApiConfig.failureListener. The listener and the request log are instance fields
 * that each sendRequest overwrites. errorMessage also serves other handlers that need a message
 * for an HTTP code.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import app.config.ApiConfig;
import app.core.network.ApiStringRequest;
import app.core.network.RequestQueueProvider;
import app.session.SessionManager;
import c.app.listener.ApiResponseListener;
import c.app.model.ApiResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's balances. A SUCCESS reply is stored in the session, handed to the listener as
 * "OP" and then reported as "OP" through ApiConfig.failureListener, which ends the dashboard's first
 * load. Any other reply, and any network error, reaches ApiConfig.failureListener under this
 * request's own tag with its message.
 */
public class BalanceRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = BalanceRequest.class.getSimpleName();
    /**
     * Kept per class: HomeDataRequest declares its own instance, so each getInstance returns its
     * own class's singleton, built with the first Context passed to it.
     */
    public static BalanceRequest instance;
    public RequestQueue requestQueue;
    public ApiResponseListener listener;
    public SessionManager session;
    /**
     * Tag used for failure reports; subclasses replace it, as HomeDataRequest does with "HOME".
     */
    public String method = "BAL";
    /**
     * Holds the URL and the Map's toString of the latest request, so a crash report can name the
     * request that failed.
     */
    public String lastRequestLog = "blank";

    public BalanceRequest(Context context) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
        session = new SessionManager(context);
    }

    public static BalanceRequest getInstance(Context context) {
        if (instance == null) {
            instance = new BalanceRequest(context);
        }
        return instance;
    }

    public void sendRequest(ApiResponseListener listener, String url, final Map<String, String> params) {
        // Overwrites any earlier listener, so a reply still pending from a previous call is
        // delivered to this one.
        this.listener = listener;
        Request<String> stringRequest = new ApiStringRequest(url, params, this, this);

        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, url + params);

        lastRequestLog = url + params;

        // Each attempt waits up to 300000 ms, five minutes, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResponse(String response) {
        // Any exception here lands in the catch, including a missing "balance" key in onSuccess or
        // one thrown by the listener. The catch then reports a generic message under method and
        // records the request and raw body.
        try {
            JSONObject reply = new JSONObject(response);
            String statusCode = reply.getString("statuscode");
            String status = reply.getString("status");

            if (statusCode.equals("SUCCESS")) {
                onSuccess(reply, new ApiResponse(statusCode, status));
            } else {
                ApiConfig.failureListener.onFailure(method, status);
            }
        } catch (Exception e) {
            ApiConfig.failureListener.onFailure(method, "Something wrong happening!!");
            FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequestLog + " " + response));
        }
    }

    /**
     * Handles a SUCCESS reply.
     */
    public void onSuccess(JSONObject reply, ApiResponse response) throws JSONException {
        // Saved before the listener runs, so a listener that reads the session sees the new
        // balances.
        session.saveBalance(reply.getString("balance"), reply.getString("dmrbalance"));
        listener.onSuccess(session, response, "OP", response.status);
        ApiConfig.failureListener.onFailure("OP", response.status);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ApiConfig.failureListener.onFailure(method, errorMessage(error));
        FirebaseCrashlytics.getInstance().recordException(new Exception(lastRequestLog + " " + error));
    }

    /**
     * The message for a failed request, by its HTTP code as the account handlers map it.
     */
    public static String errorMessage(VolleyError error) {
        // With no network response, as on a timeout, the code is 0 and falls through to
        // serverErrorTitle. For example, 503 gives maintenanceMessage and 502 gives
        // serverErrorTitle.
        int code = error.networkResponse == null ? 0 : error.networkResponse.statusCode;
        if (code == 404) {
            return ApiConfig.notFoundMessage;
        } else if (code == 500) {
            return ApiConfig.genericErrorMessage;
        } else if (code == 503) {
            return ApiConfig.maintenanceMessage;
        } else if (code == 504) {
            return ApiConfig.gatewayTimeoutMessage;
        }
        return ApiConfig.serverErrorTitle;
    }
}
