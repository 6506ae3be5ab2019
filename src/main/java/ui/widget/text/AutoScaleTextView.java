/*
 * Shrinks a single-line text one pixel at a time until it fits the width inside the padding,
 * stopping at half the size the view had when it was built. fitText runs after each layout and
 * after each text change. It measures with a copy of the view's paint, so the view is only changed
 * once, at the end.
 */
package ui.widget.text;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字放不下时缩小字号，最小到原字号的一半
 */
public class AutoScaleTextView extends AppCompatTextView {

    private final Paint measurePaint = new Paint();
    private float maxTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is in pixels and is taken only here, so it stays the upper limit and text can
        // grow back to it when it gets shorter. Calls from the super constructor run before this
        // line, with a width of 0, and return early.
        maxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // For example, with a maximum of 40 px the loop stops at 20 px even if the text is still
        // too wide, because the condition requires size to be above 20.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Setting the size requests a new layout, which runs fitText again; this check means the
        // second pass finds the same size and stops.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
