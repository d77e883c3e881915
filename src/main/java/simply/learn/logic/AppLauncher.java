package simply.learn.logic;

import android.app.Activity;

/**
 * Opens other language apps for the other-apps screen.
 */
public class AppLauncher {

    private final Activity activity;

    public AppLauncher(Activity activity) {
        this.activity = activity;
    }
}
