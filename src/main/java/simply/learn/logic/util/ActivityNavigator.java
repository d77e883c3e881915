/*
 * Starts a screen through an Intent that carries two string extras. navigateTo with the same
 * arguments forwards to navigate. navigateTo with only a context writes a log line and starts
 * nothing.
 */
package simply.learn.logic.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import simply.learn.logic.ui.AppLogger;

/**
 * Starts screens.
 */
public class ActivityNavigator {

    public void navigate(Activity activity, Class<? extends Activity> screen, String key1, String value1, String key2, String value2) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        // The new screen opens on top of the calling activity, which is not finished.
        activity.startActivity(intent);
    }

    public void navigateTo(Activity activity, Class<? extends Activity> screen, String key1, String value1, String key2, String value2) {
        navigate(activity, screen, key1, value1, key2, value2);
    }

    /**
     * The step before leaving the app for a link.
     */
    public void navigateTo(Context context) {
        AppLogger.log("ActivityNavigator", "Leaving " + context.getClass().getSimpleName() + " for a link");
    }
}
