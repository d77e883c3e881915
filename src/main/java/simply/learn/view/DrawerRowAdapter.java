package simply.learn.view;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Drawer rows: an icon, given as a resource id, and a title.
 */
class DrawerRowAdapter extends SimpleAdapter {

    DrawerRowAdapter(Context context, List<Map<String, String>> rows, int layout, String[] from, int[] to) {
        super(context, rows, layout, from, to);
    }
}
