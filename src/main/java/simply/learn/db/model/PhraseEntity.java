/*
 * A Realm record of a phrase. Its id, category and sound file name are set at construction and
 * have no setters, and the favorite flag has no setter either. The four review fields (eFactor,
 * interval, count, last review date) can be read and overwritten freely.
 */
package simply.learn.db.model;

import java.util.Date;

import io.realm.RealmObject;

/**
 * A stored phrase with its review state.
 */
public class PhraseEntity extends RealmObject {

    private int id;
    private int categoryId;
    private String soundFileName;
    private boolean favorite;
    /**
     * A new phrase starts with eFactor 2.5, interval and count at 0, and no last review date; both
     * constructors keep these defaults.
     */
    private float eFactor = 2.5f;
    private int interval;
    private int count;
    private Date lastReviewDate;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them back.
     */
    public PhraseEntity() {
    }

    /**
     * Favorite stays false, since this class offers no way to set it.
     */
    public PhraseEntity(int id, int categoryId, String soundFileName) {
        this.id = id;
        this.categoryId = categoryId;
        this.soundFileName = soundFileName;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getSoundFileName() {
        return soundFileName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public float getEFactor() {
        return eFactor;
    }

    public void setEFactor(float eFactor) {
        this.eFactor = eFactor;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getLastReviewDate() {
        return lastReviewDate;
    }

    public void setLastReviewDate(Date lastReviewDate) {
        this.lastReviewDate = lastReviewDate;
    }
}
