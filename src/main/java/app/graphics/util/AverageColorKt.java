package app.graphics.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.ColorInt;

import kotlin.ranges.RangesKt;

public final class AverageColorKt {

    /**
     * Bit 0 of mask defaults bounds to null (whole bitmap), bit 1 defaults gridSize to 10, bit 2
     * defaults padding to 0; 7 takes all three defaults.
     */
    public static /* synthetic */ Integer averageColor$default(Bitmap receiver, Rect bounds, int gridSize, int padding, int mask, Object marker) {
        if ((mask & 1) != 0) {
            bounds = null;
        }
        if ((mask & 2) != 0) {
            gridSize = 10;
        }
        if ((mask & 4) != 0) {
            padding = 0;
        }
        return averageColor(receiver, bounds, gridSize, padding);
    }

    @ColorInt
    public static final Integer averageColor(Bitmap receiver, Rect bounds, int targetSize, int offset) {
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        int count = 0;
        // Step between samples, e.g. a 105 px wide bitmap with offset 0 and targetSize 10 gives 10
        // px. A targetSize of 0 here throws ArithmeticException.
        int width = ((bounds != null ? bounds.width() : receiver.getWidth()) - offset * 2) / targetSize;
        int height = ((bounds != null ? bounds.height() : receiver.getHeight()) - offset * 2) / targetSize;
        // Bitmaps smaller than the grid give a step of 0, which is raised to 1 so samples still
        // advance.
        int widthFinal = RangesKt.coerceAtLeast(width, 1);
        int heightFinal = RangesKt.coerceAtLeast(height, 1);

        // Samples a targetSize x targetSize grid of pixels, skipping fully transparent ones
        for (int i = 0; i < targetSize; i++) {
            for (int j = 0; j < targetSize; j++) {
                try {
                    // Sample points that fall outside the bitmap make getPixel throw; the catch
                    // drops them instead of failing the whole average.
                    int p = receiver.getPixel(offset + i * widthFinal + (bounds != null ? bounds.left : 0), offset + j * heightFinal + (bounds != null ? bounds.top : 0));
                    if (Color.alpha(p) != 0) {
                        rSum += Color.red(p);
                        gSum += Color.green(p);
                        bSum += Color.blue(p);

                        count++;
                    }
                } catch (Exception e) {
                    // In case the coordinates are outside of the defined bounds
                }
            }
        }

        // Null when every sample was transparent or out of range, which also avoids dividing by
        // zero below.
        if (count == 0) {
            return null;
        }

        // The result is always fully opaque; alpha is not averaged.
        return Color.rgb(rSum / count, gSum / count, bSum / count);
    }
}
