/*
 * Checks that getDimAmount depends on FLAG_DIM_BEHIND and that forEachPair unpacks each pair into
 * its two values.
 */
package app.graphics.util;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DimAmountAndPairsTest {

    @Test
    public void dimAmountIsScaledOnlyWhenDimmingBehind() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.dimAmount = 0.4f;
        params.flags = FLAG_FULLSCREEN;
        // A dimAmount is set, yet without FLAG_DIM_BEHIND the result is null.
        assertNull(DimAmountKt.getDimAmount(params));
        params.flags |= FLAG_DIM_BEHIND;
        // With the flag, 0.4 is scaled to 0.4 × 255 = 102.
        assertEquals(102f, DimAmountKt.getDimAmount(params), 0.01f);
    }

    @Test
    public void forEachPairPassesBothValuesInOrder() {
        StringBuilder seen = new StringBuilder();
        PairsKt.forEachPair(Arrays.asList(new Pair<>("en", 1), new Pair<>("to", 2)), (first, second) -> {
            seen.append(first).append(second);
            return Unit.INSTANCE;
        });
        // Pairs arrive in list order, first value before second.
        assertEquals("en1to2", seen.toString());
    }
}
