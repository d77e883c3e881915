package simply.learn.view;

import android.os.Bundle;

import simply.learn.logic.util.ActivityNavigator;
import simply.learn.model.LanguageItem;
import simply.learn.norwegian.R;

/**
 * Choosing the language to learn.
 */
public class SelectLanguageActivity extends CustomActionBarActivity {

    simply.learn.logic.billing.NetworkMonitor networkMonitor;
    LanguageItem selectedLanguage;
    ActivityNavigator navigator = new ActivityNavigator();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        setupToolbar("SHOW_TITLE");
        networkMonitor = billingClient;
    }

    boolean canProceed() {
        return selectedLanguage != null;
    }

    void resetSession() {
    }

    void proceedToCourse() {
    }
}
