/*
 * Loads the user's payment requests from the server with Volley and publishes them to
 * AppData.requestItems. The shared instance from getInstance queues a request in
 * requestPaymentRequests, saving the caller's listener, and Volley returns the reply to onResponse
 * or onErrorResponse on this same object. A JSON array becomes a list of PaymentRequest objects
 * reported as "REQ", an empty reply reports "ELSE", and HTTP failures report "ERROR" with a
 * configured message. Failures are also recorded in Crashlytics together with the last request's
 * url and params.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.data.AppData;
import app.listener.ApiResponseListener;
import app.core.model.PaymentRequest;
import app.core.network.ApiStringRequest;
import app.core.network.RequestQueueProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentRequestsHandler implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = PaymentRequestsHandler.class.getSimpleName();

    /**
     * Built lazily by getInstance on first use, so any later context argument has no effect.
     */
    public static PaymentRequestsHandler instance;
    public RequestQueue requestQueue;
    /**
     * Reset by each requestPaymentRequests, so a reply to an earlier request that is still pending
     * is delivered to the newest listener.
     */
    public ApiResponseListener listener;

    public List<PaymentRequest> requests;

    /**
     * The url joined with the params map's string form; "blank" until the first request, then the
     * prefix of every Crashlytics report here.
     */
    public String lastRequestLog = "blank";

    public PaymentRequestsHandler(Context context) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static PaymentRequestsHandler getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentRequestsHandler(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse response = error.networkResponse;
            // A failure without a response body, such as no connection or a timeout, skips the
            // status checks and reports serverErrorTitle. Example: an HTTP 404 reply matches the
            // first test and delivers notFoundMessage.
            if ((response != null) && (response.data != null)) {

                int code = 0;
                if (response != null) {
                    code = response.statusCode;
                }

                if(code == 404){
                    listener.onResult("ERROR", ApiConfig.notFoundMessage);
                } else if (code == 500 ) {
                    listener.onResult("ERROR", ApiConfig.genericErrorMessage);
                } else if (code == 503) {
                    listener.onResult("ERROR", ApiConfig.maintenanceMessage);
                } else if (code == 504) {
                    listener.onResult("ERROR", ApiConfig.gatewayTimeoutMessage);
                } else {
                    listener.onResult("ERROR", ApiConfig.serverErrorTitle);
                }

                if (ApiConfig.isLoggingEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                listener.onResult("ERROR", ApiConfig.serverErrorTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onResult("ERROR", ApiConfig.serverErrorTitle);
        }

        // Executed whatever branch ran above, so every Volley error is reported to Crashlytics
        // with the request log.
        Exception e = new Exception(lastRequestLog + " "+ error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void requestPaymentRequests(ApiResponseListener listener, String url, final Map<String, String> params) {
        this.listener = listener;
        Request<String> stringRequest = new ApiStringRequest(url, params, this, this);

        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, url + params);

        lastRequestLog = url + params;

        // The request gets a five-minute initial timeout of 300000 ms, with Volley's default retry
        // count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResponse(String response) {

        try {
            requests = new ArrayList<>();
            // "null", "" and "[]" are treated as no requests: AppData.requestItems becomes the
            // empty list and the listener gets "ELSE". A null reply throws here and is caught
            // below.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                AppData.requestItems = requests;
                this.listener.onResult("ELSE", "No Payment Requests");

            } else {

                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // Each element needs all eight keys; if one is absent the loop throws, and
                    // AppData.requestItems keeps its previous list because it is only replaced
                    // after the loop.
                    PaymentRequest request = new PaymentRequest();

                    request.setRequestId(obj.getString("prid"));
                    request.setAmount(obj.getString("amt"));
                    request.setPaymentMode(obj.getString("paymentmode"));
                    request.setPaymentModeId(obj.getString("paymentmodeid"));
                    request.setPaymentInfo(obj.getString("paymentinfo"));
                    request.setTimestamp(obj.getString("timestamp"));
                    request.setType(obj.getString("type"));
                    request.setStatus(obj.getString("status"));
                    requests.add(request);
                }

                // Example: a three-element array stores three requests before the listener
                // receives "REQ" with "Load".
                AppData.requestItems = requests;
                this.listener.onResult("REQ", "Load");
            }

        } catch (Exception e) {
            listener.onResult("ERROR", "Something wrong happening!!");

            // The raw reply is attached to the request log, so the non-fatal shows the body that
            // could not be parsed.
            Exception exp = new Exception(lastRequestLog + " "+ response);
            FirebaseCrashlytics.getInstance().recordException(exp);
            if (ApiConfig.isLoggingEnabled)
                Log.e(TAG, e.toString());
        }

        // Logged after the try on both paths, whether parsing succeeded or failed.
        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

}
