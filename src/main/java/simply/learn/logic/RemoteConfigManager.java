/*
 * Expected order: construct, then initRemoteConfig to apply settings, defaults from
 * remote_config_defaults and the 12-hour interval, then fetchRemoteConfig. The fetch result goes
 * to RemoteConfigFetchListener for activation. The flag readers return false while firebaseConfig
 * is null.
 */
package simply.learn.logic;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Arrays;

import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.norwegian.R;

/**
 * Wraps Firebase Remote Config and reads the flags used by the app.
 * If Remote Config throws, it is disabled and all flags read as off.
 */
public class RemoteConfigManager {

    FirebaseRemoteConfig firebaseConfig;
    /**
     * Zero until initRemoteConfig or applyFetchInterval sets it; fetchRemoteConfig passes whatever
     * value is stored here.
     */
    private long fetchIntervalSeconds;
    private Context context;

    public RemoteConfigManager() {
        try {
            firebaseConfig = FirebaseRemoteConfig.getInstance();
        } catch (RuntimeException ex) {
            disableOnError(ex);
        }
    }


    public void fetchRemoteConfig() {
        AppLogger.log("RemoteConfig", "Fetching Remote Config...");

        // When remote config is disabled, the fetch is skipped without notice.
        if (firebaseConfig != null)
            firebaseConfig.fetch(fetchIntervalSeconds)
                    .addOnCompleteListener(new RemoteConfigFetchListener(RemoteConfigManager.this));
    }

    /**
     * Stores and returns 12 * 60 * 60 = 43200 seconds.
     */
    public long applyFetchInterval() {
        // 12 hours in seconds
        fetchIntervalSeconds = 12 * 60 * 60;
        return fetchIntervalSeconds;
    }

    public FirebaseRemoteConfig getFirebaseConfig() {
        // Tries getInstance again when the field is null, so a later call can recover from an
        // earlier failure.
        if (firebaseConfig == null) {
            try {
                firebaseConfig = FirebaseRemoteConfig.getInstance();
            } catch (RuntimeException ex) {
                disableOnError(ex);
            }
        }

        return firebaseConfig;
    }

    public boolean isMigrationModalEnabled() {
        if (firebaseConfig == null) return false;

        return firebaseConfig.getBoolean("migration_modal_enabled");
    }

    public void initRemoteConfig() {
        try {
            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
            configSettings.setDeveloperModeEnabled(false);

            FirebaseRemoteConfigSettings settings = configSettings.build();
            // With firebaseConfig null this throws NullPointerException, which the
            // RuntimeException catch below hands to disableOnError.
            firebaseConfig.setConfigSettings(settings);

            firebaseConfig.setDefaults(R.xml.remote_config_defaults);
            fetchIntervalSeconds = applyFetchInterval();

        } catch (RuntimeException ex) {
            disableOnError(ex);
        }
    }

    private void disableOnError(RuntimeException ex) {
        Log.w("RemoteConfig", "Remote Config threw error and will not work!", ex);
        firebaseConfig = null;
    }

    public void activateFetched() {
        if (firebaseConfig != null) {
            AppLogger.log("RemoteConfig", "Activate Fetched");
            firebaseConfig.activateFetched();
        }
    }

    public boolean isRateDialogExperimentEnabled(Context context) {
        // Stores the context that trackUserProperty uses, even when the flag then reads false.
        this.context = context;
        if (firebaseConfig == null) return false;

        return trackUserProperty("rate_us_dialog", "RateDialogExperiment");
    }

    private boolean trackUserProperty(String key, String property) {
        // The raw rate_us_dialog value becomes the RateDialogExperiment user property in Firebase
        // Analytics, and the result is true only for exactly "old".
        String value = firebaseConfig.getString(key);
        FirebaseAnalytics.getInstance(context).setUserProperty(property, value);
        return "old".equals(value);
    }

    boolean isLinglyCoursesAvailable(Context current) {
        return isAppEnabledForCountry(LanguageUtils.getCurrent(current).getSlug(), "LINGLY_COURSES");
    }

    /**
     * Example: lingly_courses "aa,bb" with code "bb" gives true. Matching is exact per
     * comma-separated piece, so spaces around commas prevent a match. App names other than the two
     * listed leave apps null and return false.
     */
    boolean isAppEnabledForCountry(String countryCode, String app) {
        if (firebaseConfig == null) return false;
        String apps = null;
        if (app.equals("LING_APPS")) {
            apps = firebaseConfig.getString("ling_apps");
        } else if (app.equals("LINGLY_COURSES")) {
            apps = firebaseConfig.getString("lingly_courses");
        }

        if (apps == null) return false;
        return Arrays.asList(apps.split(",")).contains(countryCode);
    }
}
