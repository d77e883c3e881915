/*
 * Reduces a Drawable to a list of DrawableEntry values that hold simple drawables.
 * getSimplifiedDrawables picks a branch by runtime type. Wrappers and state lists recurse into
 * their inner drawable. Bitmaps and vectors become a ColorDrawable of their average colour, and
 * the plain shape types are cloned. A LayerDrawable gives one entry per layer. cloneDrawable,
 * toBitmap and getCorrectlyColoredBitmap are the helpers for those branches, while applyTint
 * stands apart.
 */
package app.graphics.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graphics.sdk.core.util.model.DrawableEntry;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class DrawableKt {

    /**
     * Bit 0 of mask defaults percentForRipples to false.
     */
    public static /* synthetic */ List getSimplifiedDrawables$default(Drawable receiver, boolean percentForRipples, int mask, Object marker) {
        if ((mask & 1) != 0) {
            percentForRipples = false;
        }
        return getSimplifiedDrawables(receiver, percentForRipples);
    }

    public static final List<DrawableEntry> getSimplifiedDrawables(final Drawable receiver, boolean percentForRipples) {
        DrawableEntry createdEntry;

        // The ripple check must come before the LayerDrawable branch, because RippleDrawable is a
        // LayerDrawable subclass and would otherwise be split into its layers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && receiver instanceof RippleDrawable) {
            if (percentForRipples) {
                Drawable clone = cloneDrawable(receiver);
                if (clone == null) {
                    return CollectionsKt.emptyList();
                }
                createdEntry = new DrawableEntry(clone, null, false, 6, null);
                return CollectionsKt.listOf(createdEntry);
            } else {
                return CollectionsKt.emptyList();
            }
        }

        // InsetDrawable.getDrawable exists only from API 23. On older versions an inset falls
        // through to the final branch and yields an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && receiver instanceof InsetDrawable) {
            Drawable drawable = ((InsetDrawable) receiver).getDrawable();
            if (drawable != null) {
                // Recursing with mask 1 resets percentForRipples to false, so a ripple nested in
                // an inset yields an empty list even when the caller passed true.
                List<DrawableEntry> simplifiedDrawables = getSimplifiedDrawables$default(drawable, false, 1, null);
                if (simplifiedDrawables != null) return simplifiedDrawables;
            }

            return CollectionsKt.emptyList();
        }

        if (receiver instanceof StateListDrawable) {
            // Only the drawable for the current state is simplified, and the other states are
            // ignored.
            Drawable current = ((StateListDrawable) receiver).getCurrent();
            if (current == null) {
                return CollectionsKt.emptyList();
            }
            return getSimplifiedDrawables$default(current, false, 1, null);
        } else if (receiver instanceof BitmapDrawable) {
            // Mask 7 samples the whole bitmap on a 10 by 10 grid with no padding, which gives at
            // most 100 pixels. The bitmap already has any colour filter applied. A null result
            // means every sampled pixel was fully transparent.
            Integer color = AverageColorKt.averageColor$default(getCorrectlyColoredBitmap((BitmapDrawable) receiver), null, 0, 0, 7, null);
            if (color == null) {
                return CollectionsKt.emptyList();
            }

            ColorDrawable colorDrawable = new ColorDrawable(color);
            // The bitmap's gravity is kept so that the single colour can still be placed the way
            // the bitmap was.
            Integer gravity = ((BitmapDrawable) receiver).getGravity();

            createdEntry = new DrawableEntry(colorDrawable, gravity, false, 4, null);
            return CollectionsKt.listOf(createdEntry);
        } else if (receiver instanceof ColorDrawable || receiver instanceof GradientDrawable || receiver instanceof ShapeDrawable || receiver instanceof NinePatchDrawable) {
            // The cloned drawable shares the original's constant state. A drawable with no
            // constant state gives a null clone and so no entry.
            Drawable cloneDrawable = cloneDrawable(receiver);
            if (cloneDrawable == null) {
                return CollectionsKt.emptyList();
            }
            createdEntry = new DrawableEntry(cloneDrawable, null, false, 6, null);
            return CollectionsKt.listOf(createdEntry);
        } else if (receiver instanceof DrawerArrowDrawable) {
            // A drawer arrow is reduced to the single colour of its paint.
            Paint drawablePaint = ((DrawerArrowDrawable) receiver).getPaint();
            Intrinsics.checkExpressionValueIsNotNull(drawablePaint, "this.paint");

            ColorDrawable colorDrawable = new ColorDrawable(drawablePaint.getColor());
            createdEntry = new DrawableEntry(colorDrawable, null, false, 6, null);

            return CollectionsKt.listOf(createdEntry);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && receiver instanceof VectorDrawable) {
            // The vector is rendered at its intrinsic size so that its pixels can be averaged like
            // a bitmap's.
            Bitmap bitmap = toBitmap((VectorDrawable) receiver);
            if (bitmap != null) {
                Integer averageColor = AverageColorKt.averageColor$default(bitmap, null, 0, 0, 7, null);

                if (averageColor != null) {
                    ColorDrawable colorDrawable = new ColorDrawable(averageColor);
                    createdEntry = new DrawableEntry(colorDrawable, null, false, 6, null);
                    return CollectionsKt.listOf(createdEntry);
                }
            }

            return CollectionsKt.emptyList();
        } else if (receiver instanceof LayerDrawable) {
            ArrayList entries = new ArrayList();
            Drawable toUse;
            Iterable layerIndices = RangesKt.until(0, ((LayerDrawable) receiver).getNumberOfLayers());

            Iterator iterator = layerIndices.iterator();

            while (iterator.hasNext()) {
                int layerIndex = ((IntIterator) iterator).nextInt();
                Drawable layerDrawable = ((LayerDrawable) receiver).getDrawable(layerIndex);

                if (layerDrawable != null) {
                    // Each layer is cloned before recursion, so the clone starts with the layer's
                    // bounds.
                    toUse = cloneDrawable(layerDrawable);
                } else {
                    toUse = null;
                }

                if (toUse != null) {
                    List<DrawableEntry> simplifiedData = getSimplifiedDrawables$default(toUse, false, 1, null);
                    // Only the first entry of each layer is kept, so a nested LayerDrawable
                    // contributes just its first layer.
                    DrawableEntry firstEntry = CollectionsKt.firstOrNull(simplifiedData);
                    if (firstEntry != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // From API 23 the layer's gravity overwrites whatever gravity the
                            // inner entry had. Below that, an entry keeps its own gravity, such as
                            // a bitmap's.
                            firstEntry.setGravity(Integer.valueOf(((LayerDrawable) receiver).getLayerGravity(layerIndex)));
                        }

                        entries.add(firstEntry);
                    }
                }
            }

            // Layers that produce no entry are skipped. Three layers with an empty middle one give
            // two entries, still in layer order.
            return entries;
        } else {
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Returns a fresh drawable built from the receiver's constant state, or null when the receiver
     * has none. Bounds belong to the drawable instance rather than the constant state, so they are
     * copied across.
     */
    public static final Drawable cloneDrawable(Drawable receiver) {
        Drawable.ConstantState constantState = receiver.getConstantState();
        if (constantState != null) {
            Drawable drawable = constantState.newDrawable();

            if (drawable != null) {
                drawable.setBounds(receiver.getBounds());
            }

            return drawable;
        } else {
            return null;
        }
    }

    /**
     * Draws the vector into a new ARGB_8888 bitmap of its intrinsic size. This resets the
     * receiver's own bounds to that size as a side effect.
     */
    public static final Bitmap toBitmap(VectorDrawable receiver) {
        Bitmap bitmap = Bitmap.createBitmap(receiver.getIntrinsicWidth(), receiver.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        receiver.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        receiver.draw(canvas);
        return bitmap;
    }

    /**
     * Returns pixels as they would appear on screen. When a colour filter is set, the bitmap is
     * redrawn into a new ARGB_8888 copy through a Paint that carries the filter. Otherwise the
     * drawable's own bitmap is returned. Before API 21 the filter cannot be read, so it is
     * ignored.
     */
    public static final Bitmap getCorrectlyColoredBitmap(BitmapDrawable receiver) {
        ColorFilter filter;
        Bitmap originalBitmap;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filter = receiver.getColorFilter();
        } else {
            filter = null;
        }

        originalBitmap = receiver.getBitmap();

        if (filter != null) {
            Paint paint = new Paint();
            paint.setColorFilter(filter);
            Bitmap filteredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(filteredBitmap);
            canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);

            return filteredBitmap;
        }

        return originalBitmap;
    }

    /**
     * From API 21 the tint goes straight onto the receiver. Earlier versions tint the wrapper that
     * DrawableCompat.wrap returns.
     */
    public static final void applyTint(Drawable receiver, @ColorInt int tintColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            receiver.setTint(tintColor);
        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(receiver), tintColor);
        }
    }
}
