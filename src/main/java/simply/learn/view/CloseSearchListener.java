/*
 * Closing the search view ends the owning search results activity, and returning true replaces the
 * view's default close handling.
 */
package simply.learn.view;

import android.support.v7.widget.SearchView;

class CloseSearchListener implements SearchView.OnCloseListener {

    final SearchResultsActivity activity;

    CloseSearchListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClose() {
        activity.finish();
        return true;
    }
}
