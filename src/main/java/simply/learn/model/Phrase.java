/*
 * Holds one phrase for display and drives its spaced-repetition review. A phrase is built from its
 * stored PhraseEntity's id and two TextValue objects, and the screens fill in category, sound,
 * romanization and favorite state through setters. recordAnswer looks up the stored record by id,
 * rebuilds a Card from its ease factor, interval, count and last review date, updates and saves
 * that card, then copies the new ease factor and review date back onto this object.
 */
package simply.learn.model;

import org.joda.time.DateTime;

import java.util.Date;
import java.util.List;

import io.realm.Realm;
import simply.learn.data.entity.TextValue;
import simply.learn.db.model.PhraseEntity;

/**
 * A phrase as the screens show it: the taught text, its translation, romanization and sound.
 */
public class Phrase {

    private int id;
    private Category category;
    private String foreignText;
    private String nativeText;
    private String roman;
    private String soundFilePath;
    private String wordByWordTranslation;
    private List<WordPair> wordPairs;
    private boolean favorite;
    private float eFactor;
    private Date lastReviewDate;

    /**
     * Only the id and the two texts come from the arguments; category, roman and sound stay null,
     * favorite false and eFactor zero until set.
     */
    public Phrase(PhraseEntity record, TextValue primaryPhrase, TextValue translationResponse) {
        this.id = record.getId();
        setForeignText(primaryPhrase);
        setNativeText(translationResponse);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getForeignText() {
        return foreignText;
    }

    public void setForeignText(String foreignText) {
        this.foreignText = foreignText;
    }

    public void setForeignText(TextValue foreignText) {
        this.foreignText = foreignText.getText();
    }

    public String getNativeText() {
        return nativeText;
    }

    public void setNativeText(String nativeText) {
        this.nativeText = nativeText;
    }

    public void setNativeText(TextValue nativeText) {
        this.nativeText = nativeText.getText();
    }

    public String getRoman() {
        return roman;
    }

    public void setRoman(TextValue roman) {
        this.roman = roman.getText();
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }

    public void setWordByWordTranslation(String wordByWordTranslation) {
        this.wordByWordTranslation = wordByWordTranslation;
    }

    public void setWordPairs(List<WordPair> wordPairs) {
        this.wordPairs = wordPairs;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setEFactor(float eFactor) {
        this.eFactor = eFactor;
    }

    public void setLastReviewDate(Date lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }

    /**
     * The stored record of this phrase, or null when the Realm does not hold it.
     */
    public PhraseEntity getRealmPhrase(Realm realm) {
        // Matches on the id field, so the result tracks whatever setId last assigned.
        return realm.where(PhraseEntity.class).equalTo("id", id).findFirst();
    }

    /**
     * Reviews the stored card: a wrong answer lowers the ease factor and starts the interval
     * again, a right one stretches the interval by the ease factor. Every answer counts and dates
     * the review.
     */
    public void recordAnswer(Realm realm, boolean wrong) {
        // The phrase must already be stored in the Realm, since the stored record's values are
        // read right away.
        PhraseEntity stored = getRealmPhrase(realm);
        Date storedDate = stored.getLastReviewDate();
        // A missing review date stays null rather than becoming a DateTime, so a card never
        // reviewed carries no date.
        Card card = new Card(this, stored.getEFactor(), stored.getInterval(), stored.getCount(),
                storedDate == null ? null : new DateTime(storedDate));
        ReviewQuality quality = wrong ? ReviewQuality.BAD_QUALITY : ReviewQuality.GOOD_QUALITY;
        // The ease factor never drops below 1.3; any sum smaller than that is raised to exactly
        // 1.3.
        card.setEaseFactor(Math.max(1.3f, card.getEaseFactor() + quality.getFactor()));
        // A right answer multiplies the interval by the new ease factor, for example 6 times 2.5
        // rounds to 15; an interval of 0 rounds to 0 and is raised to 1.
        card.setInterval(wrong ? 1 : Math.max(1, Math.round(card.getInterval() * card.getEaseFactor())));
        card.incrementCount();
        // Learning mode is on only after a wrong answer and is cleared by the next right one.
        card.setLearningMode(wrong);
        card.setLastReviewDate(DateTime.now());
        card.saveToRealm(realm);
        // Mirrors the saved values so this object agrees with the stored card without another
        // query.
        eFactor = card.getEaseFactor();
        lastReviewDate = card.getLastReviewDate().toDate();
    }

    @Override
    public String toString() {
        return "Phrase{" + id + ", " + foreignText + " = " + nativeText + "}";
    }
}
