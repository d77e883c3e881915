/*
 * Connects the picker's grid and search fields to views found by id in a given root, failing when
 * a required view is missing or of another type; unbind clears both fields and throws if called a
 * second time.
 */
package simply.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import simply.learn.norwegian.R;

public class LanguagePickerActivity_ViewBinding implements Unbinder {
  private LanguagePickerActivity target;

  @UiThread
  public LanguagePickerActivity_ViewBinding(LanguagePickerActivity target, View source) {
    this.target = target;

    // Views are assigned straight to the activity's fields, so those fields cannot be private.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.language_picker_gridView, "field 'gridview'", GridView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.language_picker_search_view, "field 'editSearch'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagePickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.editSearch = null;
  }
}
