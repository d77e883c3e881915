package simply.learn.logic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import simply.learn.model.AppVariant;
import simply.learn.model.LanguageItem;

/**
 * One grid cell per other language app.
 */
public class OtherAppsAdapter extends BaseAdapter {

    private final List<LanguageItem> items;

    public OtherAppsAdapter(Context context, List<LanguageItem> items, AppLauncher launcher, AppVariant current) {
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
