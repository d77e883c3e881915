/*
 * Lists the other language apps in a grid, with names for this context's locale. The adapter
 * receives the inherited app state's current variant and an AppLauncher, and item clicks go to
 * OtherAppClickListener.
 */
package simply.learn.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import simply.learn.logic.AppLauncher;
import simply.learn.logic.OtherAppsAdapter;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.AppVariant;
import simply.learn.norwegian.R;

public class OtherAppsActivity extends CustomActionBarActivity {

    Activity activity = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.other_languages);

        GridView gridView = findViewById(R.id.more_apps_gridview);
        // When the layout has no grid with this id, the screen shows only its toolbar and title.
        if (gridView != null) {

            AppVariant currentAppVariant = appState.getAppVariant();
            OtherAppsAdapter adapter = new OtherAppsAdapter(this, LanguageUtils.getLanguageItems(LanguageUtils.getLocaleFor(this)), new AppLauncher(this), currentAppVariant);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new OtherAppClickListener(this, adapter));
        }
    }
}
