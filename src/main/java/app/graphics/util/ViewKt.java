package app.graphics.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.graphics.sdk.core.util.model.ViewOptions;

public final class ViewKt {

    /**
     * Collects the simplified background drawables of a shown view that lies inside the bounds
     * (all of them with null bounds), then walks its children.
     */
    public static final void traverse(View receiver, List list, Rect bounds, ViewOptions options) {
        if (!receiver.isShown()) return;
        Rect rect = new Rect();
        receiver.getGlobalVisibleRect(rect);
        if (bounds != null && !Rect.intersects(bounds, rect)) return;
        if (receiver.getBackground() != null) {
            list.addAll(DrawableKt.getSimplifiedDrawables(receiver.getBackground(), false));
        }
        if (receiver instanceof ViewGroup) {
            ChildApplier applier = new ChildApplier(list, bounds, options);
            for (int i = 0; i < ((ViewGroup) receiver).getChildCount(); i++) {
                applier.invoke(((ViewGroup) receiver).getChildAt(i));
            }
        }
    }
}
