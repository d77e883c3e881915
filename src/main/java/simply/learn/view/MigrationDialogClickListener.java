package simply.learn.view;

import android.content.DialogInterface;

import simply.learn.logic.AppLinkOpener;

/**
 * The migration dialog's download button: opens the universal app's store page and leaves.
 */
class MigrationDialogClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    MigrationDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new AppLinkOpener(activity).openUniversalApp();
        activity.finish();
    }
}
