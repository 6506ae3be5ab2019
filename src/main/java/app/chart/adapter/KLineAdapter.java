/*
 * Exposes a list of KLineBean items to the chart's DataSetAdapter, which reads the size and the
 * items by position.
 */
package app.chart.adapter;

import app.kchart.adapter.DataSetAdapter;

import com.jd.jr.stock.market.detail.bean.KLineBean;

import java.util.ArrayList;

public class KLineAdapter extends DataSetAdapter {

    public ArrayList<KLineBean> items;

    public KLineAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        // Out-of-range positions return null instead of throwing, so callers must check the
        // result.
        if (items != null && location >= 0 && location < items.size()) {
            return items.get(location);
        }
        return null;
    }
}
