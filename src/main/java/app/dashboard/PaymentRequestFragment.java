/*
 * Shows the user's own payment requests in a pull-to-refresh list and reloads them from the
 * server. loadRequests checks connectivity, then asks PaymentRequestsHandler to fetch
 * myPaymentRequestsUrl with the session's API token. The result arrives in onResult, which stops
 * the spinner and either rebuilds the adapter from the shared AppData.requestItems or shows a
 * warning dialog. The fragment is its own response and error listener, and onCreate also places it
 * in the static ApiConfig.paymentRequestErrorListener, so code holding that reference can call
 * onRetry to reload. onCreate must run before onCreateView, since it sets the session and listener
 * fields that loading uses.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.PaymentRequestsHandler;
import app.adapter.RequestListAdapter;
import app.config.ApiConfig;
import app.config.ConnectionHelper;
import app.data.AppData;
import app.listener.ApiErrorListener;
import app.listener.ApiResponseListener;
import app.session.SessionManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valneria.R;

import java.util.HashMap;
import java.util.Map;

public class PaymentRequestFragment extends Fragment implements ApiResponseListener, ApiErrorListener {


    /**
     * Used as the Crashlytics log message before each recorded exception.
     */
    public static final String TAG = PaymentRequestFragment.class.getSimpleName();

    public SwipeRefreshLayout swipeRefresh;
    /**
     * Both fields hold this fragment once onCreate has run. listener receives fetch results;
     * callback is handed to the adapter and to the static error slot.
     */
    public ApiResponseListener listener;
    public ApiErrorListener callback;
    public RecyclerView requestList;
    public SessionManager session;
    /**
     * Set in onAttach and again in onCreate; the dialogs, connectivity check and handler lookup
     * all use it.
     */
    public Activity activity = null;
    public View rootView;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compared by identity, so if a newer instance has already registered itself, destroying
        // this older one leaves the newer registration in place.
        if (ApiConfig.paymentRequestErrorListener == callback)
            ApiConfig.paymentRequestErrorListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Dereferences activity, which onAttach has set by the time onCreateView runs.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_paymentrequest_my, container, false);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swirefersh);
        swipeRefresh.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        requestList = (RecyclerView) rootView.findViewById(R.id.activity_listview);
        // Starts with whatever AppData.requestItems holds now, possibly from an earlier load,
        // until onResult replaces the adapter.
        RequestListAdapter mAdapter = new RequestListAdapter(getActivity(), AppData.requestItems, callback);
        requestList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        requestList.setLayoutManager(linearLayoutManager);
        requestList.setItemAnimator(new DefaultItemAnimator());
        requestList.setAdapter(mAdapter);

        try {
            // Starts the first load without waiting for a swipe; the same method serves later
            // pull-to-refresh gestures.
            loadRequests();

            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadRequests();
                }
            });

        } catch (Exception e) {
            swipeRefresh.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public void onResult(String msg, String result) {
        try {
            // Checked because swipeRefresh exists only after onCreateView has run.
            if (swipeRefresh != null)
                swipeRefresh.setRefreshing(false);

            // msg selects the outcome. "REQ" and "ELSE" both rebuild the list from
            // AppData.requestItems, "ERROR" shows the text in result, and any other value shows
            // the generic server message.
            if (msg.equals("REQ")) {

                // Builds a new adapter over the shared list instead of notifying the old one, so
                // the rows show the current contents of AppData.requestItems.
                requestList = (RecyclerView) rootView.findViewById(R.id.activity_listview);
                RequestListAdapter mAdapter = new RequestListAdapter(getActivity(), AppData.requestItems, callback);
                requestList.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                requestList.setLayoutManager(linearLayoutManager);
                requestList.setItemAnimator(new DefaultItemAnimator());
                requestList.setAdapter(mAdapter);

            } else if (msg.equals("ERROR")) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(result);
                pDialog.show();

            } else if (msg.equals("ELSE")) {


                requestList = (RecyclerView) rootView.findViewById(R.id.activity_listview);
                RequestListAdapter mAdapter = new RequestListAdapter(getActivity(), AppData.requestItems, callback);
                requestList.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                requestList.setLayoutManager(linearLayoutManager);
                requestList.setItemAnimator(new DefaultItemAnimator());
                requestList.setAdapter(mAdapter);

            } else {
                final SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.server));
                pDialog.show();
            }
        } catch (Exception e) {
            // Any failure while handling the result is recorded and swallowed, so it does not
            // propagate back to the caller of onResult.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

            e.printStackTrace();
        }
    }

    @Override
    public void onRetry(String message, String ids, String result) {
        // Reloads with the same parameters whatever the arguments, so a retry is just a fresh
        // fetch.
        loadRequests();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        activity = getActivity();
        session = new SessionManager(getActivity());
        listener = this;
        callback = this;
        // This fragment becomes the error listener through a static field. A newer instance
        // replaces an older one, and onDestroy releases it.
        ApiConfig.paymentRequestErrorListener = callback;
    }

    public void loadRequests() {

        try {

            // Without a connection no request is sent. The spinner is stopped here because
            // onResult will not be called to stop it.
            if (ConnectionHelper.instance.isConnectedToInternet(activity)) {

                Map<String, String> parameters = new HashMap<>();
                // The token comes from the session created in onCreate, and the format key asks
                // for JSON.
                parameters.put(ApiConfig.apiTokenKey, session.getApiToken());
                parameters.put(ApiConfig.formatKey, ApiConfig.jsonKey);

                // Results come back through onResult on this fragment.
                PaymentRequestsHandler handler = PaymentRequestsHandler.getInstance(activity);
                handler.requestPaymentRequests(listener, ApiConfig.myPaymentRequestsUrl, parameters);
            } else {
                swipeRefresh.setRefreshing(false);
                SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                pDialog.setTitleText(getString(R.string.oops));
                pDialog.setContentText(getString(R.string.network_conn));
                pDialog.show();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
