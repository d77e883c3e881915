/*
 * A button that measures itself with its width spec in both directions, so its size follows its
 * width.
 */
package simply.learn.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class GridButton extends AppCompatButton {

    public GridButton(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int width, int height) {
        // The height spec is ignored; the width spec is passed for both.
        super.onMeasure(width, width);
    }

    public GridButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
