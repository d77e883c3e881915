package simply.learn.model;

/**
 * A language app as a grid cell shows it.
 */
public class LanguageItem {

    private final String key;
    private final String displayName;
    private final String iconResourceName;

    public LanguageItem(String key, String displayName, String iconResourceName) {
        this.key = key;
        this.displayName = displayName;
        this.iconResourceName = iconResourceName;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconResourceName() {
        return iconResourceName;
    }

    /**
     * The course language of this app.
     */
    public String getCode() {
        return getVariant().getTargetLanguage();
    }

    /**
     * The store page of the app for this language.
     */
    public String getUrl() {
        return "market://details?id=" + getVariant().getPackageName();
    }

    private AppVariant getVariant() {
        for (AppVariant variant : AppVariant.values()) {
            if (variant.getKey().equals(key)) return variant;
        }
        throw new IllegalStateException("No app for " + key);
    }

    @Override
    public String toString() {
        return displayName;
    }
}
