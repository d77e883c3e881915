package simply.learn.view;

import android.os.Bundle;

import simply.learn.logic.PromoCallback;
import simply.learn.logic.QuizHandler;
import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.sound.SoundPlayer;
import simply.learn.norwegian.R;

/**
 * A quiz on one category.
 */
public class QuizDetailActivity extends CustomActionBarActivity implements QuizDetailView, PromoCallback {

    QuizHandler quizHandler;
    SoundPlayer soundPlayer;
    String soundPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_detail);
        setupToolbar("SHOW_TITLE");
        soundPlayer = new SoundPlayer(this);
    }

    void revealAnswer() {
    }

    void nextQuestion() {
    }

    void showQuestion() {
    }

    @Override
    public void showResult() {
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void nextItem() {
    }

    @Override
    public void finishQuiz() {
    }

    @Override
    public void showText(String countInfo) {
    }

    @Override
    public RemoteConfigManager getRemoteConfig() {
        return preferencesHelper;
    }

    @Override
    public void onPromoSkipped() {
    }
}
