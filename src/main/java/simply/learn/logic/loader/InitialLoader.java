/*
 * Turns the course records in a Realm into in-memory phrases. It finds the taught and the native
 * Language, then builds one phrase per PhraseEntity from its taught text, translation,
 * romanization and word-by-word Translation. The whole list goes to the FavoritePhrases singleton.
 * RealmCallback runs it once the Realm has been filled.
 */
package simply.learn.logic.loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import simply.learn.data.entity.TextValue;
import simply.learn.data.entity.Translation;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.AppSettings;
import simply.learn.logic.ui.AppLogger;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Language;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseBuilder;
import simply.learn.model.Settings;

/**
 * Builds the phrases of the course in a Realm into FavoritePhrases.
 */
public class InitialLoader {

    private final Context context;
    private final Realm realm;
    private final Settings settings;

    public InitialLoader(Context context, Realm realm, Settings settings, AppSettings appSettings) {
        this.context = context;
        this.realm = realm;
        this.settings = settings;
    }

    /**
     * A record that cannot become a phrase, such as one without a translation, is left out.
     */
    public void load() {
        // The taught language is the record whose nativeLanguage is false; if there are several,
        // findFirst picks one of them.
        Language taught = realm.where(Language.class).equalTo("nativeLanguage", false).findFirst();
        Language nativeLanguage = realm.where(Language.class).equalTo("nativeLanguage", true).findFirst();
        List<Phrase> phrases = new ArrayList<>();
        // Without both languages no phrase is built, and the empty list still replaces the stored
        // phrases below.
        if (taught != null && nativeLanguage != null) {
            PhraseBuilder builder = new PhraseBuilder(context, settings.isIncludeTranscript(), taught, nativeLanguage);
            for (PhraseEntity record : realm.where(PhraseEntity.class).findAll()) {
                try {
                    // Each text is looked up by phrase id and language code; the romanization uses
                    // the ROMAN code that PhraseDataSource writes.
                    phrases.add(builder.createPhraseModel(record, text(record, taught.getCode()), text(record, nativeLanguage.getCode()),
                            text(record, PhraseDataSource.ROMAN), null, null,
                            realm.where(Translation.class).equalTo("phraseId", record.getId()).findFirst()));
                } catch (IllegalArgumentException | IllegalStateException e) {
                    // Only these two exception types are caught, so one bad record is logged and
                    // skipped while the rest still load.
                    AppLogger.log("InitialLoader", "Left out phrase " + record.getId() + ": " + e.getMessage());
                }
            }
        }
        // The list replaces what was there, so loading another course keeps none of the earlier
        // phrases.
        FavoritePhrases.getInstance().setPhrases(phrases);
    }

    /**
     * Returns the first TextValue for the phrase in that language, or null when the course file
     * had none.
     */
    private TextValue text(PhraseEntity record, String language) {
        return realm.where(TextValue.class).equalTo("phraseId", record.getId()).equalTo("language", language).findFirst();
    }
}
