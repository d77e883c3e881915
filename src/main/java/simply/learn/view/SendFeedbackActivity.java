/*
 * Hosts a two-tab feedback pager. It reads a parcelable `Faq` list from the launching intent,
 * inflates the layout and lets ButterKnife fill `viewPager` and `tabLayout`. It then connects a
 * `FragmentPagerAdapter` to both views. Tab 0 holds a `SendFeedbackFragment`, and tab 1 holds an
 * `AskQuestionFragment` that receives the same list under the "faqs" argument key.
 */
package simply.learn.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import java.util.ArrayList;

import simply.learn.logic.ui.AppLogger;
import simply.learn.model.Faq;
import simply.learn.norwegian.R;

public class SendFeedbackActivity extends CustomActionBarActivity {
    private final String TAG = "SendFeedbackActivity: ";
    ArrayList<Faq> faqs;
    ViewPager viewPager;
    TabLayout tabLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the intent lacks the extra, and it is then passed on unchanged to the
        // adapter and the fragment bundle.
        faqs = getIntent().getParcelableArrayListExtra("faqs");
        AppLogger.log(TAG, "SendFeedbackActivity FAQS: " + faqs);
        setContentView(R.layout.send_feedback);
        setupToolbar("SHOW_TITLE");
        // Must run after `setContentView` so the views exist, and before the adapter setup below,
        // which dereferences the bound fields.
        ButterKnife.bind(this);
        FeedbackPagerAdapter adapter = new FeedbackPagerAdapter(getSupportFragmentManager(), this, faqs);
        viewPager.setAdapter(adapter);
        // Tabs are created from the adapter's `getCount` and `getPageTitle`, so both tabs show
        // once this call returns.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume, not only on creation.
        setTitle(R.string.send_feedback_title);
    }

    /**
     * Static, so it has no implicit reference to the activity; it reaches the activity only
     * through the `context` field.
     */
    private static class FeedbackPagerAdapter extends FragmentPagerAdapter {
        private Context context;
        private ArrayList<Faq> faqs;

        FeedbackPagerAdapter(FragmentManager fm, Context context, ArrayList<Faq> faqs) {
            super(fm);
            this.context = context;
            this.faqs = faqs;
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 yields the question fragment, and `getCount` keeps
            // positions to 0 and 1.
            if (position == 0) return new SendFeedbackFragment();
            Fragment fragment = new AskQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("faqs", faqs);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same 0-versus-other split as `getItem` so each title matches its fragment.
            int stringRes = position == 0 ? R.string.report_problem_tab : R.string.ask_question_tab;
            return context.getString(stringRes);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
