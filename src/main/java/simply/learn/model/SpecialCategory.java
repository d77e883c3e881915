/*
 * An enum with no constants that implements Category. Each method returns a fixed value such as
 * null, 0, false or the constant's name, and none of them can run because no instance exists.
 */
package simply.learn.model;

import android.content.Context;

/**
 * Categories besides PhraseCategory. This build has none.
 */
public enum SpecialCategory implements Category {
    /**
     * The lone semicolon ends an empty constant list, so values() returns an empty array.
     */
    ;

    @Override
    public String getIapId() {
        return null;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public Track getTrack() {
        return null;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public String getTitle(Context context) {
        return name();
    }

    @Override
    public boolean isLocked(Context context) {
        return false;
    }

    @Override
    public boolean isPaid(Context context) {
        return false;
    }
}
