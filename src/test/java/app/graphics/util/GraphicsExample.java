package app.graphics.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.graphics.sdk.core.json.JsonModel;
import app.graphics.sdk.core.util.model.DrawableEntry;
import app.graphics.sdk.core.util.model.ViewOptions;
import kotlin.Pair;
import kotlin.Unit;

/** Runs the app.graphics.util calls on inputs it builds and prints what they give. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsExample {

    @Test
    public void run() throws Exception {
        Bitmap redBlue = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        redBlue.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) redBlue.setPixel(x, y, Color.RED);
        System.out.println("average of red|blue: " + hex(AverageColorKt.averageColor(redBlue, null, 10, 0)));
        System.out.println("average of its right half: " + hex(AverageColorKt.averageColor(redBlue, new Rect(10, 0, 20, 10), 10, 0)));
        System.out.println("average of a transparent bitmap: " + AverageColorKt.averageColor(Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888), null, 10, 0));

        BitmapDrawable filtered = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), redBlue);
        filtered.setColorFilter(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN));
        System.out.println("average through a green filter: " + hex(AverageColorKt.averageColor(DrawableKt.getCorrectlyColoredBitmap(filtered), null, 10, 0)));
        Drawable vector = RuntimeEnvironment.getApplication().getDrawable(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
        DrawableKt.applyTint(vector, Color.MAGENTA);
        Bitmap arrow = DrawableKt.toBitmap((VectorDrawable) vector);
        System.out.println("back arrow tinted magenta: " + arrow.getWidth() + "x" + arrow.getHeight() + ", average " + hex(AverageColorKt.averageColor(arrow, null, 10, 0)));

        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.GRAY), null, null);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.YELLOW), new BitmapDrawable(null, redBlue), ripple});
        layers.setLayerGravity(1, Gravity.BOTTOM);
        System.out.println("layers (yellow, red|blue bitmap at bottom, ripple): " + describe(DrawableKt.getSimplifiedDrawables(layers, false)));
        System.out.println("ripple: " + describe(DrawableKt.getSimplifiedDrawables(ripple, false)) + ", with percentForRipples: " + describe(DrawableKt.getSimplifiedDrawables(ripple, true)));

        JSONArray array = new JSONArray("[{\"word\":\"hei\"}, \"takk\", 7, {\"word\":\"ja\"}]");
        System.out.println("objects of " + array + ": " + JsonKt.toJsonObjectList(array));
        System.out.println("strings: " + JsonKt.toJsonStringList(array));
        JsonModel word = () -> new JSONObject().put("word", "nei");
        System.out.println("models as JSON: " + JsonKt.toJSONArray(Arrays.asList(word, word)));
        JSONObject hei = array.getJSONObject(0);
        System.out.println("{word:hei} included in itself: " + JsonKt.isIncludedIn(hei, hei) + ", in {word:ja}: " + JsonKt.isIncludedIn(hei, array.getJSONObject(3)) + ", in null: " + JsonKt.isIncludedIn(hei, null));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.dimAmount = 0.6f;
        System.out.println("dim amount without FLAG_DIM_BEHIND: " + DimAmountKt.getDimAmount(params));
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        System.out.println("dim amount 0.6 with FLAG_DIM_BEHIND: " + DimAmountKt.getDimAmount(params));
        PairsKt.forEachPair(Arrays.asList(new Pair<>("en", 1), new Pair<>("to", 2)), (name, number) -> {
            System.out.println("pair: " + name + " = " + number);
            return Unit.INSTANCE;
        });

        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.setBackground(new ColorDrawable(Color.WHITE));
        View left = new View(root.getContext()), right = new View(root.getContext()), hidden = new View(root.getContext());
        left.setBackground(layers);
        right.setBackground(new ColorDrawable(Color.CYAN));
        hidden.setBackground(new ColorDrawable(Color.BLACK));
        hidden.setVisibility(View.GONE);
        root.addView(left, new FrameLayout.LayoutParams(50, 100));
        root.addView(right, new FrameLayout.LayoutParams(50, 100, Gravity.END));
        root.addView(hidden);
        root.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 100, 100);
        List<DrawableEntry> all = new ArrayList<>(), leftHalf = new ArrayList<>();
        ViewKt.traverse(root, all, null, new ViewOptions());
        ViewKt.traverse(root, leftHalf, new Rect(0, 0, 40, 100), new ViewOptions());
        System.out.println("view tree (white; left: layers, right: cyan; black gone): " + describe(all));
        System.out.println("inside the left 40 px: " + describe(leftHalf));
    }

    private static String hex(Integer color) {
        return color == null ? "null" : String.format("#%08X", color);
    }

    private static String describe(List<DrawableEntry> entries) {
        List<String> texts = new ArrayList<>();
        for (DrawableEntry entry : entries) {
            Drawable drawable = entry.getDrawable();
            texts.add((drawable instanceof ColorDrawable ? hex(((ColorDrawable) drawable).getColor()) : drawable.getClass().getSimpleName()) + " gravity " + entry.getGravity());
        }
        return texts.toString();
    }
}
