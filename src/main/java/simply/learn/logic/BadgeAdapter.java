/*
 * Feeds a grid with one cell per Badge constant, in declaration order. The position indexes
 * Badge.values(), and each cell shows the badge's current icon and title, both resolved through
 * the context.
 */
package simply.learn.logic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import simply.learn.model.Badge;
import simply.learn.norwegian.R;

/**
 * One grid cell per badge, with its current (locked or unlocked) icon and its title.
 */
public class BadgeAdapter extends BaseAdapter {

    private final Context context;

    public BadgeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Badge.values().length;
    }

    @Override
    public Badge getItem(int position) {
        // Position must lie in 0..getCount()-1, or the array access throws.
        return Badge.values()[position];
    }

    @Override
    public long getItemId(int position) {
        // Enum order is fixed, so the position serves as a stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and grid_item is inflated only when there is none. Passing
        // false for attach leaves adding the cell to the grid.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        // The icon and title are set on every call, so a recycled cell never keeps the previous
        // badge's content.
        Badge badge = getItem(position);
        ((ImageView) cell.findViewById(R.id.grid_item_icon)).setImageDrawable(badge.getCurrentIcon(context));
        ((TextView) cell.findViewById(R.id.grid_item_title)).setText(badge.getTitle(context));
        return cell;
    }
}
