package simply.learn.logic.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import simply.learn.logic.AppSettings;
import simply.learn.logic.util.LanguageUtils;

/**
 * The languages in effect: the learning language and the course.
 */
public class LanguageHelper {

    public String getLanguage(Context context) {
        return new AppSettings(context).getLanguageCode();
    }

    public void applyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The course language, which names the course's file and Realm.
     */
    public String getRealLearningCourseLanguage(Context context) {
        return LanguageUtils.getAppVariant(context).getTargetLanguage();
    }

    /**
     * The language a screen was started for with the "targetLanguage" extra, else the course
     * language.
     */
    public String getTargetLanguage(Context context) {
        String target = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("targetLanguage") : null;
        return target != null ? target : getRealLearningCourseLanguage(context);
    }
}
