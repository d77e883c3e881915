package simply.learn.logic.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {

    @Test
    public void variantIsFoundByCourseCodeAndTheChosenCourseIsInEffect() {
        assertEquals(AppVariant.GERMAN, LanguageUtils.getVariant("de"));
        assertNull(LanguageUtils.getVariant("xx"));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(AppVariant.NORWEGIAN, LanguageUtils.getAppVariant(context));
        new LanguageSharedPreferenceHelper(context).putString(LanguageUtils.COURSE_KEY, "ko");
        assertEquals(AppVariant.KOREAN, LanguageUtils.getAppVariant(context));
        new LanguageSharedPreferenceHelper(context).putString(LanguageUtils.COURSE_KEY, "xx");
        assertEquals(AppVariant.NORWEGIAN, LanguageUtils.getAppVariant(context));
    }

    @Test
    public void localesAndLanguageItemsFollowTheCodes() {
        assertEquals("de", LanguageUtils.getLocaleFor("de").getLanguage());

        List<LanguageItem> items = LanguageUtils.getLanguageItems(Locale.ENGLISH);
        assertEquals(AppVariant.values().length - 1, items.size());
        for (LanguageItem item : items) {
            AppVariant variant = AppVariant.valueOf(item.getKey().toUpperCase(Locale.ROOT));
            assertEquals(variant.getLocale().getDisplayName(Locale.ENGLISH), item.getDisplayName());
            assertEquals("icon_" + item.getKey(), item.getIconResourceName());
            assertEquals("market://details?id=" + variant.getPackageName(), item.getUrl());
        }
        assertEquals("German", items.get(AppVariant.GERMAN.ordinal()).getDisplayName());
    }
}
