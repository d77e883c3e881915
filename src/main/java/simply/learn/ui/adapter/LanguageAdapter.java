package simply.learn.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import simply.learn.model.LanguageItem;

/**
 * Grid cells of the language picker.
 */
public class LanguageAdapter extends BaseAdapter {

    private final List<LanguageItem> items;

    public LanguageAdapter(List<LanguageItem> items, String mode) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LanguageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
