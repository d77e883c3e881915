/*
 * Builds, without showing it, the alert that tells the user there is no internet connection; its
 * OK button only closes it.
 */
package simply.learn.logic.util;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import simply.learn.norwegian.R;

/**
 * Dialogs shared by screens.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static Dialog createNoInternetDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_text)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
