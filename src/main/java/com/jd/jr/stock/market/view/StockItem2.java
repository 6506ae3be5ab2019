/*
 * Builds a horizontal row of three equal-width TextViews in code: a name followed by two values.
 * Setters write the text and, for the two value-and-color setters, a text color. The constructor
 * adds the views in a fixed order, so nameText, firstValueText and secondValueText are the first,
 * second and third children.
 */
package com.jd.jr.stock.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 一行标签：名称加两个数值
 */
public class StockItem2 extends LinearLayout {

    public final TextView nameText;
    public final TextView firstValueText;
    public final TextView secondValueText;

    public StockItem2(Context context) {
        this(context, null);
    }

    public StockItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameText = addText(context);
        firstValueText = addText(context);
        secondValueText = addText(context);
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        // Width 0 with weight 1 splits the row into equal thirds regardless of how long each text
        // is.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    /**
     * Writes the first value cell without touching its color, unlike setFirstValue.
     */
    public void setValue(String value) {
        firstValueText.setText(value);
    }

    public void setFirstValue(String value, int colorRes) {
        firstValueText.setText(value);
        // colorRes must be a color resource id; ContextCompat resolves it against this view's
        // context and throws if no such resource exists.
        firstValueText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setSecondValue(String value, int colorRes) {
        secondValueText.setText(value);
        secondValueText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
