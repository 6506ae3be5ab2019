/*
 * Shows four price cells from a QtBean. Each of open, high and low is appended, then passed to
 * applyTrendColor with preClose. preClose itself is appended uncoloured as the last cell, and
 * setColumnValues takes the finished list.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 最低, 昨收.
 */
public class PlainOhlcColumns extends StockSummaryPanel {

    public PlainOhlcColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "最低", "昨收"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // The colour index is values.size() - 1, the cell just added: 0 for open, then 1 for high
        // and 2 for low, so add and colour call stay paired.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("preClose")));

        setColumnValues(values);
    }
}
