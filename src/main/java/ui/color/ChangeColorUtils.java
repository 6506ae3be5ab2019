/*
 * Picks a color for a price change by its sign: red above zero, green below, the level-one text
 * color at zero. The string form parses the text first and then uses the same rule, and
 * setChangeTextColor applies the result to a view.
 */
package ui.color;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jd.jr.stock.market.R;

/**
 * 涨跌颜色：涨红、跌绿、平为正文色
 */
public class ChangeColorUtils {

    public static int getChangeColor(Context context, double change) {
        // NaN is neither above nor below zero, so it gets the flat color.
        int colorRes = change > 0 ? R.color.shhxj_color_red : change < 0 ? R.color.shhxj_color_green : R.color.shhxj_color_level_one;
        return ContextCompat.getColor(context, colorRes);
    }

    /** 涨跌值为文字，如 "+1.23%"、"-0.5"；不是数字时按平处理 */
    public static int getChangeColorFromString(Context context, String change) {
        double value = 0;
        if (change != null) {
            try {
                // "+1,234.5%" becomes "+1234.5", which parseDouble accepts, giving 1234.5 and red;
                // text such as "--" throws and falls back to 0.
                value = Double.parseDouble(change.trim().replace("%", "").replace(",", ""));
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        return getChangeColor(context, value);
    }

    public static void setChangeTextColor(Context context, TextView textView, double change) {
        // A null view is skipped without error.
        if (textView != null) {
            textView.setTextColor(getChangeColor(context, change));
        }
    }
}
