/*
 * Boolean flags in the default shared preferences. A flag can only be set to true here, and a key
 * never set reads as false. The cross-promotion pair reads and writes one fixed key through these
 * methods.
 */
package simply.learn.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags kept in the app's preferences.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setFlag(String key) {
        // apply writes to disk in the background but updates the in-memory values at once, so
        // isFlagSet sees the flag immediately.
        preferences.edit().putBoolean(key, true).apply();
    }

    public boolean isFlagSet(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Records that the user took the cross promotion.
     */
    public void recordCrossPromotion() {
        // This must stay the same key that isCrossPromotionDone reads.
        setFlag("pref_cross_promotion_done");
    }

    public boolean isCrossPromotionDone() {
        return isFlagSet("pref_cross_promotion_done");
    }
}
