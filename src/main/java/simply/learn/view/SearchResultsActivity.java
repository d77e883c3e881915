/*
 * Shows a phrase list under a search field that opens expanded, handing typed queries and closing
 * to listeners that get this activity. The list starts from an empty phrases list in its adapter,
 * and showResults puts whichever adapter it is given on the list.
 */
package simply.learn.view;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import simply.learn.model.Phrase;
import simply.learn.norwegian.R;

/**
 * Searches all phrases as the user types.
 */
public class SearchResultsActivity extends CustomActionBarActivity {

    List<Phrase> phrases = new ArrayList<>();
    PhraseListAdapter adapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_results);
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.search);
        listView = findViewById(R.id.phrase_list);
        adapter = new PhraseListAdapter(this, phrases);
        showResults(adapter);
        SearchView searchView = findViewById(R.id.search_view);
        // Expanded rather than shown as an icon, so the field takes typing at once.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnCloseListener(new CloseSearchListener(this));
    }

    void showResults(PhraseListAdapter adapter) {
        listView.setAdapter(adapter);
    }
}
