package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.analytics.AnalyticsTracker;

/**
 * Watches whether the device is online, for the screen that owns it.
 */
public class NetworkMonitor {

    private ConnectivityManager connectivity;

    public NetworkMonitor(Activity activity, AnalyticsTracker tracker, BillingCallbacks callbacks, RemoteConfigManager remoteConfig) {
        connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void release() {
        connectivity = null;
    }
}
