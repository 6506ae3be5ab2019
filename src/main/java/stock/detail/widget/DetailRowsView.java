/*
 * Builds, in code, a horizontal strip of three equal-width cells, each a label followed by a
 * right-aligned single-line value, 17dp high with 12sp text and label and value colors from
 * resources. The fields expose each cell's label and value for callers to fill. setLineColor later
 * overrides value colors by position.
 */
package stock.detail.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;

import java.util.List;

public class DetailRowsView extends LinearLayout {

    /**
     * Given a 12dp size in the constructor, converted to pixels and truncated to int.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * row1 to row3 sit side by side, not stacked, because this view's orientation is HORIZONTAL.
     */
    public LinearLayout row1;
    public TextView label1;
    public TextView value1;

    public LinearLayout row2;
    public TextView label2;
    public TextView value2;

    public LinearLayout row3;
    public TextView label3;
    public TextView value3;

    public DetailRowsView(Context context) {
        super(context);
        // At density 2.0, for example, 12dp becomes 24.0 and the cast gives 24; fractional pixels
        // are dropped.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);

        setOrientation(HORIZONTAL);
        // Left padding is 0 here because each row adds its own 10dp left padding.
        setPadding(0, ConvertUtils.dpToPx(getContext(), 1), ConvertUtils.dpToPxIfPositive(getContext(), 10), ConvertUtils.dpToPx(getContext(), 1));
        // One height for every row and value cell: 17dp, which is 34px at density 2.0.
        int height = ConvertUtils.dpToPx(getContext(), 17);
        int padding = ConvertUtils.dpToPx(getContext(), 10);
        int padding2 = ConvertUtils.dpToPx(getContext(), 3);
// 第1行
        row1 = new LinearLayout(getContext());
        // Width 0 with weight 1 splits the width left after padding equally among the three rows.
        row1.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        row1.setOrientation(HORIZONTAL);
        row1.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // 3dp top padding and no bottom padding shift the content down inside the 17dp row.
        row1.setPadding(padding, padding2, 0, 0);

        label1 = new TextView(getContext());
        // The label is as wide as its text and as tall as the row.
        label1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label1.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
        label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        value1 = new TextView(getContext());
        // Weight 1 gives the value all the width the label leaves, so values line up at each
        // cell's right edge.
        value1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1));
        value1.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
        value1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        value1.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
        value1.setLines(1);

        row1.addView(label1);
        row1.addView(value1);
        addView(row1);
// 第2行
        row2 = new LinearLayout(getContext());
        // Rows 2 and 3 repeat row1's setup, so a layout change must be made in all three blocks to
        // keep the cells alike.
        row2.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        row2.setOrientation(HORIZONTAL);
        row2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        row2.setPadding(padding, padding2, 0, 0);

        label2 = new TextView(getContext());
        label2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label2.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
        label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        value2 = new TextView(getContext());
        value2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1));
        value2.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
        value2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        value2.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
        value2.setLines(1);

        row2.addView(label2);
        row2.addView(value2);
        addView(row2);
// 第3行
        row3 = new LinearLayout(getContext());
        row3.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        row3.setOrientation(HORIZONTAL);
        row3.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        row3.setPadding(padding, padding2, 0, 0);

        label3 = new TextView(getContext());
        label3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label3.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
        label3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        value3 = new TextView(getContext());
        value3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, 1));
        value3.setTextColor(CommonUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
        value3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        value3.setGravity(Gravity.RIGHT|Gravity.BOTTOM);
        value3.setLines(1);

        row3.addView(label3);
        row3.addView(value3);
        addView(row3);
    }


    /**
     * Static, so a single value is shared by every DetailRowsView rather than held per view.
     */
    public static int rowIndex;

    /**
     * Applies colors by position: entry 0 to value1, entry 1 to value2, entry 2 to value3. Entries
     * past the third are ignored, and a null or empty list changes nothing.
     */
    public void setLineColor(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return;
        }
        // 0 means keep the current color, so [0, c1] leaves value1 as it was and colors value2.
        // Because of this, the fully transparent color int 0 can never be applied.
        if (colors.get(0) != 0) {
            value1.setTextColor(colors.get(0));
        }
        // Size checks stop a shorter list from being read past its end.
        if (colors.size() > 1 && colors.get(1) != 0) {
            value2.setTextColor(colors.get(1));
        }
        if (colors.size() > 2 && colors.get(2) != 0) {
            value3.setTextColor(colors.get(2));
        }
    }
}
