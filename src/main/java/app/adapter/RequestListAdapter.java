/*
 * Binds each payment request to a request_row view and wires its delete button to a POST of that
 * request's id through the shared Volley queue. The adapter keeps the caller's list rather than a
 * copy and never changes it itself. Every outcome, success or failure, reaches the callback's
 * onRetry as message, request id and result code, and acting on that is left to the callback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.BalanceRequest;
import app.config.ApiConfig;
import app.core.model.PaymentRequest;
import app.core.network.ApiStringRequest;
import app.core.network.RequestQueueProvider;
import app.listener.ApiErrorListener;
import app.session.SessionManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valneria.R;
import org.json.JSONObject;

/**
 * The user's payment requests, one row each with a delete button. A delete is posted to
 * paymentRequestDeleteUrl and its outcome handed to the callback's onRetry, which reloads the list.
 */
public class RequestListAdapter extends RecyclerView.Adapter<RequestListAdapter.ViewHolder> {

    private final Context context;
    private final List<PaymentRequest> requests;
    private final ApiErrorListener callback;

    public RequestListAdapter(Context context, List<PaymentRequest> requests, ApiErrorListener callback) {
        this.context = context;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PaymentRequest request = requests.get(position);
        // The amount is shown as ApiConfig.rupeePrefix followed by the stored string, unformatted.
        holder.amount.setText(ApiConfig.rupeePrefix + request.getAmount());
        holder.mode.setText(request.getPaymentMode());
        holder.info.setText(request.getPaymentInfo());
        holder.timestamp.setText(request.getTimestamp());
        holder.status.setText(request.getStatus());
        // A new listener is set on each bind, so a recycled row deletes the request it currently
        // shows, captured at bind time.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing disables the button while a delete is in flight, so each tap posts
                // another delete.
                deleteRequest(request.getRequestId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    public void deleteRequest(final String requestId) {
        Map<String, String> params = new HashMap<>();
        // With no stored session, the token is SessionManager's default "0".
        params.put(ApiConfig.apiTokenKey, new SessionManager(context).getApiToken());
        params.put(ApiConfig.prIdKey, requestId);
        params.put(ApiConfig.formatKey, ApiConfig.jsonKey);

        // No retry policy is set here, so Volley's defaults apply, unlike the balance request's
        // five-minute timeout.
        RequestQueueProvider.getInstance(context).getRequestQueue().add(new ApiStringRequest(ApiConfig.paymentRequestDeleteUrl, params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject reply = new JSONObject(response);
                            // onRetry takes message, id and result in that order; here they are
                            // status, the request id and statuscode.
                            callback.onRetry(reply.getString("status"), requestId, reply.getString("statuscode"));
                        } catch (Exception e) {
                            callback.onRetry(response, requestId, "ERROR");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // HTTP failures use the same code-to-message mapping as the balance
                        // request, also with result "ERROR".
                        callback.onRetry(BalanceRequest.errorMessage(error), requestId, "ERROR");
                    }
                }));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView amount, mode, info, timestamp, status;
        public final Button delete;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row, and later binds reuse them.
            amount = (TextView) view.findViewById(R.id.amount);
            mode = (TextView) view.findViewById(R.id.mode);
            info = (TextView) view.findViewById(R.id.info);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            status = (TextView) view.findViewById(R.id.status);
            delete = (Button) view.findViewById(R.id.delete);
        }
    }
}
