package simply.learn.view;

import android.support.v4.app.Fragment;

/**
 * The ask-a-question page with the FAQs.
 */
public class AskQuestionFragment extends Fragment {
}
