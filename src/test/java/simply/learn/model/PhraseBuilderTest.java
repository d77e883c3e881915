/*
 * Checks how PhraseBuilder builds a Phrase from a stored record and its text values, with a taught
 * language and English as the native one. The build helper always passes the same record and
 * English text, plus a comma-separated word list as the translation. The number of words in the
 * roman text and in the translation must match the foreign text for the Thai language, or creation
 * throws IllegalArgumentException.
 */
package simply.learn.model;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import simply.learn.data.entity.TextValue;
import simply.learn.data.entity.Translation;
import simply.learn.db.model.PhraseEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class PhraseBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The Thai and Norwegian languages used here differ only in their last constructor flag, and
     * only the Thai one has its words joined.
     */
    private final Language thai = new Language("th", false, true, true);
    private final Language english = new Language("en", true, false, false);
    /**
     * The record has id 7, category 101 and a nine-character sound name. The builder turns these
     * into GREETINGS and th101.mp3, as asserted below.
     */
    private final PhraseEntity record = new PhraseEntity(7, 101, "th1010007");

    private Phrase build(Language taught, String text, String roman, String words) {
        // Passes null for the two optional text values and wraps the word list as the Translation
        // for id 7.
        return new PhraseBuilder(context, false, taught, english).createPhraseModel(record, new TextValue(7, taught.getCode(), text),
                new TextValue(7, "en", "I love you"), new TextValue(7, "roman", roman), null, null, new Translation(7, words));
    }

    @Test
    public void aScriptWithoutSpacesIsJoinedAndOneWithSpacesKept() {
        // Three foreign words, three roman words and three translated words line up, so creation
        // succeeds and the spaces are removed.
        Phrase phrase = build(thai, "chan rak khun", "Chan Rak Khun", "I,love,you");
        assertEquals("chanrakkhun", phrase.getForeignText());
        assertEquals("Chan Rak Khun", phrase.getRoman());
        assertEquals("I love you", phrase.getNativeText());
        assertEquals(PhraseCategory.GREETINGS, phrase.getCategory());
        assertEquals("th101.mp3", phrase.getSoundFilePath());
        // With the other flag value, the spaces are kept. A one-word roman text against three
        // foreign words is also accepted for this language.
        assertEquals("jeg elsker deg", build(new Language("no", false, true, false), "jeg elsker deg", "yai", "I,love,you").getForeignText());
    }

    @Test
    public void mismatchedWordCountsAndAMissingTranslationAreRejected() {
        // Two translated words against three foreign words fail, and so do two roman words. Each
        // message starts with the count that was found.
        assertRejected("translated words length 2", "chan rak khun", "Chan Rak Khun", "I,love");
        assertRejected("transcript words length 2", "chan rak khun", "Chan Rakkhun", "I,love,you");
        try {
            // With every text value except the foreign one null, the builder finds no translation
            // and names phrase id 7 in its message.
            new PhraseBuilder(context, false, thai, english).createPhraseModel(record, new TextValue(7, "th", "x"), null, null, null, null, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Could not find translation of phrase id 7"));
        }
    }

    /**
     * Always uses the Thai language, whose word counts are checked, and matches only the start of
     * the message.
     */
    private void assertRejected(String message, String text, String roman, String words) {
        try {
            build(thai, text, roman, words);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }
}
