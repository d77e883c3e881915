package simply.learn.logic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import simply.learn.model.Badge;

/**
 * One grid cell per badge.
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
        return Badge.values()[position];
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
