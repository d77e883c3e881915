/*
 * Implementors supply only getTracker; both default methods return that same tracker.
 */
package simply.learn.logic.analytics;

/**
 * Hands out a screen's tracker.
 */
public interface AnalyticsTracker {
    ScreenTracker getTracker();

    default ScreenTracker getScreenTracker() {
        return getTracker();
    }

    default ScreenTracker getEventTracker() {
        return getTracker();
    }
}
