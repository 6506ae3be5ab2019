/*
 * Formats bar chart values as compact volume text: the float is first written without grouping
 * separators, then passed through the shared volume formatter with its flag set to true.
 */
package app.market.adapter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.StockUtils2;

public final class BarValueFormatter implements ValueFormatter {
    @Override
    @NotNull
    public String getFormattedValue(float value, @Nullable Entry entry, int dataSetIndex, @Nullable ViewPortHandler viewPortHandler) {
        String formatVolume = StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(value), true);
        return formatVolume;
    }
}
