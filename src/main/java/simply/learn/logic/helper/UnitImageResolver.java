package simply.learn.logic.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * Images of a course and of the app.
 */
public class UnitImageResolver {

    /**
     * The drawable name of a course's unit image, or "" without a language.
     */
    public String getUnitImageName(String targetLanguage) {
        return targetLanguage == null ? "" : "unit_" + targetLanguage;
    }

    public static Drawable getAppIcon(Activity activity) {
        return activity.getPackageManager().getApplicationIcon(activity.getApplicationInfo());
    }
}
