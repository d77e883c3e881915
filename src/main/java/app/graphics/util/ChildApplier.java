/*
 * Bundles a list, a bounds rectangle and view options into a one-argument Kotlin function, so that
 * every view passed to invoke is traversed with the same three values.
 */
package app.graphics.util;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

import app.graphics.sdk.core.util.model.ViewOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Runs ViewKt.traverse on each child view it is given
public final class ChildApplier extends Lambda implements Function1 {

    public final List list;

    public final Rect bounds;

    public final ViewOptions options;

    public final void applyTo(View child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        ViewKt.traverse(child, this.list, this.bounds, this.options);
    }

    public ChildApplier(List list, Rect bounds, ViewOptions options) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.list = list;
        this.bounds = bounds;
        this.options = options;
    }

    @Override
    public Object invoke(Object view) {
        // A non-View argument fails this cast, and a null one fails the not-null check in applyTo.
        this.applyTo((View) view);
        return Unit.INSTANCE;
    }
}
