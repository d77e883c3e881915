/*
 * Shows a searchable grid of language courses for picking either a native language or a course
 * language, chosen by the string passed in the intent extra under "TAG". onCreate reads that
 * extra, creates the two item lists and helpers, and fills both lists from the app variants that
 * have a matching drawable. It then sorts the visible list, attaches the adapter and hooks up
 * search. Typing in the search view rebuilds the visible list from the full list and refreshes the
 * grid.
 */
package simply.learn.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import simply.learn.logic.AppSettings;
import simply.learn.logic.ui.AppLogger;
import simply.learn.logic.util.LanguageSharedPreferenceHelper;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;
import simply.learn.norwegian.R;
import simply.learn.ui.adapter.LanguageAdapter;

public class LanguagePickerActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private final String TAG = "LanguagePickerActivity ";

    GridView gridview;

    SearchView editSearch;

    Context activity;
    List<LanguageItem> languageItems;

    private LanguageUtils languageUtils;
    private List<AppVariant> courses;
    /**
     * Intent extra key; its value selects flag icons when it equals "NativeLanguage", and it is
     * passed to the adapter.
     */
    private String extraKey = "TAG";
    String extraValue = "tag";
    private AppSettings appSettings;
    private LanguageAdapter adapter;
    /**
     * allLanguageItems holds every loaded item and is never filtered; languageItems is the
     * filtered subset handed to the adapter.
     */
    private List<LanguageItem> allLanguageItems;
    private LanguageSharedPreferenceHelper preferenceStore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_picker_grid_layout);
        ButterKnife.bind(this);
        activity = this;
        // Must be read before initialize, because the adapter is built with extraValue.
        extraValue = getIntent().getExtras().getString(extraKey);

        // initialize must run first: loadLanguages fills its lists and reads the preference store
        // and settings it creates, and setupGrid uses its adapter.
        initialize();
        loadLanguages(extraValue);
        setupGrid();

        editSearch.setOnQueryTextListener(this);
        configureSearchView();
    }

    private void configureSearchView() {
        editSearch.setIconified(false);
        // Looks up the platform's own id for the search view's inner text field by its full
        // resource name, so that field's text colour can be set to black.
        int id = editSearch.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = editSearch.findViewById(id);
        textView.setTextColor(Color.BLACK);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returning false leaves the search view's default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        filterLanguages(newText);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        return false;
    }

    private void setupGrid() {
        // Sorts only the visible list; filterLanguages later rebuilds it from allLanguageItems,
        // which keeps load order.
        Collections.sort(languageItems, new LanguageSortComparator(this));
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(itemClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new LanguageItemClickListener(this);

    private void loadLanguages(String pickerType) {
        // Skips the variant with the hard-coded package name and keeps the rest only when their
        // icon drawable exists; each label is the display name of the variant's locale, rendered
        // in the saved language if one is stored, else in the settings locale.
        courses = LanguageUtils.getAppVariants();
        for (AppVariant course : courses) {
            String key = course.getKey();
            if (!course.getPackageName().equals("simply.learn.universal")) {
                String iconResourceName = getIconResourceNameBy(pickerType, key);
                if (isIconExist(iconResourceName)) {

                    String lang =  preferenceStore.getSavedLanguage();
                    Locale locale = appSettings.getLocale();
                    if (!lang.isEmpty()) {
                        locale = LanguageUtils.getLocaleFor(lang);
                    }

                    LanguageItem item = new LanguageItem(key, course.getLocale().getDisplayName(locale), iconResourceName);
                    languageItems.add(item);
                    allLanguageItems.add(item);
                }
            }
        }
    }

    @NonNull
    private String getIconResourceNameBy(String pickerType, String key) {
        // For example, key "de" gives "flag_de" for the "NativeLanguage" picker and "icon_de" for
        // any other picker type.
        return pickerType.equals("NativeLanguage") ? ("flag_" + key) : ("icon_" + key);
    }

    private boolean isIconExist(String iconResourceName) {
        // getIdentifier returns 0 when no drawable of that name exists in this package, so
        // variants without an icon are left out.
        return getApplicationContext().getResources().getIdentifier(iconResourceName, "drawable", getApplicationContext().getPackageName()) != 0;
    }

    private void initialize() {
        languageUtils = new LanguageUtils();
        languageItems = new ArrayList<>();
        allLanguageItems = new ArrayList<>();
        adapter = new LanguageAdapter(languageItems, extraValue);
        preferenceStore = new LanguageSharedPreferenceHelper(this);
        appSettings = new AppSettings(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        editSearch.clearFocus();
    }

    public void filterLanguages(String search) {
        // Matching is a case-insensitive substring test in the default locale: "nor" matches a
        // display name such as "Norwegian", and an empty query restores every item.
        String language = search.toLowerCase(Locale.getDefault());
        AppLogger.log(TAG, "courseItem: " + languageItems);
        // The visible list is cleared and refilled in place rather than replaced, since it is the
        // list the adapter was created with.
        languageItems.clear();
        AppLogger.log(TAG, "courseItem1: " + languageItems);
        AppLogger.log(TAG, "filterItem: " + allLanguageItems);
        if (language.length() == 0) {
            languageItems.addAll(allLanguageItems);
        } else {
            for (LanguageItem item : allLanguageItems) {
                if (item.getDisplayName().toLowerCase(Locale.getDefault()).contains(language)) {
                    languageItems.add(item);
                }
            }
        }
        AppLogger.log(TAG, "courseItem3: " + languageItems);
    }

}
