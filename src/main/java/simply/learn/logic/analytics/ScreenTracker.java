/*
 * The reporting contract that FirebaseScreenTracker implements. trackEvent by default forwards to
 * the three-argument logEvent, so implementors need not write it.
 */
package simply.learn.logic.analytics;

import simply.learn.model.Category;

/**
 * Reports screens and events to analytics.
 */
public interface ScreenTracker {
    void onCreate();

    void trackScreen(String screenName);

    void trackScreen(String screenName, Category category);

    void logEvent(String category, String action, String label, int value);

    void logEvent(String category, String action, String label);

    default void trackEvent(String category, String action, String label) {
        logEvent(category, action, label);
    }
}
