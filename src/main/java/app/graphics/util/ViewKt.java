package app.graphics.util;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.graphics.sdk.core.util.model.ViewOptions;

public final class ViewKt {

    /**
     * Adds the simplified background drawables of each visible view that meets the bounds (every
     * visible view with null bounds) to the list, walking children through ChildApplier.
     */
    public static final void traverse(View receiver, List list, Rect bounds, ViewOptions options) {
        if (receiver.getVisibility() != View.VISIBLE) return;
        Rect rect = new Rect();
        if (bounds != null && !(receiver.getGlobalVisibleRect(rect) && Rect.intersects(bounds, rect))) return;
        Drawable background = receiver.getBackground();
        if (background != null) {
            list.addAll(DrawableKt.getSimplifiedDrawables$default(background, false, 1, null));
        }
        if (receiver instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) receiver;
            ChildApplier applier = new ChildApplier(list, bounds, options);
            for (int i = 0; i < group.getChildCount(); i++) {
                applier.invoke(group.getChildAt(i));
            }
        }
    }
}
