package simply.learn;

import simply.learn.model.AppVariant;

/**
 * State for the whole process.
 */
public final class AppState {

    /**
     * The course in effect, set when the user has signed in at start.
     */
    public static AppVariant appVariant;

    private AppState() {
    }
}
