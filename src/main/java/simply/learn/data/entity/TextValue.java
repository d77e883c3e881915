package simply.learn.data.entity;

import io.realm.RealmObject;

/**
 * One text of a phrase, in a language or as its transcript.
 */
public class TextValue extends RealmObject {

    private int phraseId;
    private String language;
    private String text;

    public TextValue() {
    }

    public TextValue(int phraseId, String language, String text) {
        this.phraseId = phraseId;
        this.language = language;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
