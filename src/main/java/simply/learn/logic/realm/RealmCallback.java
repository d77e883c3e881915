/*
 * Runs once a course Realm is ready. It builds the in-memory phrases from that Realm. When the
 * caller is not a CustomActionBarActivity, it opens StartTabActivity as a fresh task and finishes
 * the caller.
 */
package simply.learn.logic.realm;

import android.app.Activity;
import android.content.Intent;

import io.realm.Realm;
import simply.learn.logic.AppSettings;
import simply.learn.logic.loader.InitialLoader;
import simply.learn.model.Settings;
import simply.learn.view.CustomActionBarActivity;
import simply.learn.view.StartTabActivity;

/**
 * Once a course's Realm is filled, loads its phrases; from the start screens, goes on to the
 * home screen.
 */
public class RealmCallback {

    private final Activity activity;

    public RealmCallback(Activity activity) {
        this.activity = activity;
    }

    public void onRealmLoaded(Realm realm, Settings settings) {
        new InitialLoader(activity, realm, settings, new AppSettings(activity)).load();
        if (!(activity instanceof CustomActionBarActivity)) {
            Intent home = new Intent(activity, StartTabActivity.class);
            // These flags clear the existing task, so Back cannot return to the loading screen.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(home);
            activity.finish();
        }
    }
}
