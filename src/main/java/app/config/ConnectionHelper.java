/*
 * Asks ConnectivityManager for the active network and reports true only when one exists and is
 * connected; with no active network it reports false. The shared instance holds no state.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionHelper {
    public static final ConnectionHelper instance = new ConnectionHelper();

    public boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
