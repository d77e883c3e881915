/*
 * Runs one quiz over a category. nextQuestion draws a current word from the category's phrases,
 * skipping ids already answered this session, and picks four other phrases from that word's own
 * category as distractors. onAnswerRight and onAnswerWrong record the answer in Realm when one is
 * given, raise the counters, remember the id and log analytics. checkQuizFinished then compares
 * answered against questionCount, logs the score, records progress and shows a score message.
 * nextQuestion must run before the current word or answer choices are read.
 */
package simply.learn.logic;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import simply.learn.logic.analytics.AnalyticsTracker;
import simply.learn.logic.analytics.ScreenTracker;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.progress.ProgressTracker;
import simply.learn.logic.util.Emoticon;
import simply.learn.model.Category;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.Phrase;
import simply.learn.norwegian.R;
import simply.learn.view.QuizDetailView;

public class QuizHandler {

    private final String logTag = "QuizHandler: ";

    private Activity activity;
    /**
     * Target number of answers; reaching it finishes the quiz.
     */
    private int questionCount;
    private int answeredCount;
    private int correctCount = 0;
    private Category category;
    private Phrase currentWord;
    private List<Phrase> answerChoices;
    private List<Phrase> wordPool;
    private FavoritePhrases wordRepository;
    /**
     * Ids used this session. chooseCurrentWord skips them, so the category needs at least
     * questionCount distinct words.
     */
    private List<Integer> answeredWordIds;
    private io.realm.Realm realm;
    private boolean finished = false;
    private ProgressTracker progressTracker;
    private QuizDetailView quizView;
    private AnalyticsTracker analytics;

    public QuizHandler(Activity quizActivity, QuizDetailView quizView, AnalyticsTracker tracker,
                       ProgressTracker progressTracker, io.realm.Realm realm,
                       Category category, int questionCount, FavoritePhrases wordRepository) {
        this.activity = quizActivity;
        this.progressTracker = progressTracker;
        this.realm = realm;
        this.category = category;
        // Phrases are loaded once here, and every later draw filters this list.
        this.wordPool = wordRepository.getPhrases(category, activity);
        this.questionCount = questionCount;
        this.wordRepository = wordRepository;
        this.answeredWordIds = new ArrayList<>();
        this.quizView = quizView;
        this.analytics = tracker;
    }

    /**
     * Copies and shuffles so the pool itself is untouched, drops every entry with the current
     * word's id, then keeps the first four. With fewer than four phrases left, subList throws
     * IndexOutOfBoundsException.
     */
    private void chooseAnswerChoices(List<Phrase> wordPool) {
        int choicesNeeded = 4;

        List<Phrase> newAnswerChoices = new LinkedList<>(wordPool);
        Collections.shuffle(newAnswerChoices);

        List<Phrase> questionWords = new ArrayList<>(newAnswerChoices);
        for (Phrase phrase : questionWords) {
            if (phrase.getId() == currentWord.getId()) {
                newAnswerChoices.remove(phrase);
            }
        }

        answerChoices = newAnswerChoices.subList(0, choicesNeeded);
    }

    private void chooseCurrentWord(List<Phrase> wordPool) {
        List<Phrase> newWordPool = new LinkedList<>(wordPool);
        Collections.shuffle(newWordPool);

        // The loop runs over a copy, because removing from the list being iterated would throw
        // ConcurrentModificationException.
        List<Phrase> poolWords = new ArrayList<>(newWordPool);
        for (int id : answeredWordIds) {
            // Remove answered words from phrases so they can only be used once per session
            for (Phrase phrase : poolWords) {
                if (id == phrase.getId()) {
                    newWordPool.remove(phrase);
                }
            }
        }
        try {
            // The list was shuffled, so its first remaining entry is a random unused word.
            currentWord = newWordPool.get(0);
        } catch (IndexOutOfBoundsException e) {
            // Thrown once every word is used; for example, questionCount 10 over a category of 8
            // words fails on the ninth question.
            throw new IllegalStateException("Put more words in category " + category.getId());
        }
    }

    private ScreenTracker getAnalytics() {
        return analytics.getScreenTracker();
    }

    private void recordAnsweredWord() {
        this.answeredWordIds.add(currentWord.getId());
    }

    private void incrementAnsweredCount() {
        this.answeredCount++;
    }

    private void incrementCorrectCount() {
        this.correctCount++;
    }

    public void nextQuestion() {
        chooseCurrentWord(wordPool);
        // Distractors come from the current word's own category, which is looked up separately
        // from the quiz category.
        List<Phrase> phrases = wordRepository.getPhrases(currentWord.getCategory(), activity);
        chooseAnswerChoices(phrases);
    }

    boolean checkQuizFinished() {
        if (answeredCount >= questionCount) {
            finished = true;
            String scoreText = String.format(activity.getString(R.string.quizResult), correctCount, questionCount);

            String prefixText = "";
            // Example: 7 of 10 gives 0.7 and the notBad prefix; 9 of 10 gives 0.9 and congrats; 5
            // of 10 is under 0.6 and gets no prefix.
            double score = (double) correctCount / questionCount;
            if (score < 0.6) {
            } else if (score < 0.9) {
                prefixText = activity.getString(R.string.notBad) + " " + Emoticon.HAPPY.getSymbol() + " ";
            } else if (score >= 0.9) {
                prefixText = activity.getString(R.string.congrats) + " " + Emoticon.CELEBRATING.getSymbol() + " ";

            }

            // Logging and progress recording come before the message choice, so both happen on
            // every finish.
            getAnalytics().logEvent("quiz", "finishQuiz", category.name(), correctCount);
            progressTracker.recordProgress(category, correctCount);

            String message = prefixText + scoreText;

            // With a perfect score, at least three mastered words and quizView reporting finished,
            // no message is shown; true is returned either way.
            if (score >= 1.0 && hasThreeMasteredWords() && quizView.isFinished()) {
                return true;

            } else {
                quizView.showText(message);
            }

            return true;

        }
        return false;
    }

    public List<Phrase> getAnswerChoices() {
        // A copy of the distractors plus the current word, shuffled so the right answer's position
        // varies; that is five entries when four distractors were found.
        List<Phrase> quizWords = new ArrayList<>(this.answerChoices);
        quizWords.add(currentWord);
        Collections.shuffle(quizWords);

        return quizWords;
    }

    public int getAnsweredCount() {
        return this.answeredCount;
    }

    public Phrase getCurrentWord() {
        return this.currentWord;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public boolean isFinished() {
        return this.finished;
    }

    boolean hasThreeMasteredWords() {
        // Counts progress values of 10 or more, skipping nulls, and returns true as soon as three
        // are found.
        int MASTERED_THRESHOLD = 10;
        int MASTERED_AMOUNT = 3;

        int amountMastered = 0;
        for (Integer progress : progressTracker.getCounts().values()) {
            if (progress != null && progress >= MASTERED_THRESHOLD) {
                amountMastered++;
            }
            if (amountMastered >= MASTERED_AMOUNT) {
                return true;
            }
        }
        return false;
    }

    public boolean onAnswerRight() {
        if (realm != null) {
            // The boolean passed to recordAnswer is false for a right answer and true for a wrong
            // one.
            currentWord.recordAnswer(realm, false);
        }

        // Counters and the answered id are updated before the finish check, so checkQuizFinished
        // counts this answer.
        incrementCorrectCount();
        incrementAnsweredCount();
        recordAnsweredWord();
        logQuizEvent("answerRight");

        return checkQuizFinished();
    }

    public boolean onAnswerWrong() {
        AppLogger.log(logTag, "answeredWrong " + answeredCount);
        if (realm != null) {
            currentWord.recordAnswer(realm, true);
        }

        incrementAnsweredCount();
        recordAnsweredWord();
        logQuizEvent("answerWrong");

        return checkQuizFinished();
    }

    private void logQuizEvent(String paramName) {
        trackQuizEvent(paramName, String.valueOf(currentWord.getId()));
    }

    private void trackQuizEvent(String eventName, String eventValue) {
        ScreenTracker currentScreen = getAnalytics();

        currentScreen.logEvent("quiz", eventName, eventValue);
    }
}
