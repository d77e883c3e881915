/*
 * Checks averageColor on a 20 by 10 bitmap whose left half is red, top right blue and bottom right
 * transparent.
 */
package app.graphics.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AverageColorKtTest {

    @Test
    public void averagesOpaqueSamplesOfTheBoundsOrGivesNull() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 10; y++) bitmap.setPixel(x, y, x < 10 ? Color.RED : y < 5 ? Color.BLUE : Color.TRANSPARENT);
        // Transparent pixels are left out, so red makes up two thirds of what counts: 255 × 2/3 =
        // 170 red and 255/3 = 85 blue.
        assertEquals(Color.rgb(170, 0, 85), (int) AverageColorKt.averageColor(bitmap, null, 10, 0));
        assertEquals(Color.BLUE, (int) AverageColorKt.averageColor(bitmap, new Rect(10, 0, 20, 5), 10, 0));
        // A 3 px wide area smaller than the grid: steps of 1, samples past it dropped.
        assertEquals(Color.RED, (int) AverageColorKt.averageColor(bitmap, new Rect(7, 7, 10, 10), 10, 0));
        // Bounds holding only transparent pixels give null.
        assertNull(AverageColorKt.averageColor(bitmap, new Rect(10, 5, 20, 10), 10, 0));
    }
}
