/*
 * Formats left Y-axis labels with the same volume formatting as the bar values; one shared
 * instance serves every chart, since the class holds no state.
 */
package app.market.adapter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import app.prefs.StockUtils2;

public final class BigValueAxisFormatter implements YAxisValueFormatter {
    public static final BigValueAxisFormatter instance = new BigValueAxisFormatter();

    @Override
    public final String getFormattedValue(float value, YAxis axis) {
        String formatVolume = StockUtils2.formatVolume(StockUtils2.formatNumberNoGrouping(value), true);
        return formatVolume;
    }
}
