/*
 * Creates the queue lazily on the first getInstance and returns the same provider afterwards,
 * ignoring later contexts.
 */
package app.core.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class RequestQueueProvider {
    public static RequestQueueProvider instance;
    private final RequestQueue requestQueue;

    public RequestQueueProvider(Context context) {
        // Built on the application context, so the static holder keeps no activity alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
