/*
 * Lists each language edition of the app with fixed data: a key used in product ids and icon
 * names, a course language code that also builds its Locale, a country slug, a store package name
 * and two flags. LanguageUtils looks editions up by course language and lists them. UNIVERSAL is
 * left out of the language list and turns off speaker voices in GenderSettings.
 */
package simply.learn.model;

import java.util.Locale;

/**
 * One language edition of the app: its key, course language, country slug and store package.
 */
public enum AppVariant {
    /**
     * Arguments are, in order: key, course language, slug, package, romanLanguage and
     * fanTrackEnabled. getVariant returns the first edition whose course code matches.
     */
    THAI("thai", "th", "th", "simply.learn.thai", true, true),
    CHINESE("chinese", "zh", "cn", "simply.learn.chinese", true, true),
    GERMAN("german", "de", "de", "simply.learn.german", false, true),
    KOREAN("korean", "ko", "kr", "simply.learn.korean", true, false),
    SPANISH("spanish", "es", "mx", "simply.learn.spanish", false, true),
    NORWEGIAN("norwegian", "no", "no", "simply.learn.norwegian", true, false),
    UNIVERSAL("universal", "en", "us", "simply.learn.universal", false, false);

    private final String key;
    private final String targetLanguage;
    private final String slug;
    private final String packageName;
    private final boolean romanLanguage;
    private final boolean fanTrackEnabled;

    AppVariant(String key, String targetLanguage, String slug, String packageName, boolean romanLanguage, boolean fanTrackEnabled) {
        this.key = key;
        this.targetLanguage = targetLanguage;
        this.slug = slug;
        this.packageName = packageName;
        this.romanLanguage = romanLanguage;
        this.fanTrackEnabled = fanTrackEnabled;
    }

    public String getKey() {
        return key;
    }

    /**
     * The course language code, which also names the course's downloaded file.
     */
    public String getTargetLanguage() {
        return targetLanguage;
    }

    /**
     * Returns the same value as getTargetLanguage.
     */
    public String getLangCode() {
        return targetLanguage;
    }

    /**
     * The country code the remote config lists.
     */
    public String getSlug() {
        return slug;
    }

    /**
     * Returns the key, not the slug: for THAI that is thai rather than th.
     */
    public String getThaiSlug() {
        return key;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A new Locale is made on each call from the language code alone, so it has no country part.
     */
    public Locale getLocale() {
        return new Locale(targetLanguage);
    }

    public boolean isRomanLanguage() {
        return romanLanguage;
    }

    public boolean isFanTrackEnabled() {
        return fanTrackEnabled;
    }
}
