/*
 * Bar dataset that colours each bar and its value label by the sign of the number stored as the
 * entry's data object, not by its y value. Both lookups pick from the inherited colour list: index
 * 0 for negative, 1 for positive or out-of-range, and 2 for zero, so that list needs at least
 * three colours.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class ColoredBarDataSet extends BarDataSet {

    /**
     * Same list that was passed to the constructor; both colour lookups read it by index.
     */
    public List<BarEntry> entries;

    public ColoredBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        entries = yVals;
    }

    @Override

    public int getColor(int index) {
        if (entries == null || index >= entries.size()) {
            return mColors.get(1);
        }
        // The data object must be a Float; for example, data -1.5f gives mColors.get(0) and 0f
        // gives mColors.get(2).
        float value = (float) entries.get(index).getData();
        if (value > 0) {
            return mColors.get(1);
        } else if (value < 0) {
            return mColors.get(0);
        } else {
            return mColors.get(2);
        }
    }

    @Override
    public int getValueTextColor(int index) {
        // Follows the same rule as getColor, so each value label matches its bar.
        if (entries == null || index >= entries.size()) {
            return mColors.get(1);
        }
        float value = (float) entries.get(index).getData();
        if (value > 0) {
            return mColors.get(1);
        } else if (value < 0) {
            return mColors.get(0);
        } else {
            return mColors.get(2);
        }
    }

}
