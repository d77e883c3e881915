/*
 * Searches the favorites singleton on every text change and on submit, the same way for both.
 * submitQuery stores the results in the activity's phrases field, hands them to the adapter and
 * shows the adapter. It returns true so the search view treats the event as handled.
 */
package simply.learn.view;

import android.support.v7.widget.SearchView;

import simply.learn.logic.ui.AppLogger;
import simply.learn.model.FavoritePhrases;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final SearchResultsActivity activity;

    SearchQueryListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    private boolean submitQuery(String value) {
        activity.phrases = FavoritePhrases.getInstance().search(value, activity);
        activity.adapter.setPhrases(activity.phrases);
        activity.showResults(activity.adapter);
        AppLogger.log(SearchQueryListener.class.getSimpleName(), "Query submitted: " + value);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return submitQuery(newText);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return submitQuery(query);
    }
}
