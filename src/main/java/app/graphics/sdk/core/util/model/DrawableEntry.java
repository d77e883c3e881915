package app.graphics.sdk.core.util.model;

import android.graphics.drawable.Drawable;

/**
 * A drawable reduced to one solid entry, with its gravity.
 */
public class DrawableEntry {

    private final Drawable drawable;
    private Integer gravity;
    private final boolean flag;

    public DrawableEntry(Drawable drawable, Integer gravity, boolean flag) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.flag = flag;
    }

    /**
     * Bit 1 of mask defaults gravity to null, bit 2 defaults the flag to false; 6 takes both.
     */
    public DrawableEntry(Drawable drawable, Integer gravity, boolean flag, int mask, Object marker) {
        this(drawable, (mask & 2) != 0 ? null : gravity, (mask & 4) == 0 && flag);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Integer getGravity() {
        return gravity;
    }

    public void setGravity(Integer gravity) {
        this.gravity = gravity;
    }

    public boolean getFlag() {
        return flag;
    }
}
