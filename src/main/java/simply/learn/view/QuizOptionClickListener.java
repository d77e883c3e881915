package simply.learn.view;

import android.view.View;

/**
 * Passes activity.u with a fixed 0 to activity.s.a.
 */
class QuizOptionClickListener implements View.OnClickListener {

    final QuizDetailActivity activity;

    QuizOptionClickListener(QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.s.a(activity.u, 0);
    }
}
