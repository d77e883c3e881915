package simply.learn.view;

import android.view.View;

class QuizAdvanceClickListener implements View.OnClickListener {

    final QuizDetailActivity activity;

    QuizAdvanceClickListener(QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing once r.i() holds; o() and A() run only if r.a() is false after B().
        if (!activity.r.i()) {
            activity.B();
            if (!activity.r.a()) {
                activity.o();
                activity.A();
            }
        }
    }
}
