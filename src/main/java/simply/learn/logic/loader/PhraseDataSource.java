/*
 * Parses a course JSON file from app storage into Language, PhraseEntity, TextValue and
 * Translation records, all keyed by phrase id. The languages array is read first because its
 * taught and native codes label each phrase's text and translation. RealmLoader runs copyCourse
 * inside its transaction. getCallback gives the RealmCallback for the same activity.
 */
package simply.learn.logic.loader;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import simply.learn.data.entity.TextValue;
import simply.learn.data.entity.Translation;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.realm.RealmCallback;
import simply.learn.logic.util.FileHelper;
import simply.learn.model.Language;

/**
 * Reads a downloaded course file: its two languages, then each phrase with its id, category, sound
 * file name, text, translation, romanization and word-by-word translation.
 */
public class PhraseDataSource {

    /**
     * The language of the romanized transcripts.
     */
    public static final String ROMAN = "roman";
    private final Activity activity;

    public PhraseDataSource(Activity activity) {
        this.activity = activity;
    }

    public RealmCallback getCallback() {
        return new RealmCallback(activity);
    }

    /**
     * Copies the course's records into the Realm; call it inside a transaction.
     */
    public void copyCourse(Realm realm, String code) {
        File file = FileHelper.getCourseFile(activity, code);
        try {
            // The whole file is read into memory and decoded as UTF-8 before parsing.
            JSONObject course = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            String taught = null;
            String nativeCode = null;
            JSONArray languages = course.getJSONArray("languages");
            for (int i = 0; i < languages.length(); i++) {
                JSONObject language = languages.getJSONObject(i);
                boolean isNative = language.getBoolean("native");
                realm.copyToRealm(new Language(language.getString("code"), isNative,
                        language.optBoolean("transcript"), language.optBoolean("withoutSpaces")));
                // If several entries share the same native flag, the last one's code labels the
                // texts.
                if (isNative) nativeCode = language.getString("code");
                else taught = language.getString("code");
            }
            JSONArray phrases = course.getJSONArray("phrases");
            for (int i = 0; i < phrases.length(); i++) {
                JSONObject phrase = phrases.getJSONObject(i);
                int id = phrase.getInt("id");
                realm.copyToRealm(new PhraseEntity(id, phrase.getInt("category"), phrase.getString("sound")));
                // The text field is required; a missing one throws JSONException. Translation,
                // romanization and words are written only when present.
                realm.copyToRealm(new TextValue(id, taught, phrase.getString("text")));
                if (phrase.has("translation")) realm.copyToRealm(new TextValue(id, nativeCode, phrase.getString("translation")));
                if (phrase.has(ROMAN)) realm.copyToRealm(new TextValue(id, ROMAN, phrase.getString(ROMAN)));
                if (phrase.has("words")) realm.copyToRealm(new Translation(id, phrase.getString("words")));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed file becomes an unchecked exception, which cancels the
            // caller's Realm transaction and propagates.
            throw new IllegalStateException("Cannot read course " + file, e);
        }
    }
}
