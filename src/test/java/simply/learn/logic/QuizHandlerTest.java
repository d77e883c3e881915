package simply.learn.logic;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import simply.learn.AppDriver;
import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.model.Category;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.model.PhraseCategory;
import simply.learn.view.QuizDetailView;
import simply.learn.view.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class QuizHandlerTest {

    private Activity home;
    private final List<String> shown = new ArrayList<>();
    private boolean viewFinished;
    private final QuizDetailView view = new QuizDetailView() {
        public void showResult() {
        }

        public boolean isFinished() {
            return viewFinished;
        }

        public void nextItem() {
        }

        public void finishQuiz() {
        }

        public void showText(String countInfo) {
            shown.add(countInfo);
        }
    };

    @Before
    public void startApp() throws Exception {
        home = AppDriver.start(SplashActivity.class);
    }

    private QuizHandler handler(Category category, int questions) {
        return new QuizHandler(home, view, (AnalyticsTracker) home, new ProgressTracker(home), null, category,
                questions, FavoritePhrases.getInstance());
    }

    @Test
    public void aCategoryWithTooFewWordsFailsAtTheFirstMissingQuestion() {
        QuizHandler quiz = handler(PhraseCategory.NUMBERS, 7);
        for (int i = 0; i < 6; i++) {
            quiz.nextQuestion();
            assertFalse(quiz.onAnswerWrong());
        }
        try {
            quiz.nextQuestion();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Put more words in category 1", e.getMessage());
        }
    }

    @Test
    public void eachWordIsAskedOnceWithFourOthersOfItsCategory() {
        QuizHandler quiz = handler(PhraseCategory.ALL_PHRASES, 24);
        Set<Integer> asked = new HashSet<>();
        for (int i = 0; i < 24; i++) {
            quiz.nextQuestion();
            Phrase word = quiz.getCurrentWord();
            assertTrue(asked.add(word.getId()));
            Set<Integer> choices = new HashSet<>();
            for (Phrase choice : quiz.getAnswerChoices()) {
                choices.add(choice.getId());
                assertEquals(word.getCategory(), choice.getCategory());
            }
            assertEquals(5, choices.size());
            assertTrue(choices.contains(word.getId()));
            quiz.onAnswerRight();
        }
        assertEquals(24, quiz.getCorrectCount());
    }

    @Test
    public void theQuizFinishesAtTheQuestionCountAndTheViewMayTakeOverAPerfectOne() {
        QuizHandler quiz = handler(PhraseCategory.GREETINGS, 2);
        assertFalse(quiz.checkQuizFinished());
        quiz.nextQuestion();
        assertFalse(quiz.onAnswerRight());
        quiz.nextQuestion();
        assertTrue(quiz.onAnswerRight());
        assertTrue(quiz.isFinished() && quiz.checkQuizFinished());
        assertEquals(2, shown.size());

        ProgressTracker progress = new ProgressTracker(home);
        progress.recordProgress(PhraseCategory.EATING_OUT, 10);
        progress.recordProgress(PhraseCategory.FOOD, 12);
        progress.recordProgress(PhraseCategory.NUMBERS, 9);
        assertFalse(quiz.hasThreeMasteredWords());
        progress.recordProgress(PhraseCategory.NUMBERS, 1);
        assertTrue(quiz.hasThreeMasteredWords());
        viewFinished = true;
        assertTrue(quiz.checkQuizFinished());
        assertEquals(2, shown.size());
    }
}
