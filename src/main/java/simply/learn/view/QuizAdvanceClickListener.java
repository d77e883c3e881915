package simply.learn.view;

import android.view.View;

class QuizAdvanceClickListener implements View.OnClickListener {

    final QuizDetailActivity activity;

    QuizAdvanceClickListener(QuizDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing once the quiz is finished; a skipped question counts as wrong, and the next
        // question is shown only while that does not finish the quiz.
        if (!activity.quizHandler.isFinished()) {
            activity.revealAnswer();
            if (!activity.quizHandler.onAnswerWrong()) {
                activity.nextQuestion();
                activity.showQuestion();
            }
        }
    }
}
