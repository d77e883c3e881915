/*
 * Contract for a quiz screen: showing results and text, advancing and finishing.
 */
package simply.learn.view;

public interface QuizDetailView {
    void showResult();
    boolean isFinished();
    void nextItem();
    void finishQuiz();

    void showText(String countInfo);
}
