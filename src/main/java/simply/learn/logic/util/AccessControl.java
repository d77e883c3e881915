package simply.learn.logic.util;

import android.content.Context;

import simply.learn.logic.AppSettings;

/**
 * What the user may open: everything once premium, and then no promotions.
 */
public class AccessControl {

    private final Context context;

    public AccessControl(Context context) {
        this.context = context;
    }

    public boolean hasFullAccess() {
        return new AppSettings(context).isPremium();
    }

    /**
     * Promotions and the shop popup are blocked for users with full access.
     */
    public boolean isBlocked() {
        return hasFullAccess();
    }
}
