/*
 * Drives QuizDetailActivity through whole quizzes and checks the scores, the stored review data
 * and the badges. tap, quiz, answer and takeQuiz are also used by the other view tests. answer
 * finds the single button whose text equals the current word's expected answer and taps either it
 * or a wrong one, so takeQuiz answers the first questions right and the rest wrong before reading
 * the result text. The tests read the activity's appState, quizHandler and realm fields directly,
 * so those fields must stay visible to this package.
 */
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import io.realm.Realm;
import simply.learn.AppDriver;
import simply.learn.db.model.PhraseEntity;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.model.Badge;
import simply.learn.model.PhraseCategory;
import simply.learn.norwegian.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizDetailActivityTest {

    /**
     * Searches the whole window for views containing the text, then clicks each view whose text
     * matches it exactly. If none matches, nothing is clicked.
     */
    public static void tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (((TextView) view).getText().toString().equals(text)) view.performClick();
    }

    static QuizDetailActivity quiz(Activity from) {
        // Starts a quiz for category id 1 directly, without going through a phrase list.
        return Robolectric.buildActivity(QuizDetailActivity.class,
                new Intent(from, QuizDetailActivity.class).putExtra("categoryId", 1)).setup().get();
    }

    static void answer(QuizDetailActivity quiz, boolean right) {
        // The expected answer comes from the app state for the current word, and exactly one of
        // the five buttons must show it.
        String rightText = quiz.appState.getQuestionTextForLanguage(quiz.quizHandler.getCurrentWord(), true);
        int matches = 0;
        Button tap = null;
        for (int id : new int[]{R.id.quiz_answer_1, R.id.quiz_answer_2, R.id.quiz_answer_3, R.id.quiz_answer_4, R.id.quiz_answer_5}) {
            Button button = (Button) quiz.findViewById(id);
            boolean isRight = button.getText().toString().equals(rightText);
            if (isRight) matches++;
            // The last button whose rightness equals the request is kept, so a wrong answer taps
            // the last wrong button.
            if (isRight == right) tap = button;
        }
        assertEquals(1, matches);
        tap.performClick();
    }

    static String result(QuizDetailActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.quiz_result)).getText().toString();
    }

    static String takeQuiz(QuizDetailActivity quiz, int rights) {
        // Answers QUESTION_COUNT questions. For example, with rights 2, questions 0 and 1 are
        // answered right and the rest wrong.
        for (int i = 0; i < QuizDetailActivity.QUESTION_COUNT; i++) answer(quiz, i < rights);
        return result(quiz);
    }

    @Test
    public void quizFromThePhraseListScores() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        tap(home, "Numbers");
        Activity list = AppDriver.follow(home);
        list.findViewById(R.id.phrase_list_quiz).performClick();
        QuizDetailActivity quiz = (QuizDetailActivity) AppDriver.follow(list);
        int asked = 0;
        // Loops until the handler reports the quiz finished, and checks that every question stays
        // in Numbers. The fifth question is skipped with the next button instead of being
        // answered.
        while (!quiz.quizHandler.isFinished()) {
            asked++;
            assertEquals(PhraseCategory.NUMBERS, quiz.quizHandler.getCurrentWord().getCategory());
            if (asked == 5) quiz.findViewById(R.id.quiz_next).performClick();
            else answer(quiz, asked <= 3);
        }
        assertEquals(5, asked);
        // The first three answers are right, the fourth is wrong and the fifth is skipped, which
        // gives 3 of 5.
        assertEquals("Not bad! \uD83D\uDE0A You got 3 of 5 right.", result(quiz));
        // Two right gives the plain message, four adds the encouraging prefix, and five gives the
        // congratulations message.
        assertEquals("You got 2 of 5 right.", takeQuiz(quiz(home), 2));
        assertEquals("Not bad! \uD83D\uDE0A You got 4 of 5 right.", takeQuiz(quiz(home), 4));
        assertEquals("Congratulations! \uD83C\uDF89 You got 5 of 5 right.", takeQuiz(quiz(home), 5));
    }

    @Test
    public void eachAnswerUpdatesTheReviewState() throws Exception {
        CustomActionBarActivity home = (CustomActionBarActivity) AppDriver.start(SplashActivity.class);
        home.getSessionManager().navigate(DrawerItem.QUIZ);
        QuizDetailActivity quiz = (QuizDetailActivity) AppDriver.follow(home);
        // Keeps the stored record of the current word so its fields can be read after the answer.
        PhraseEntity stored = quiz.quizHandler.getCurrentWord().getRealmPhrase(quiz.realm);
        assertNull(stored.getLastReviewDate());
        answer(quiz, true);
        // A first right answer sets the count to 1, the interval to 1 and the ease factor to 2.5,
        // and stamps the review date.
        assertEquals(1, stored.getCount());
        assertEquals(1, stored.getInterval());
        assertEquals(2.5f, stored.getEFactor(), 0.001f);
        assertNotNull(stored.getLastReviewDate());
        // The next word's record is fetched fresh. A wrong answer lowers its ease factor to 2.3,
        // and its count is also 1.
        stored = quiz.quizHandler.getCurrentWord().getRealmPhrase(quiz.realm);
        answer(quiz, false);
        assertEquals(1, stored.getCount());
        assertEquals(2.3f, stored.getEFactor(), 0.001f);
        // Restarting the app and looking the record up in Realm by id shows that the review data
        // was saved.
        AppDriver.start(SplashActivity.class);
        stored = Realm.getDefaultInstance().where(PhraseEntity.class).equalTo("id", stored.getId()).findFirst();
        assertEquals(1, stored.getCount());
        assertNotNull(stored.getLastReviewDate());
    }

    @Test
    public void perfectQuizUnlocksBadgesOnce() throws Exception {
        Activity home = AppDriver.start(SplashActivity.class);
        ProgressTracker progress = new ProgressTracker(home);
        // Progress is recorded in three categories before the quiz; after a perfect score, both
        // badges are unlocked.
        progress.recordProgress(PhraseCategory.GREETINGS, 10);
        progress.recordProgress(PhraseCategory.EATING_OUT, 10);
        progress.recordProgress(PhraseCategory.NUMBERS, 5);
        QuizDetailActivity quiz = quiz(home);
        // A perfect score replaces the usual result text. A dialog about mastering three words
        // shows, and no other screen starts.
        assertFalse(takeQuiz(quiz, 5).contains("You got"));
        AppDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("mastered three words"));
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertTrue(Badge.QUIZ_MASTER.isUnlocked(home) && Badge.MASTER_MIND.isUnlocked(home));
        // The quiz master badge now shows its unlocked artwork.
        assertEquals(R.drawable.badge_quizmaster, shadowOf(Badge.QUIZ_MASTER.getCurrentIcon(home)).getCreatedFromResId());
        // A second perfect quiz shows the normal congratulations text, so the badge message
        // appears only once.
        assertTrue(takeQuiz(quiz(home), 5).startsWith("Congratulations!"));
    }
}
