/*
 * Checks how getSimplifiedDrawables flattens layer, ripple and state-list drawables into
 * DrawableEntry lists.
 */
package app.graphics.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.*;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.graphics.sdk.core.util.model.DrawableEntry;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DrawableKtTest {

    @Test
    public void layersGiveSolidEntriesWithLayerGravityAndRipplesNeedPercent() {
        Bitmap green = Bitmap.createBitmap(new int[]{Color.GREEN}, 1, 1, Bitmap.Config.ARGB_8888);
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.GRAY), null, null);
        // Three layers: a red colour, a one-pixel green bitmap and a ripple; only the bitmap layer
        // is given a gravity.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.RED), new BitmapDrawable(null, green), ripple});
        layers.setLayerGravity(1, Gravity.TOP);
        // The nested ripple is dropped even with percentForRipples.
        List<DrawableEntry> entries = DrawableKt.getSimplifiedDrawables(layers, true);
        assertEquals(2, entries.size());
        assertEquals(Color.RED, ((ColorDrawable) entries.get(0).getDrawable()).getColor());
        // The single-pixel bitmap comes back as a ColorDrawable of its pixel's colour.
        assertEquals(Color.GREEN, ((ColorDrawable) entries.get(1).getDrawable()).getColor());
        // The layer's gravity is carried onto its entry.
        assertEquals(Gravity.TOP, (int) entries.get(1).getGravity());
        // A ripple on its own gives nothing without percentForRipples.
        assertTrue(DrawableKt.getSimplifiedDrawables(ripple, false).isEmpty());
        // With it, the ripple itself is kept as the entry's drawable.
        assertTrue(DrawableKt.getSimplifiedDrawables(ripple, true).get(0).getDrawable() instanceof RippleDrawable);
    }

    @Test
    public void stateListWithoutAMatchingStateGivesNothing() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.RED));
        // The only state is pressed, which the drawable is not in, so no entry results.
        assertTrue(DrawableKt.getSimplifiedDrawables(states, false).isEmpty());
    }
}
