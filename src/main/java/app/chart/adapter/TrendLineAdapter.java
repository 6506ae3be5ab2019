/*
 * Exposes a list of ITrendLine items to the chart's DataSetAdapter by count and position.
 */
package app.chart.adapter;

import app.kchart.adapter.DataSetAdapter;

import com.jd.jr.stock.kchart.inter.entity.ITrendLine;

import java.util.ArrayList;

public class TrendLineAdapter extends DataSetAdapter {

    public ArrayList<ITrendLine> items;

    public TrendLineAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        // No range check here, so ArrayList.get throws for positions outside 0..size-1.
        return items.get(location);
    }
}
