package simply.learn.view;

import android.content.DialogInterface;

/**
 * The migration dialog's other button: goes on into this app.
 */
class InitAppClickListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    InitAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.initializeApp();
    }
}
