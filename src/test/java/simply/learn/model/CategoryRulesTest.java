/*
 * Checks the rules in PhraseCategory, Track and AppSettings that decide which categories appear,
 * how they are grouped and what text a quiz prompt shows. Phrases are built with the phrase helper
 * and installed in the FavoritePhrases singleton. Course and premium choices are written to shared
 * preferences, and then each rule is read back through its static or instance method.
 */
package simply.learn.model;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import simply.learn.data.entity.TextValue;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.AppSettings;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoryRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every phrase shares the same sound name and the texts no and one. The caller supplies only
     * the id and the category; the category id goes into the entity and the category object is
     * attached afterwards.
     */
    private static Phrase phrase(int id, Category category) {
        Phrase phrase = new Phrase(new PhraseEntity(id, category.getId(), "no0010001"), new TextValue(id, "no", "en"), new TextValue(id, "en", "one"));
        phrase.setCategory(category);
        return phrase;
    }

    @Test
    public void categoriesAreGroupedByTrackKeepingTheSpecialOnes() {
        List<Phrase> phrases = new ArrayList<>();
        for (Category category : new Category[]{PhraseCategory.NUMBERS, PhraseCategory.GREETINGS, PhraseCategory.FOOD}) {
            // The ids 0, 1 and 2 come from the list size before each add.
            phrases.add(phrase(phrases.size(), category));
        }
        FavoritePhrases.getInstance().setPhrases(phrases);
        // With false, the keys come back in the asserted order. The null key comes first and holds
        // three categories that sit in no track.
        Map<Track, List<Category>> groups = PhraseCategory.groupByTrack(false);
        assertEquals(Arrays.asList(null, Track.BEGINNER_TRACK, Track.TRAVELLER_BASICS_TRACK, Track.TRAVELLER_ADVANCED_TRACK), new ArrayList<>(groups.keySet()));
        assertEquals(3, groups.get(null).size());
        // Each track lists only the categories of the phrases installed above. The beginner list
        // is not checked.
        assertEquals(Arrays.<Category>asList(PhraseCategory.GREETINGS), groups.get(Track.TRAVELLER_BASICS_TRACK));
        assertEquals(Arrays.<Category>asList(PhraseCategory.FOOD), groups.get(Track.TRAVELLER_ADVANCED_TRACK));
        // With true, FAVORITE is left out of the null group.
        assertFalse(PhraseCategory.groupByTrack(true).get(null).contains(PhraseCategory.FAVORITE));
    }

    @Test
    public void variantCategoriesBelongToTheirCourseOnly() {
        // With no course stored, the beginner track holds these three categories in this order.
        assertEquals(Arrays.<Category>asList(PhraseCategory.NUMBERS, PhraseCategory.TIME_AND_DATE, PhraseCategory.CONVERSATION),
                PhraseCategory.getCategoriesForTrack(context, Track.BEGINNER_TRACK));
        // Storing the course ko under COURSE_KEY adds the Korean numbers category to the beginner
        // track. Storing es gives the fan track exactly the three Mexican categories.
        new LanguageSharedPreferenceHelper(context).putString(LanguageUtils.COURSE_KEY, "ko");
        assertTrue(PhraseCategory.getCategoriesForTrack(context, Track.BEGINNER_TRACK).contains(PhraseCategory.KOREAN_NUMBERS));
        new LanguageSharedPreferenceHelper(context).putString(LanguageUtils.COURSE_KEY, "es");
        assertEquals(Arrays.<Category>asList(PhraseCategory.MEXICAN_FOOD, PhraseCategory.MEXICAN_DRINKS, PhraseCategory.MEXICAN_SWEETS),
                PhraseCategory.getCategoriesForTrack(context, Track.FAN_TRACK));
    }

    @Test
    public void fanTrackShowsForItsVariantsAndPaidTracksLockUntilPremium() {
        // The fan track is hidden for the Norwegian variant and visible for the Thai one.
        assertFalse(Track.filterVisible(AppVariant.NORWEGIAN).contains(Track.FAN_TRACK));
        assertTrue(Track.filterVisible(AppVariant.THAI).contains(Track.FAN_TRACK));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Without premium only the two free tracks unlock. Once isPremium is committed, every
        // track unlocks, in declaration order.
        assertEquals(Arrays.asList(Track.BEGINNER_TRACK, Track.TRAVELLER_BASICS_TRACK), Track.getUnlockedTracks(activity));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isPremium", true).commit();
        assertEquals(Arrays.asList(Track.values()), Track.getUnlockedTracks(activity));
    }

    @Test
    public void settingsChooseThePromptText() {
        Phrase phrase = phrase(1, PhraseCategory.NUMBERS);
        // Setting the roman text ehn lets the prompt show romanization beside the native text en.
        phrase.setRoman(new TextValue(1, "roman", "ehn"));
        AppSettings settings = new AppSettings(context);
        // With false, romanization and meaning are split by a blank line; with true they are
        // joined by a dash. The question text is the second TextValue, one.
        assertEquals("ehn\n\nen", settings.getPromptText(phrase, false));
        assertEquals("ehn - en", settings.getPromptText(phrase, true));
        assertEquals("one", settings.getQuestionText(phrase));
        // Once pref_quiz_switch is on, the prompt for true becomes the question text instead.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_quiz_switch", true).commit();
        assertEquals("one", settings.getPromptText(phrase, true));
    }
}
