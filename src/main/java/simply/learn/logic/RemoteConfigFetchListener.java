/*
 * Completion handler for RemoteConfigManager.fetchRemoteConfig. On success it activates the
 * fetched values on the manager's firebaseConfig so later reads see them; on failure it only logs,
 * and the values active before stay in effect.
 */
package simply.learn.logic;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import simply.learn.logic.ui.AppLogger;

class RemoteConfigFetchListener implements OnCompleteListener<Void> {

    final RemoteConfigManager remoteConfigManager;

    RemoteConfigFetchListener(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfigManager.firebaseConfig.activateFetched();
            AppLogger.log("RemoteConfig", "Remote Config fetched successfully");
        } else {
            AppLogger.log("RemoteConfig", "Remote Config fetch failed");
        }
    }
}
