package simply.learn.data.entity;

import io.realm.RealmObject;

/**
 * The word-by-word translation of a phrase, one comma between words.
 */
public class Translation extends RealmObject {

    private int phraseId;
    private String text;

    public Translation() {
    }

    public Translation(int phraseId, String text) {
        this.phraseId = phraseId;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
