/*
 * Handles a tap on the language selection screen by checking whether the selected language's local
 * Realm file already exists. If it does, the session is reset, the "users" table is written when a
 * realm is open, and the course opens. If not, and the activity allows proceeding, a connected
 * device starts the download screen for that language code and closes this one. An offline device
 * gets a no-internet dialog instead.
 */
package simply.learn.view;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.DialogHelper;
import simply.learn.logic.util.FileHelper;
import simply.learn.logic.util.RealmTableWriter;

class SelectLanguageClickListener implements View.OnClickListener {

    final SelectLanguageActivity activity;

    SelectLanguageClickListener(SelectLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        AppLogger.log("SelectLanguageActivity", "isConnected " + activity.networkMonitor.isConnected());
        String code = activity.selectedLanguage.getCode();
        boolean isRealmFileExist = new FileHelper().realmFileExists(activity, code);
        AppLogger.log("SelectLanguageActivity", "isRealmFileExist " + isRealmFileExist + " with: " + activity.selectedLanguage.getCode());
        if (!isRealmFileExist) {
            // When canProceed is false, the tap does nothing.
            if (activity.canProceed()) {
                if(activity.networkMonitor.isConnected()) {
                    activity.resetSession();

                    if (activity.realm != null) {
                        new RealmTableWriter("users").write(activity.realm);
                    }

                    // Passes "targetLanguage" with the language code and "key" with
                    // "downloadSoundFree" to the navigator along with DownloadActivity.
                    activity.navigator.navigateTo(activity, DownloadActivity.class, "targetLanguage", activity.selectedLanguage.getCode(), "key", "downloadSoundFree");
                    activity.finish();
                } else {
                    AppLogger.log("SelectLanguageActivity", "No Internet Connection: " + activity.networkMonitor.isConnected());
                    DialogHelper.createNoInternetDialog(activity).show();
                }
            }
        } else {
            activity.resetSession();
            if (activity.realm != null) {
                new RealmTableWriter("users").write(activity.realm);
            }
            activity.proceedToCourse();
        }
    }

}
