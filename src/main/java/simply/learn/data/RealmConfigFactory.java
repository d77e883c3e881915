/*
 * Wraps the course variant, which must not be null, and derives the Realm file name from its
 * target language. A target language of "no" gives "no.realm".
 */
package simply.learn.data;

import simply.learn.model.AppVariant;

/**
 * Chooses the Realm that holds a course.
 */
public class RealmConfigFactory {

    private final AppVariant variant;

    private RealmConfigFactory(AppVariant variant) {
        this.variant = variant;
    }

    public static RealmConfigFactory create(AppVariant variant) {
        // Rejecting null here lets getVariant and getRealmName use the variant without a check.
        if (variant == null) throw new IllegalArgumentException("No course for this language");
        return new RealmConfigFactory(variant);
    }

    public AppVariant getVariant() {
        return variant;
    }

    public String getRealmName() {
        return variant.getTargetLanguage() + ".realm";
    }
}
