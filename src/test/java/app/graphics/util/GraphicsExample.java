/*
 * Each section builds a small input, passes it to one group of calls (average colour, drawable
 * colouring and flattening, JSON lists and inclusion, dim amount and pairs, view traversal) and
 * prints a label with the result; nothing is asserted. Colours print as eight-digit ARGB hex.
 */
package app.graphics.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.FrameLayout;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import app.graphics.sdk.core.json.JsonModel;
import app.graphics.sdk.core.util.model.*;
import kotlin.Pair;
import kotlin.Unit;

/** Runs the app.graphics.util calls on inputs it builds and prints what they give. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap redBlue = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        redBlue.eraseColor(Color.BLUE);
        // Blue everywhere, then the left 10 columns red: two equal opaque halves.
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) redBlue.setPixel(x, y, Color.RED);
        print("red|blue average", avg(redBlue, null));
        print("right half", avg(redBlue, new Rect(10, 0, 20, 10)));
        BitmapDrawable filtered = new BitmapDrawable(null, redBlue);
        // SRC_IN keeps each pixel's alpha and takes the filter's colour, so this fully opaque
        // image drawn through it is all green.
        filtered.setColorFilter(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN));
        print("through a green filter", avg(DrawableKt.getCorrectlyColoredBitmap(filtered), null));
        // mutate gives the arrow its own state, so tinting it leaves other uses of the same
        // resource alone.
        Drawable arrow = context.getDrawable(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
        DrawableKt.applyTint(arrow, Color.MAGENTA);
        print("back arrow tinted magenta", avg(DrawableKt.toBitmap((VectorDrawable) arrow), null));

        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.GRAY), null, null);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.YELLOW), new BitmapDrawable(null, redBlue), ripple});
        layers.setLayerGravity(1, Gravity.BOTTOM);
        // describe casts each entry's drawable to ColorDrawable, so it expects only solid entries;
        // the ripple is dropped without percentForRipples.
        print("layers (yellow, red|blue at bottom, ripple)", describe(DrawableKt.getSimplifiedDrawables(layers, false)));
        print("ripple", DrawableKt.getSimplifiedDrawables(ripple, false));
        print("with percentForRipples", DrawableKt.getSimplifiedDrawables(ripple, true).get(0).getDrawable().getClass().getSimpleName());

        JSONArray array = new JSONArray("[{\"word\":\"hei\"}, \"takk\", 7, {\"word\":\"ja\"}]");
        // Only the two objects are kept; the string and the number are skipped.
        print("objects of " + array, JsonKt.toJsonObjectList(array));
        // Each element as its JSON text, the 7 included as "7".
        print("strings", JsonKt.toJsonStringList(array));
        JsonModel word = () -> "nei";
        print("two models", JsonKt.toJSONArray(Arrays.asList(word, word)));
        JSONObject hei = array.getJSONObject(0);
        // Same key but another value, so false.
        print("{word:hei} in {word:ja}", JsonKt.isIncludedIn(hei, array.getJSONObject(3)));
        print("in null", JsonKt.isIncludedIn(hei, null));

        WindowManager.LayoutParams window = new WindowManager.LayoutParams();
        window.dimAmount = 0.6f;
        print("dim 0.6, no FLAG_DIM_BEHIND", DimAmountKt.getDimAmount(window));
        window.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0.6 × 255 = 153 once the flag is set.
        print("with it", DimAmountKt.getDimAmount(window));
        PairsKt.forEachPair(Arrays.asList(new Pair<>("en", 1), new Pair<>("to", 2)), (name, number) -> {
            print("pair " + name, number);
            return Unit.INSTANCE;
        });

        FrameLayout root = new FrameLayout(context);
        View left = new View(context), right = new View(context);
        root.setBackgroundColor(Color.WHITE);
        left.setBackground(layers);
        right.setBackgroundColor(Color.CYAN);
        root.addView(left);
        root.addView(right);
        // Views are laid out by hand, as nothing else measures them here: root 100 × 100, left and
        // right each 50 px wide.
        root.layout(0, 0, 100, 100);
        left.layout(0, 0, 50, 100);
        right.layout(50, 0, 100, 100);
        print("views (white; left 50 px: layers, right: cyan)", walk(root, null));
        // The cyan view starts at x = 50, outside these bounds.
        print("inside the left 40 px", walk(root, new Rect(0, 0, 40, 100)));
    }

    private static void print(String what, Object result) {
        System.out.println(what + ": " + result);
    }

    private static String avg(Bitmap bitmap, Rect bounds) {
        return hex(AverageColorKt.averageColor(bitmap, bounds, 10, 0));
    }

    private static List<String> walk(View root, Rect bounds) {
        List<DrawableEntry> entries = new ArrayList<>();
        ViewKt.traverse(root, entries, bounds, new ViewOptions());
        return describe(entries);
    }

    private static String hex(int color) {
        // Alpha comes first, as in #FFFF0000 for opaque red.
        return String.format("#%08X", color);
    }

    private static List<String> describe(List<DrawableEntry> entries) {
        List<String> texts = new ArrayList<>();
        for (DrawableEntry e : entries) texts.add(hex(((ColorDrawable) e.getDrawable()).getColor()) + " gravity " + e.getGravity());
        return texts;
    }
}
