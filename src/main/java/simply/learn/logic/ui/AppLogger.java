/*
 * Static wrappers over Android's Log: log writes at info level, debug at debug level.
 */
package simply.learn.logic.ui;

import android.util.Log;

/**
 * The app's log lines.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
