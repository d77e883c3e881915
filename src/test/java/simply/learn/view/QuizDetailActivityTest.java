package simply.learn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import simply.learn.AppDriver;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.model.Badge;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizDetailActivityTest {

    static final int[] ANSWERS = {R.id.quiz_answer_1, R.id.quiz_answer_2, R.id.quiz_answer_3, R.id.quiz_answer_4, R.id.quiz_answer_5};

    static QuizDetailActivity quiz(Activity from, int categoryId) {
        return Robolectric.buildActivity(QuizDetailActivity.class,
                new Intent(from, QuizDetailActivity.class).putExtra("categoryId", categoryId)).setup().get();
    }

    /**
     * Taps the right choice, or a wrong one; returns the number of choices holding the right text.
     */
    static int answer(QuizDetailActivity quiz, boolean right) {
        String rightText = quiz.appState.getQuestionTextForLanguage(quiz.quizHandler.getCurrentWord(), true);
        int matches = 0;
        Button tap = null;
        for (int id : ANSWERS) {
            Button button = (Button) quiz.findViewById(id);
            boolean isRight = button.getText().toString().equals(rightText);
            if (isRight) matches++;
            if (isRight == right) tap = button;
        }
        tap.performClick();
        return matches;
    }

    static String result(QuizDetailActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.quiz_result)).getText().toString();
    }

    /**
     * Answers a whole quiz with the given number of right answers first; returns its result text.
     */
    static String takeQuiz(QuizDetailActivity quiz, int rights) {
        for (int i = 0; i < QuizDetailActivity.QUESTION_COUNT; i++) answer(quiz, i < rights);
        return result(quiz);
    }

    @Test
    public void quizFromThePhraseListCountsAnswersAndScores() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, "Numbers", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Activity list = AppDriver.follow(home);
        list.findViewById(R.id.phrase_list_quiz).performClick();
        QuizDetailActivity quiz = (QuizDetailActivity) AppDriver.follow(list);

        int asked = 0;
        while (!quiz.quizHandler.isFinished()) {
            asked++;
            assertEquals(PhraseCategory.NUMBERS, quiz.quizHandler.getCurrentWord().getCategory());
            assertEquals(quiz.appState.getPromptText(quiz.quizHandler.getCurrentWord(), true),
                    ((TextView) quiz.findViewById(R.id.quiz_prompt)).getText().toString());
            if (asked == 5) {
                quiz.findViewById(R.id.quiz_next).performClick();
            } else {
                assertEquals(1, answer(quiz, asked <= 3));
            }
        }
        assertEquals(5, asked);
        assertEquals(3, quiz.quizHandler.getCorrectCount());
        assertEquals("Not bad! \uD83D\uDE0A You got 3 of 5 right.", result(quiz));

        assertEquals("You got 2 of 5 right.", takeQuiz(quiz(home, 1), 2));
        assertEquals("Not bad! \uD83D\uDE0A You got 4 of 5 right.", takeQuiz(quiz(home, 1), 4));
        assertEquals("Congratulations! \uD83C\uDF89 You got 5 of 5 right.", takeQuiz(quiz(home, 1), 5));
    }

    @Test
    public void eachAnswerUpdatesTheStoredReviewState() throws Exception {
        CustomActionBarActivity home = (CustomActionBarActivity) AppDriver.start(SplashActivity.class);
        home.getSessionManager().navigate(DrawerItem.QUIZ);
        QuizDetailActivity quiz = (QuizDetailActivity) AppDriver.follow(home);

        Phrase first = quiz.quizHandler.getCurrentWord();
        PhraseEntity stored = first.getRealmPhrase(quiz.realm);
        assertEquals(0, stored.getCount());
        assertNull(stored.getLastReviewDate());
        answer(quiz, true);
        assertEquals(1, stored.getCount());
        assertEquals(1, stored.getInterval());
        assertEquals(2.5f, stored.getEFactor(), 0.001f);
        assertNotNull(stored.getLastReviewDate());

        stored = quiz.quizHandler.getCurrentWord().getRealmPhrase(quiz.realm);
        answer(quiz, false);
        assertEquals(1, stored.getCount());
        assertEquals(2.3f, stored.getEFactor(), 0.001f);
        assertNotNull(stored.getLastReviewDate());
    }

    @Test
    public void perfectQuizWithThreeMasteredCategoriesUnlocksBadgesOnce() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        ProgressTracker progress = new ProgressTracker(home);
        progress.recordProgress(PhraseCategory.GREETINGS, 10);
        progress.recordProgress(PhraseCategory.EATING_OUT, 6);
        progress.recordProgress(PhraseCategory.EATING_OUT, 4);
        progress.recordProgress(PhraseCategory.NUMBERS, 5);
        assertFalse(Badge.QUIZ_MASTER.isUnlocked(home));

        QuizDetailActivity quiz = quiz(home, 1);
        assertFalse(takeQuiz(quiz, 5).contains("You got"));
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("mastered three words"));
        assertNull(shadowOf(quiz).getNextStartedActivity());

        assertTrue(Badge.QUIZ_MASTER.isUnlocked(RuntimeEnvironment.getApplication()));
        assertTrue(Badge.MASTER_MIND.isUnlocked(RuntimeEnvironment.getApplication()));
        assertEquals(R.drawable.badge_quizmaster, shadowOf(Badge.QUIZ_MASTER.getCurrentIcon(home)).getCreatedFromResId());
        assertEquals(R.drawable.badge_social_master_locked, shadowOf(Badge.SOCIAL_MASTER.getCurrentIcon(home)).getCreatedFromResId());

        assertTrue(takeQuiz(quiz(home, 1), 5).startsWith("Congratulations!"));
    }
}
