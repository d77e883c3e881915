/*
 * Checks that ViewKt.traverse collects the backgrounds of visible child views and, given bounds,
 * only of those that meet them.
 */
package app.graphics.util;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.graphics.sdk.core.util.model.DrawableEntry;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewKtTest {

    @Test
    public void collectsBackgroundsOfVisibleViewsMeetingTheBounds() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int colour = 1; colour <= 3; colour++) {
            View child = new View(root.getContext());
            // Colours 1 to 3 serve as tags telling the views apart; the third view is GONE.
            child.setBackgroundColor(colour);
            child.setVisibility(colour == 3 ? View.GONE : View.VISIBLE);
            root.addView(child);
        }
        root.layout(0, 0, 100, 100);
        // First child on the left half, second on the right; the gone one is not laid out.
        root.getChildAt(0).layout(0, 0, 50, 100);
        root.getChildAt(1).layout(50, 0, 100, 100);
        List<DrawableEntry> all = new ArrayList<>(), inBounds = new ArrayList<>();
        ViewKt.traverse(root, all, null, null);
        ViewKt.traverse(root, inBounds, new Rect(60, 0, 100, 10), null);
        // The gone view is skipped and the root has no background, leaving two.
        assertEquals(2, all.size());
        // x 60 to 100 meets only the right child, whose colour is 2.
        assertEquals(1, inBounds.size());
        assertEquals(2, ((ColorDrawable) inBounds.get(0).getDrawable()).getColor());
    }
}
