package simply.learn.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import simply.learn.logic.PromoCallback;
import simply.learn.logic.PromoStarter;
import simply.learn.logic.QuizHandler;
import simply.learn.logic.RemoteConfigManager;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.logic.sound.SoundPlayer;
import simply.learn.model.Badge;
import simply.learn.model.Category;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;

/**
 * A quiz on one category: a prompt with five answers to choose from, its sound and a skip button.
 * The score shows at the end, then a promotion.
 */
public class QuizDetailActivity extends CustomActionBarActivity implements QuizDetailView, PromoCallback {

    /**
     * Questions per quiz; the category needs at least this many phrases, and five for the choices.
     */
    static final int QUESTION_COUNT = 5;
    private static final int[] ANSWER_IDS = {R.id.quiz_answer_1, R.id.quiz_answer_2, R.id.quiz_answer_3,
            R.id.quiz_answer_4, R.id.quiz_answer_5};

    QuizHandler quizHandler;
    SoundPlayer soundPlayer;
    String soundPath;
    private List<Phrase> answerChoices;
    private TextView promptView;
    private TextView resultView;
    private final Button[] answerButtons = new Button[ANSWER_IDS.length];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_detail);
        setupToolbar("SHOW_TITLE");
        soundPlayer = new SoundPlayer(this);
        Category category = PhraseCategory.findById(getIntent().getIntExtra("categoryId", PhraseCategory.ALL_PHRASES.getId()));
        setTitle(category.getTitle(this));
        quizHandler = new QuizHandler(this, this, this, new ProgressTracker(this), realm, category,
                QUESTION_COUNT, FavoritePhrases.getInstance());

        promptView = findViewById(R.id.quiz_prompt);
        resultView = findViewById(R.id.quiz_result);
        for (int i = 0; i < ANSWER_IDS.length; i++) {
            final int choice = i;
            answerButtons[i] = findViewById(ANSWER_IDS[i]);
            answerButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    answer(choice);
                }
            });
        }
        findViewById(R.id.quiz_sound).setOnClickListener(new QuizOptionClickListener(this));
        findViewById(R.id.quiz_next).setOnClickListener(new QuizAdvanceClickListener(this));

        nextQuestion();
        showQuestion();
    }

    /**
     * Counts the tapped choice right or wrong; the next question follows until the quiz is finished.
     */
    private void answer(int choice) {
        if (quizHandler.isFinished()) return;
        revealAnswer();
        boolean right = answerChoices.get(choice).getId() == quizHandler.getCurrentWord().getId();
        if (!(right ? quizHandler.onAnswerRight() : quizHandler.onAnswerWrong())) {
            nextQuestion();
            showQuestion();
        }
    }

    /**
     * Shows the current word with its right answer.
     */
    void revealAnswer() {
        Phrase word = quizHandler.getCurrentWord();
        resultView.setText(appState.getPromptText(word, true) + " = " + appState.getQuestionTextForLanguage(word, true));
    }

    void nextQuestion() {
        quizHandler.nextQuestion();
        answerChoices = quizHandler.getAnswerChoices();
        soundPath = quizHandler.getCurrentWord().getSoundFilePath();
    }

    /**
     * The prompt in the quiz's language and the choices in the other.
     */
    void showQuestion() {
        promptView.setText(appState.getPromptText(quizHandler.getCurrentWord(), true));
        for (int i = 0; i < answerButtons.length; i++) {
            answerButtons[i].setText(appState.getQuestionTextForLanguage(answerChoices.get(i), true));
        }
    }

    @Override
    public void showResult() {
        revealAnswer();
    }

    /**
     * Asked after a perfect quiz with three mastered words: unlocks the quiz master and mastermind
     * badges; true when one was unlocked, whose dialog then shows instead of the score.
     */
    @Override
    public boolean isFinished() {
        boolean quizMaster = Badge.QUIZ_MASTER.unlockIfEligible(this, this, this);
        boolean masterMind = Badge.MASTER_MIND.unlockIfEligible(this, this, this);
        return quizMaster || masterMind;
    }

    @Override
    public void nextItem() {
        nextQuestion();
        showQuestion();
    }

    @Override
    public void finishQuiz() {
        finish();
    }

    /**
     * Shows the score, then starts a promotion.
     */
    @Override
    public void showText(String countInfo) {
        resultView.setText(countInfo);
        new PromoStarter(this, this).startPromo();
    }

    @Override
    public RemoteConfigManager getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Nothing was started, so the score stays on screen.
     */
    @Override
    public void onPromoSkipped() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        soundPlayer.release();
    }
}
