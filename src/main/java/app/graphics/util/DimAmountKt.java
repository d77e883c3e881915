package app.graphics.util;

import android.view.WindowManager;

public final class DimAmountKt {
    // Dim amount scaled to 0..255, or null when dimming behind is off
    public static final Float getDimAmount(WindowManager.LayoutParams receiver) {
        // The flag is tested by masking so other flags set alongside it do not matter.
        if ((receiver.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND) {
            return Float.valueOf(255 * receiver.dimAmount);
        } else {
            return null;
        }
    }
}
