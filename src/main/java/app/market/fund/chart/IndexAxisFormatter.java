/*
 * Turns an x-axis position into a date label: the float is truncated to an index and checked
 * against count. The AxisPoint label at that index is then formatted by TabListAdapter.formatDate
 * with the stored adapter, and any other position gives an empty string.
 */
package app.market.fund.chart;

import com.github.mikephil.jdstock.formatter.ValueFormatter;

import java.util.List;

import market.chart.pie.model.AxisPoint;

import org.jetbrains.annotations.NotNull;

public final class IndexAxisFormatter extends ValueFormatter {

    public final TabListAdapter data;
    public final int count;
    public final List entries;

    public IndexAxisFormatter(TabListAdapter adapter, int count, List entries) {
        this.data = adapter;
        this.count = count;
        this.entries = entries;
    }

    @Override
    @NotNull
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 2.9 gives 2 and -0.5 gives 0.
        int index = (int) value;

        int total = this.count;
        String str = "";
        if (index >= 0 && total > index) {
            String label = ((AxisPoint)this.entries.get(index)).label;
            str = TabListAdapter.formatDate(this.data, label);
        }
        return str;
    }
}
