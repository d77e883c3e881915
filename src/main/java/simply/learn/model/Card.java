/*
 * Holds review state for one phrase: ease factor, interval, review count, last review date and a
 * learningMode flag that starts true. The text getters pass the phrase to AppSettings. saveToRealm
 * writes the four review fields back to the phrase's Realm record through CardCopyTransaction.
 * Setters and incrementCount change only this object until saveToRealm runs.
 */
package simply.learn.model;

import io.realm.Realm;
import org.joda.time.DateTime;

import simply.learn.logic.AppSettings;

public class Card {

    /**
     * Package-private so CardCopyTransaction can read these fields directly.
     */
    DateTime lastReviewDate;
    int reviewCount;
    float easeFactor;
    int interval;
    Phrase phrase;
    private boolean learningMode = true;

    /**
     * Uses the question text of the phrase, while getDisplayText uses the prompt text with false
     * passed as the second argument.
     */
    public String getTranslation(AppSettings appSettings) {
        return appSettings.getQuestionText(phrase);
    }

    public int getInterval() {
        return interval;
    }

    public DateTime getLastReviewDate() {
        return lastReviewDate;
    }

    public Phrase getPhrase() {
        return phrase;
    }

    public float getEaseFactor() {
        return easeFactor;
    }

    public void setEaseFactor(float easeFactor) {
        this.easeFactor = easeFactor;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setLastReviewDate(DateTime lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }

    public Card(Phrase phrase, float easeFactor, int interval, int reviewCount, DateTime lastReviewDate) {
        this.phrase = phrase;
        this.easeFactor = easeFactor;
        this.interval = interval;
        this.reviewCount = reviewCount;
        this.lastReviewDate = lastReviewDate;
    }

    /**
     * The copy leaves phrase null and learningMode at its default true. Such a copy cannot go
     * through saveToRealm or the text getters, which dereference or pass the phrase.
     */
    public Card(Card card) {
        easeFactor = card.getEaseFactor();
        interval = card.getInterval();
        reviewCount = card.getReviewCount();
        lastReviewDate = card.getLastReviewDate();
        phrase = null;
    }

    public void setLearningMode(boolean learningMode) {
        this.learningMode = learningMode;
    }

    /**
     * Changes only the in-memory count; persist it with saveToRealm.
     */
    public void incrementCount() {
        reviewCount++;
    }

    public boolean isLearningMode() {
        return learningMode;
    }

    public String getDisplayText(AppSettings appSettings) {
        return appSettings.getPromptText(phrase, false);
    }

    @Override
    public String toString() {
        return "Card{" +
                ", eFactor=" + easeFactor +
                ", interval=" + interval +
                ", count=" + reviewCount +
                ", lastReviewDate=" + lastReviewDate +
                ", phrase=" + phrase +
                ", isLearningMode=" + learningMode +
                '}';
    }

    /**
     * executeTransaction runs the copy on the calling thread inside one Realm write transaction.
     */
    public void saveToRealm(Realm realm) {
        realm.executeTransaction(new CardCopyTransaction(this));
    }
}
