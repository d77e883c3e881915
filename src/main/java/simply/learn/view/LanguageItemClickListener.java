/*
 * Returns the tapped language's key to the caller as an OK result and closes the picker.
 */
package simply.learn.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Hands the picked language back to the screen that opened the picker.
 */
class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    final LanguagePickerActivity activity;

    LanguageItemClickListener(LanguagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must index activity.languageItems in the grid's order; the key travels in
        // the "key" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("key", activity.languageItems.get(position).getKey()));
        activity.finish();
    }
}
