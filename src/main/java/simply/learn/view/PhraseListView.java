/*
 * Contract for a screen listing phrases: loading and message display, errors by resource id,
 * access to its phrases, refresh and its context.
 */
package simply.learn.view;

import android.content.Context;

import java.util.List;

import simply.learn.model.Phrase;

public interface PhraseListView {
    void showLoading();

    void showMessage(int resId);

    void hideLoading();

    void showError(int localizedError);

    List<Phrase> getPhrases();

    void refresh();

    Context getContext();
}
