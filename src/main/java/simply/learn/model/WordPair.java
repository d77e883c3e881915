package simply.learn.model;

/**
 * One word of a phrase with its transcript (may be null) and translation.
 */
public class WordPair {

    private final String original;
    private final String transcript;
    private final String translation;

    public WordPair(String original, String transcript, String translation) {
        this.original = original;
        this.transcript = transcript;
        this.translation = translation;
    }

    public String getOriginal() {
        return original;
    }

    public String getTranslation() {
        return translation;
    }
}
