/*
 * Reads soundPlayer and soundPath from the quiz activity at click time, so a tap replays whatever
 * sound is current then.
 */
package simply.learn.view;

import android.view.View;

/**
 * Plays the current sound from its start.
 */
class QuizOptionClickListener implements View.OnClickListener {

    final QuizDetailActivity activity;

    QuizOptionClickListener(QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.soundPlayer.play(activity.soundPath, 0);
    }
}
