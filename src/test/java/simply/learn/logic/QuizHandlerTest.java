/*
 * Drives QuizHandler against the app started from SplashActivity, with a stub view that only
 * counts showText calls, to check running out of words, how answer choices are picked and when the
 * quiz finishes.
 */
package simply.learn.logic;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import simply.learn.AppDriver;
import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.model.Category;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.view.QuizDetailView;
import simply.learn.view.SplashActivity;

import static org.junit.Assert.*;
import static simply.learn.model.PhraseCategory.*;

@RunWith(RobolectricTestRunner.class)
public class QuizHandlerTest {

    private Activity home;
    private int shown;

    private QuizHandler handler(Category category, int questions) throws Exception {
        // AppDriver.start follows started screens, so home is the last one the app opens; it must
        // also be an AnalyticsTracker for the cast below.
        home = AppDriver.start(SplashActivity.class);
        QuizDetailView view = new QuizDetailView() {
            public void showResult() {}
            public boolean isFinished() {
                return false;
            }
            public void nextItem() {}
            public void finishQuiz() {}
            public void showText(String countInfo) {
                shown++;
            }
        };
        return new QuizHandler(home, view, (AnalyticsTracker) home, new ProgressTracker(home), null, category,
                questions, FavoritePhrases.getInstance());
    }

    @Test(expected = IllegalStateException.class)
    public void tooFewWordsFailAtTheFirstMissingQuestion() throws Exception {
        QuizHandler quiz = handler(NUMBERS, 7);
        // Six questions are served and each wrong answer leaves the quiz unfinished; the test
        // expects the seventh nextQuestion to throw.
        for (int i = 0; i < 6; i++) {
            quiz.nextQuestion();
            assertFalse(quiz.onAnswerWrong());
        }
        quiz.nextQuestion();
    }

    @Test
    public void distractorsAreOthersOfTheWordsCategory() throws Exception {
        QuizHandler quiz = handler(ALL_PHRASES, 58);
        for (int i = 0; i < 58; i++) {
            quiz.nextQuestion();
            Phrase word = quiz.getCurrentWord();
            Set<Integer> choices = new HashSet<>();
            for (Phrase choice : quiz.getAnswerChoices()) {
                // add returns false on a repeated id, so the choices must be distinct.
                assertTrue(choices.add(choice.getId()));
                // Every choice shares the asked word's category.
                assertEquals(word.getCategory(), choice.getCategory());
            }
            // The right answer is among the choices.
            assertTrue(choices.contains(word.getId()));
            quiz.onAnswerRight();
        }
    }

    @Test
    public void finishesAtTheCount() throws Exception {
        QuizHandler quiz = handler(GREETINGS, 2);
        // Nothing asked yet, so not finished.
        assertFalse(quiz.checkQuizFinished());
        quiz.nextQuestion();
        // One of two answered: not finished.
        assertFalse(quiz.onAnswerRight());
        quiz.nextQuestion();
        // && stops at the first false, so isFinished and checkQuizFinished are checked only after
        // the second right answer reports the end.
        assertTrue(quiz.onAnswerRight() && quiz.isFinished() && quiz.checkQuizFinished());
        // showText ran twice over the two questions.
        assertEquals(2, shown);
    }
}
