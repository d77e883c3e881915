/*
 * Builds AlertDialogs for an unlocked badge and for new content. Both are created but not shown,
 * so callers must call show. The badge dialog takes its icon, title and earned text from the
 * Badge, resolving the text from its resource id.
 */
package simply.learn.logic.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import simply.learn.logic.DrawerNavigator;
import simply.learn.model.Badge;
import simply.learn.norwegian.R;
import simply.learn.view.DrawerItem;

/**
 * Dialogs about badges and new content.
 */
public final class BadgeDialogs {

    private BadgeDialogs() {
    }

    /**
     * Tells of an unlocked badge; its profile button opens the profile through the navigator.
     */
    public static Dialog createUnlockedDialog(Context context, Badge badge, final DrawerNavigator home) {
        // The title and the earned text are joined with a line break into one message.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.badge_unlocked)
                .setIcon(badge.getUnlockedIcon(context))
                .setMessage(badge.getTitle(context) + "\n" + context.getString(badge.getEarnedTextRes()))
                .setPositiveButton(R.string.ok, null);
        // Without a navigator the dialog has only the OK button.
        if (home != null) {
            builder.setNeutralButton(R.string.profile, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs when the user taps Profile; an AlertDialog button closes the dialog
                    // after its listener runs.
                    home.navigate(DrawerItem.PROFILE);
                }
            });
        }
        return builder.create();
    }

    public static Dialog createNewContentDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.new_content_title)
                .setMessage(R.string.new_content_text)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
