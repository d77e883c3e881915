package simply.learn.model;

import android.content.Context;

import simply.learn.data.entity.PhraseRecord;
import simply.learn.data.entity.TextValue;
import simply.learn.data.entity.Translation;
import simply.learn.logic.sound.SoundFileLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Assembles a Phrase from a record and its text values. Per-call state lives in fields, so one
 * builder must not run two createPhraseModel calls at once.
 */
public class PhraseBuilder {

    private Phrase result;
    private Language phrase;
    private Translation translation;
    private TextValue primaryPhrase;
    private Language translationRequest;
    private TextValue secondaryPhrase;
    private TextValue secondaryTranslation;
    private Context context;
    private boolean includeTranscript;

    public PhraseBuilder(Context context, boolean includeTranscript, Language phrase, Language translationRequest) {
        this.context = context;
        this.includeTranscript = includeTranscript;
        this.translationRequest = translationRequest;
        this.phrase = phrase;
    }

    /**
     * Runs only when translationRequest.a(phrase) holds and a Translation was given; otherwise no
     * word pairs are set.
     */
    private void buildWordPairs() {
        if (translationRequest.a(phrase) && translation != null) {
            // Translated words are split on commas, while original and transcript words are split
            // on spaces. The counts must match: "a b c" against "x,y" throws.
            String[] translatedWords = translation.d().split(",");
            String[] originalWords = result.d().split(" ");

            if (originalWords.length != translatedWords.length) {
                throw new IllegalArgumentException("translated words length " + translatedWords.length
                        + " and original words length " + originalWords.length + " not equal for Phrase "
                        + primaryPhrase.d());
            }

            String[] transcriptWords = null;
            // Transcript words are split and checked only when phrase.r() holds; otherwise each
            // pair gets a null transcript.
            if (phrase.r()) {
                transcriptWords = result.e().split(" ");
                if (originalWords.length != transcriptWords.length) {
                    throw new IllegalArgumentException("transcript words length " + transcriptWords.length
                            + " and original words length " + originalWords.length + " not equal for Phrase "
                            + primaryPhrase.d());
                }
            }

            List<WordPair> wordPairs = new ArrayList<>();
            for (int wordIndex = 0; wordIndex < originalWords.length; wordIndex++) {
                wordPairs.add(new WordPair(originalWords[wordIndex].toString(),
                        transcriptWords == null ? null : transcriptWords[wordIndex],
                        translatedWords[wordIndex]));
            }
            applyWordPairs(wordPairs);
            result.a(wordPairs);
        }
    }

    /**
     * Runs last, after buildWordPairs has split result.d() on spaces.
     */
    private void applyTranslations() {
        result.a(stripSpaces(result.d(), phrase));
        result.d(stripSpaces(result.i(), translationRequest));
    }

    public Phrase createPhraseModel(PhraseRecord phrase, TextValue primaryPhrase, TextValue translationResponse,
                           TextValue secondaryPhrase, TextValue primaryTranslation,
                           TextValue secondaryTranslation,
                           Translation translation) {
        this.secondaryPhrase = secondaryPhrase;
        this.secondaryTranslation = secondaryTranslation;
        this.primaryPhrase = primaryPhrase;
        this.translation = translation;
        // A null translation response is rejected before a Phrase is created, but the fields above
        // are already overwritten by then.
        if (translationResponse == null) {
            throw new IllegalArgumentException("Could not find translation of phrase id " + phrase.i());
        }
        this.result = new Phrase(phrase, primaryPhrase, translationResponse);
        result.a(PhraseCategory.findById(phrase.h()));
        result.a(phrase.l());
        result.b(phrase.m());
        result.a(phrase.i());
        result.b(phrase.k());

        SoundFileLoader loader = new SoundFileLoader(
                phrase,
                context, includeTranscript);
        result.c(loader.getSoundFilePath());
        result.c(translationResponse);
        result.a(primaryPhrase);
        // Set only when hasTranslationText passes, which also requires includeTranscript.
        if (hasTranslationText(primaryTranslation)) {
            result.a(primaryTranslation);
        }
        // Order matters: flags, then word pairs, then space stripping.
        applyPhraseFlags();
        buildWordPairs();
        applyTranslations();
        return result;
    }

    /**
     * Removes all whitespace only when the target language's s() holds; "a b  c" becomes "abc".
     */
    private String stripSpaces(String sourceString, Language targetLanguage) {
        return targetLanguage.s() ? sourceString.replaceAll("\\s+", "") : sourceString;
    }

    private void applyPhraseFlags() {
        if (phrase.r() && secondaryPhrase != null) {
            result.b(secondaryPhrase);
            if (hasTranslationText(secondaryTranslation)) {
                result.b(secondaryTranslation);
            }
        }
    }

    /**
     * Always false when includeTranscript is off. Used for primary and secondary translations
     * alike.
     */
    private boolean hasTranslationText(TextValue secondaryTranslation) {
        return includeTranscript && secondaryTranslation != null
                && org.apache.commons.lang3.c_2.b(secondaryTranslation.d());
    }

    /**
     * Originals are joined with no separator and translations with single spaces, then trimmed.
     * Originals "ab","cd" and translations "x","y" give "abcd" and "x y".
     */
    private void applyWordPairs(List<WordPair> wordPairs) {
        String wordsByWordOriginal = "";
        String wordsByWordTranslation = "";
        for (WordPair wordPair : wordPairs) {
            wordsByWordOriginal = wordsByWordOriginal.concat(wordPair.a());
            wordsByWordTranslation = wordsByWordTranslation.concat(wordPair.b() + " ");
        }
        result.a(wordsByWordOriginal);
        result.b(wordsByWordTranslation.trim());
    }
}
