/*
 * Sends screens and events to Firebase Analytics. onCreate must run before any track or log call,
 * since the analytics field stays null until then. Screen views go out as "screen_view" events
 * with a "screen_name" parameter. logEvent uses the action as the event name, with category and
 * label, and optionally value, as parameters.
 */
package simply.learn.logic.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import simply.learn.model.Category;

/**
 * The screen tracker over Firebase Analytics.
 */
public class FirebaseScreenTracker implements ScreenTracker {

    private final Activity activity;
    private FirebaseAnalytics analytics;

    public FirebaseScreenTracker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // getInstance needs a Context, which is why the analytics object is fetched here rather
        // than in the constructor.
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        analytics.logEvent("screen_view", params);
    }

    @Override
    public void trackScreen(String screenName, Category category) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // The category is reported by its name(), not by its title.
        params.putString("category", category.name());
        analytics.logEvent("screen_view", params);
    }

    @Override
    public void logEvent(String category, String action, String label, int value) {
        // The shared helper builds category and label, and only the value parameter is added here.
        Bundle params = event(category, label);
        params.putInt("value", value);
        analytics.logEvent(action, params);
    }

    @Override
    public void logEvent(String category, String action, String label) {
        analytics.logEvent(action, event(category, label));
    }

    /**
     * Both logEvent overloads build their parameters here, so their keys stay identical.
     */
    private static Bundle event(String category, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        return params;
    }
}
