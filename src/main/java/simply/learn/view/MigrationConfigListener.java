package simply.learn.view;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends the splash screen's remote config fetch: activates what was fetched, then asks the user to
 * move to the universal app when the migration flag is on, or starts the app.
 */
class MigrationConfigListener implements OnCompleteListener<Void> {

    final SplashActivity activity;

    MigrationConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            SplashActivity.remoteConfig.activateFetched();
        }
        if (SplashActivity.remoteConfig.isMigrationModalEnabled()) {
            activity.showMigrationDialog().show();
        } else {
            activity.initializeApp();
        }
    }
}
