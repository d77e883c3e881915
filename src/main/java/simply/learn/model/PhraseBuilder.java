/*
 * Turns a stored phrase entity and its looked-up text values into a Phrase model for display. The
 * constructor fixes the transcript switch and the two languages. createPhraseModel stores the
 * per-phrase inputs in fields, fills the result, then runs applyPhraseFlags, buildWordPairs and
 * applyTranslations in that order, each reading and rewriting the shared result. Those fields are
 * overwritten on each call, so two calls running at once on one instance would mix their inputs.
 */
package simply.learn.model;

import android.content.Context;

import simply.learn.db.model.PhraseEntity;
import simply.learn.data.entity.TextValue;
import simply.learn.data.entity.Translation;
import simply.learn.logic.sound.SoundFileLoader;

import java.util.ArrayList;
import java.util.List;

public class PhraseBuilder {

    /**
     * Phrase under construction; replaced by each createPhraseModel call and then read and
     * rewritten by the private steps.
     */
    private Phrase result;
    private Language phraseLanguage;
    private Translation translation;
    private TextValue primaryPhrase;
    private Language translationLanguage;
    private TextValue secondaryPhrase;
    private TextValue secondaryTranslation;
    private Context context;
    private boolean includeTranscript;

    public PhraseBuilder(Context context, boolean includeTranscript, Language phraseLanguage, Language translationLanguage) {
        this.context = context;
        this.includeTranscript = includeTranscript;
        this.translationLanguage = translationLanguage;
        this.phraseLanguage = phraseLanguage;
    }

    /**
     * Runs only when translationLanguage.translatesWordByWord(phraseLanguage) holds and a Translation was given; otherwise no
     * word pairs are set.
     */
    private void buildWordPairs() {
        if (translationLanguage.translatesWordByWord(phraseLanguage) && translation != null) {
            // Translation text holds comma-separated word glosses, while the foreign text is
            // space-separated; for example "a b" with "x,y" gives the pairs a/x and b/y.
            String[] translatedWords = translation.getText().split(",");
            String[] originalWords = result.getForeignText().split(" ");

            // A count mismatch throws instead of pairing words wrongly, and the phrase text is put
            // in the message.
            if (originalWords.length != translatedWords.length) {
                throw new IllegalArgumentException("translated words length " + translatedWords.length
                        + " and original words length " + originalWords.length + " not equal for Phrase "
                        + primaryPhrase.getText());
            }

            String[] transcriptWords = null;
            // Transcript words are split and checked only when phraseLanguage.hasTranscript() holds;
            // otherwise each pair gets a null transcript.
            if (phraseLanguage.hasTranscript()) {
                // Roman text was set by applyPhraseFlags, which is why that step runs first.
                transcriptWords = result.getRoman().split(" ");
                if (originalWords.length != transcriptWords.length) {
                    throw new IllegalArgumentException("transcript words length " + transcriptWords.length
                            + " and original words length " + originalWords.length + " not equal for Phrase "
                            + primaryPhrase.getText());
                }
            }

            List<WordPair> wordPairs = new ArrayList<>();
            // Pair i joins word i of each array; the length checks above keep every index in
            // range.
            for (int wordIndex = 0; wordIndex < originalWords.length; wordIndex++) {
                wordPairs.add(new WordPair(originalWords[wordIndex].toString(),
                        transcriptWords == null ? null : transcriptWords[wordIndex],
                        translatedWords[wordIndex]));
            }
            // applyWordPairs overwrites the foreign text with the originals joined without
            // separators, so the pairs must be split from the text before this call.
            applyWordPairs(wordPairs);
            result.setWordPairs(wordPairs);
        }
    }

    /**
     * Runs last, after buildWordPairs has split result.getForeignText() on spaces.
     */
    private void applyTranslations() {
        result.setForeignText(stripSpaces(result.getForeignText(), phraseLanguage));
        result.setNativeText(stripSpaces(result.getNativeText(), translationLanguage));
    }

    public Phrase createPhraseModel(PhraseEntity phrase, TextValue primaryPhrase, TextValue translationResponse,
                           TextValue secondaryPhrase, TextValue primaryTranslation,
                           TextValue secondaryTranslation,
                           Translation translation) {
        this.secondaryPhrase = secondaryPhrase;
        this.secondaryTranslation = secondaryTranslation;
        this.primaryPhrase = primaryPhrase;
        this.translation = translation;
        // Checked before the Phrase is built; a null phrase entity would instead throw a
        // NullPointerException on getId here.
        if (translationResponse == null) {
            throw new IllegalArgumentException("Could not find translation of phrase id " + phrase.getId());
        }
        this.result = new Phrase(phrase, primaryPhrase, translationResponse);
        result.setCategory(PhraseCategory.findById(phrase.getCategoryId()));
        result.setEFactor(phrase.getEFactor());
        result.setLastReviewDate(phrase.getLastReviewDate());
        result.setId(phrase.getId());
        result.setFavorite(phrase.isFavorite());

        SoundFileLoader loader = new SoundFileLoader(
                phrase,
                context, includeTranscript);
        result.setSoundFilePath(loader.getSoundFilePath());
        // Foreign text starts as the primary phrase and is replaced by the primary translation
        // only when hasTranslationText accepts it.
        result.setNativeText(translationResponse);
        result.setForeignText(primaryPhrase);
        if (hasTranslationText(primaryTranslation)) {
            result.setForeignText(primaryTranslation);
        }
        // Order matters: applyPhraseFlags sets the roman text that buildWordPairs splits, and
        // space stripping must follow word pairing.
        applyPhraseFlags();
        buildWordPairs();
        applyTranslations();
        return result;
    }

    /**
     * Removes all whitespace only when the target language's isWrittenWithoutSpaces() holds;
     * "a b  c" becomes "abc".
     */
    private String stripSpaces(String sourceString, Language targetLanguage) {
        return targetLanguage.isWrittenWithoutSpaces() ? sourceString.replaceAll("\\s+", "") : sourceString;
    }

    private void applyPhraseFlags() {
        // Roman text comes from the secondary phrase, then is overridden by the secondary
        // translation under the same rule as the foreign text.
        if (phraseLanguage.hasTranscript() && secondaryPhrase != null) {
            result.setRoman(secondaryPhrase);
            if (hasTranslationText(secondaryTranslation)) {
                result.setRoman(secondaryTranslation);
            }
        }
    }

    private boolean hasTranslationText(TextValue textValue) {
        // False when transcripts are off, the value is null, or its text is null or empty.
        return includeTranscript && textValue != null
                && org.apache.commons.lang3.StringUtils.isNotEmpty(textValue.getText());
    }

    /**
     * Originals are concatenated with no separator ("a","b" gives "ab"), while translations are
     * joined with single spaces and trimmed ("x","y" gives "x y").
     */
    private void applyWordPairs(List<WordPair> wordPairs) {
        String wordsByWordOriginal = "";
        String wordsByWordTranslation = "";
        for (WordPair wordPair : wordPairs) {
            wordsByWordOriginal = wordsByWordOriginal.concat(wordPair.getOriginal());
            wordsByWordTranslation = wordsByWordTranslation.concat(wordPair.getTranslation() + " ");
        }
        result.setForeignText(wordsByWordOriginal);
        result.setWordByWordTranslation(wordsByWordTranslation.trim());
    }
}
