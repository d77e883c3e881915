/*
 * Feeds the language picker grid from a fixed list of LanguageItem objects. Each cell shows the
 * item's display name and an icon looked up by the item's resource name at run time, so an icon
 * needs only a drawable of the matching name.
 */
package simply.learn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import simply.learn.model.LanguageItem;
import simply.learn.norwegian.R;

/**
 * Grid cells of the language picker: each language's icon over its name.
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
        // The position doubles as the id, since items carry no numeric id.
        return position;
    }

    /**
     * The icon is the drawable the item names, looked up in this app's package.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled cell is reused as is; both views are set again below, so no stale values
        // remain.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        // getIdentifier returns 0 when the package has no drawable of that name.
        LanguageItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.grid_item_icon)).setImageResource(context.getResources().getIdentifier(item.getIconResourceName(), "drawable", context.getPackageName()));
        ((TextView) cell.findViewById(R.id.grid_item_title)).setText(item.getDisplayName());
        return cell;
    }
}
