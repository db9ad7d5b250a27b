/*
 * Fetches the account's fill entries from the server with Volley and publishes them to
 * AppData.accountFills. A caller gets the shared handler from getInstance and calls
 * requestAccountFills, which saves the listener and queues a request whose reply comes back to
 * this same object. onResponse turns a JSON array into AccountFill objects and reports "PAYMENT",
 * or "ELSE" when the reply is empty. onErrorResponse maps the HTTP status to a configured message
 * and reports "ERROR". Both callbacks send failures to Crashlytics together with lastRequestLog.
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
import app.core.model.AccountFill;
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

public class AccountFillsHandler implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = AccountFillsHandler.class.getSimpleName();

    /**
     * Created lazily by getInstance and kept for the life of the process, so the context passed on
     * later calls is ignored.
     */
    public static AccountFillsHandler instance;
    public RequestQueue requestQueue;
    /**
     * Replaced on every requestAccountFills call, so replies to any request still in flight go to
     * the listener supplied most recently.
     */
    public ApiResponseListener listener;

    public List<AccountFill> fills;

    /**
     * Holds the url plus the params map's string form from the latest request and prefixes the
     * Crashlytics reports from both callbacks; "blank" means no request has been sent yet.
     */
    public String lastRequestLog = "blank";

    public AccountFillsHandler(Context context) {
        requestQueue = RequestQueueProvider.getInstance(context).getRequestQueue();
    }

    public static AccountFillsHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AccountFillsHandler(context);
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse response = error.networkResponse;
            // With no networkResponse or body, for example on a connection failure or timeout,
            // there is no status to map and serverErrorTitle is reported. Example: an HTTP 503
            // reply reaches the third branch and delivers maintenanceMessage.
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
                }else if (code == 504) {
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

        // Runs after every branch above, so each Volley error is recorded as a non-fatal even
        // after the listener has been told.
        Exception e = new Exception(lastRequestLog + " "+ error.toString());
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void requestAccountFills(ApiResponseListener listener, String url, final Map<String, String> params) {
        this.listener = listener;
        Request<String> stringRequest = new ApiStringRequest(url, params, this, this);

        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, url + params);

        lastRequestLog = url + params;

        // 300000 ms gives a five-minute initial timeout, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onResponse(String response) {

        try {
            fills = new ArrayList<>();
            // The literal replies "null", "" and "[]" all mean no entries, so AppData gets the
            // empty list and the listener gets "ELSE". A null response throws on this call and
            // lands in the catch.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                AppData.accountFills = fills;
                this.listener.onResult("ELSE", "Account fills not found!");

            } else {

                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    // Every element must hold all six string keys. One missing key throws, drops
                    // the whole list and leaves AppData.accountFills unchanged, because the list
                    // is only assigned after the loop.
                    AccountFill fill = new AccountFill();

                    //Set the values
                    fill.setId(obj.getString("id"));
                    fill.setCredit(obj.getString("credit"));
                    fill.setDebit(obj.getString("debit"));
                    fill.setBalance(obj.getString("balance"));
                    fill.setSummary(obj.getString("summary"));
                    fill.setTimestamp(obj.getString("timestamp"));
                    fills.add(fill);

                }

                // Example: a two-element array yields two fills, stored here before the listener
                // is told "PAYMENT" with "Load".
                AppData.accountFills = fills;
                this.listener.onResult("PAYMENT", "Load");

            }

        } catch (Exception e) {
            listener.onResult("ERROR", "Something wrong happening!!");

            // The raw reply body goes with the request log, so the crash report shows the payload
            // that failed to parse.
            Exception exp = new Exception(lastRequestLog + " "+ response);
            FirebaseCrashlytics.getInstance().recordException(exp);
            if (ApiConfig.isLoggingEnabled)
                Log.e(TAG, e.toString());
        }

        // Placed after the try so that it logs on both the success and the failure paths.
        if (ApiConfig.isLoggingEnabled)
            Log.e(TAG, "Response  :: " + response);
    }

}
