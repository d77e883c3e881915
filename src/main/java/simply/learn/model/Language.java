package simply.learn.model;

import io.realm.RealmObject;

/**
 * A language of a course: the one taught or the learner's own.
 */
public class Language extends RealmObject {

    private String code;
    private boolean nativeLanguage;
    private boolean transcript;
    private boolean withoutSpaces;

    public Language() {
    }

    public Language(String code, boolean nativeLanguage, boolean transcript, boolean withoutSpaces) {
        this.code = code;
        this.nativeLanguage = nativeLanguage;
        this.transcript = transcript;
        this.withoutSpaces = withoutSpaces;
    }

    public String getCode() {
        return code;
    }

    /**
     * Phrases of this language come with a romanized transcript.
     */
    public boolean hasTranscript() {
        return transcript;
    }

    /**
     * The script is written without spaces between words.
     */
    public boolean isWrittenWithoutSpaces() {
        return withoutSpaces;
    }

    /**
     * Word-by-word translations are given for phrases of a language written without spaces, whose
     * course text separates the words.
     */
    public boolean translatesWordByWord(Language phraseLanguage) {
        return phraseLanguage.withoutSpaces && !phraseLanguage.code.equals(code);
    }
}
