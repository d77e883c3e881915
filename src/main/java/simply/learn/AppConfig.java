package simply.learn;

import simply.learn.model.AppVariant;

/**
 * Build constants of this app.
 */
public final class AppConfig {

    /**
     * The language this build teaches.
     */
    public static final AppVariant CULTURE = AppVariant.NORWEGIAN;

    private AppConfig() {
    }
}
