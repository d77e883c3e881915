package simply.learn.logic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's language and promotion choices, in the default preferences that AppSettings reads.
 */
public class LanguageSharedPreferenceHelper {

    private static final String SAVED_LANGUAGE_KEY = "saved_language";
    private final SharedPreferences preferences;

    public LanguageSharedPreferenceHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * The language the user picked for names, or "" when none was picked.
     */
    public String getSavedLanguage() {
        return preferences.getString(SAVED_LANGUAGE_KEY, "");
    }

    /**
     * Adds the value to, or with a false flag removes it from, the set stored under the key.
     */
    public void savePreference(String key, String value, boolean flag) {
        Set<String> values = new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
        if (flag) {
            values.add(value);
        } else {
            values.remove(value);
        }
        preferences.edit().putStringSet(key, values).apply();
    }

    public boolean hasValue(String key, String value) {
        return preferences.getStringSet(key, new HashSet<String>()).contains(value);
    }
}
