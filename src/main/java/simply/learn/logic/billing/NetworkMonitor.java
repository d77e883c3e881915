package simply.learn.logic.billing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.analytics.AnalyticsTracker;

/**
 * Watches whether the device is online, for the screen that owns it, and tells the screen when its
 * data is ready.
 */
public class NetworkMonitor {

    private ConnectivityManager connectivity;

    /**
     * The screen hears onDataReady(false) once it has been created, unless released before.
     */
    public NetworkMonitor(Activity activity, AnalyticsTracker tracker, final BillingCallbacks callbacks, RemoteConfigManager remoteConfig) {
        connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connectivity != null) callbacks.onDataReady(false);
            }
        });
    }

    public boolean isConnected() {
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void release() {
        connectivity = null;
    }
}
