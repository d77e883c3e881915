package simply.learn.view;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import simply.learn.model.Faq;

/**
 * The ask-a-question page: the FAQs passed in through the "faqs" argument, each question with its
 * answer.
 */
public class AskQuestionFragment extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Faq> faqs = getArguments().getParcelableArrayList("faqs");
        // Null when the screen was started without a list; the page then lists nothing.
        if (faqs == null) faqs = new ArrayList<>();
        setListAdapter(new ArrayAdapter<Faq>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, faqs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).question);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).answer);
                return row;
            }
        });
    }
}
