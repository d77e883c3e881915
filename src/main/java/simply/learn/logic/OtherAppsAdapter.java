/*
 * Passes LanguageAdapter the given apps minus the one whose key matches the current variant. The
 * filtering happens before the super call, so the adapter only ever sees the other apps.
 */
package simply.learn.logic;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;
import simply.learn.ui.adapter.LanguageAdapter;

/**
 * One grid cell per other language app: every given app except the current one.
 */
public class OtherAppsAdapter extends LanguageAdapter {

    public OtherAppsAdapter(Context context, List<LanguageItem> items, AppLauncher launcher, AppVariant current) {
        // A static helper is needed because it has to run before super, where no instance state
        // exists yet.
        super(withoutCurrent(items, current), null);
    }

    private static List<LanguageItem> withoutCurrent(List<LanguageItem> items, AppVariant current) {
        List<LanguageItem> others = new ArrayList<>();
        for (LanguageItem item : items) {
            // Keys are compared with equals, so current must not be null. With three items of
            // which one matches, the other two are kept in their original order, and the input
            // list is left unchanged.
            if (!item.getKey().equals(current.getKey())) others.add(item);
        }
        return others;
    }
}
