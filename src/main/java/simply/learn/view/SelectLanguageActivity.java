package simply.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import simply.learn.logic.util.ActivityNavigator;
import simply.learn.logic.util.LanguageUtils;
import simply.learn.model.FavoritePhrases;
import simply.learn.model.LanguageItem;
import simply.learn.model.Phrase;
import simply.learn.norwegian.R;

/**
 * Choosing the language to learn: the course in effect is shown until another is picked in
 * LanguagePickerActivity; starting goes on to the picked course.
 */
public class SelectLanguageActivity extends CustomActionBarActivity {

    private static final int PICK_LANGUAGE = 1;

    LanguageItem selectedLanguage;
    ActivityNavigator navigator = new ActivityNavigator();
    private TextView selectedLanguageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        setupToolbar("SHOW_TITLE");
        setTitle(R.string.choose_language);
        selectedLanguageView = findViewById(R.id.selected_language);
        showLanguage(LanguageUtils.getAppVariant(this).getKey());

        findViewById(R.id.choose_language_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(SelectLanguageActivity.this, LanguagePickerActivity.class).putExtra("TAG", "CourseLanguage"), PICK_LANGUAGE);
            }
        });
        findViewById(R.id.start_course_button).setOnClickListener(new SelectLanguageClickListener(this));
    }

    /**
     * The picker hands back the picked language's key.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        if (requestCode == PICK_LANGUAGE && responseCode == RESULT_OK) {
            showLanguage(intent.getStringExtra("key"));
        }
    }

    private void showLanguage(String key) {
        for (LanguageItem item : LanguageUtils.getLanguageItems(appState.getLocale())) {
            if (item.getKey().equals(key)) selectedLanguage = item;
        }
        selectedLanguageView.setText(selectedLanguage.getDisplayName());
    }

    boolean canProceed() {
        return selectedLanguage != null;
    }

    /**
     * Drops the phrases of the course being left.
     */
    void resetSession() {
        FavoritePhrases.getInstance().setPhrases(new ArrayList<Phrase>());
    }

    /**
     * Makes the picked course the one in effect and starts the app over with it.
     */
    void proceedToCourse() {
        dataStore.putString(LanguageUtils.COURSE_KEY, selectedLanguage.getCode());
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
