package simply.learn.logic.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import simply.learn.AppConfig;
import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;

/**
 * Lookups between language codes, locales and app variants.
 */
public class LanguageUtils {

    public static final String COURSE_KEY = "current_target_course_language";

    public LanguageUtils() {
    }

    /**
     * The variant whose course language is the code, or null.
     */
    public static AppVariant getVariant(String code) {
        for (AppVariant variant : AppVariant.values()) {
            if (variant.getTargetLanguage().equals(code)) return variant;
        }
        return null;
    }

    /**
     * The course in effect: the one last chosen, else the one this build teaches.
     */
    public static AppVariant getAppVariant(Context context) {
        AppVariant chosen = getVariant(new LanguageSharedPreferenceHelper(context).getString(COURSE_KEY));
        return chosen != null ? chosen : AppConfig.CULTURE;
    }

    public static AppVariant getCurrent(Context context) {
        return getAppVariant(context);
    }

    /**
     * The device's language, the learner's own until one is stored.
     */
    public static String getDefaultLanguage(Context context) {
        return Locale.getDefault().getLanguage();
    }

    public static Locale getLocaleFor(String code) {
        return new Locale(code);
    }

    public static Locale getLocale(String code) {
        return getLocaleFor(code);
    }

    public static Locale toLocale(String code) {
        return getLocaleFor(code);
    }

    /**
     * The device's locale.
     */
    public static Locale getLocaleFor(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * The store product id of this build for a category's product, or null for none.
     */
    public static String buildIapId(String iapId) {
        return iapId == null ? null : AppConfig.CULTURE.getKey() + "_" + iapId;
    }

    public static List<AppVariant> getAppVariants() {
        return Arrays.asList(AppVariant.values());
    }

    /**
     * One item per language app, named in the given locale.
     */
    public static List<LanguageItem> getLanguageItems(Locale locale) {
        List<LanguageItem> items = new ArrayList<>();
        for (AppVariant variant : AppVariant.values()) {
            if (variant != AppVariant.UNIVERSAL) {
                items.add(new LanguageItem(variant.getKey(), variant.getLocale().getDisplayName(locale), "icon_" + variant.getKey()));
            }
        }
        return items;
    }
}
