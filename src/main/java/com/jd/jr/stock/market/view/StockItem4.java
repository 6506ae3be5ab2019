/*
 * Builds a horizontal row of four equal-width TextViews, a name followed by three values. The
 * class has only one setter, setName; callers write the value cells directly through the public
 * fields.
 */
package com.jd.jr.stock.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行标签：名称加至多三个数值（valueText 即第一个数值，secondValueText 即第二个）
 */
public class StockItem4 extends LinearLayout {

    public final TextView nameText;
    public final TextView firstValueView;
    public final TextView secondValueView;
    public final TextView thirdValueView;
    public final TextView valueText;
    public final TextView secondValueText;

    public StockItem4(Context context) {
        this(context, null);
    }

    public StockItem4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameText = addText(context);
        firstValueView = addText(context);
        secondValueView = addText(context);
        thirdValueView = addText(context);
        // These are aliases, not extra views: writing through valueText or firstValueView changes
        // the same on-screen cell, and the row has four children in all.
        valueText = firstValueView;
        secondValueText = secondValueView;
    }

    private TextView addText(Context context) {
        TextView text = new TextView(context);
        // Width 0 with weight 1 gives each of the four cells a quarter of the row.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return text;
    }

    public void setName(String name) {
        nameText.setText(name);
    }
}
