/*
 * Formats X-axis labels by returning each label string unchanged. The adapter passed to the
 * constructor is not kept.
 */
package app.market.adapter;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisLabelFormatter implements XAxisValueFormatter {
    public XAxisLabelFormatter(HshkAdapter hshkAdapter) {
    }

    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        return original;
    }
}
