/*
 * Supplies one two-line list row per phrase. The first line is the prompt text and the second the
 * question text, both produced by an AppSettings built from the adapter's context, so the shown
 * text follows the current settings. setPhrases swaps the list and redraws the rows.
 */
package simply.learn.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import simply.learn.logic.AppSettings;
import simply.learn.model.Phrase;

/**
 * A list row per phrase: the taught text as the settings choose it, and its translation.
 */
public class PhraseListAdapter extends BaseAdapter {

    private final Context context;
    private final AppSettings appSettings;
    private List<Phrase> phrases;

    public PhraseListAdapter(Context context, List<Phrase> phrases) {
        this.context = context;
        // Created once per adapter; a screen that rebuilds its adapter gets fresh settings.
        this.appSettings = new AppSettings(context);
        this.phrases = phrases;
    }

    public void setPhrases(List<Phrase> phrases) {
        this.phrases = phrases;
        // Without this call the list would keep showing rows for the old data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return phrases.size();
    }

    @Override
    public Phrase getItem(int position) {
        return phrases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the phrases' own ids, so they stay stable when the list is replaced.
        return phrases.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; both text views are overwritten, so no old text
        // stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Phrase phrase = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(appSettings.getPromptText(phrase, false));
        ((TextView) row.findViewById(android.R.id.text2)).setText(appSettings.getQuestionText(phrase));
        return row;
    }
}
