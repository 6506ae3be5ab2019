/*
 * Exposes a list of MinLineBean items to the chart's DataSetAdapter by count and position.
 */
package app.chart.adapter;

import app.kchart.adapter.DataSetAdapter;

import com.jd.jr.stock.market.detail.bean.MinLineBean;

import java.util.ArrayList;

public class MinLineAdapter extends DataSetAdapter {

    public ArrayList<MinLineBean> items;

    public MinLineAdapter() {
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
