package simply.learn.logic.util;

import simply.learn.AppConfig;
import simply.learn.model.AppVariant;

/**
 * Build switches: the universal app, and the speaker voices the single-language builds have.
 */
public class GenderSettings {

    public boolean isUniversal() {
        return AppConfig.CULTURE == AppVariant.UNIVERSAL;
    }

    public boolean isEnabled() {
        return !isUniversal();
    }
}
