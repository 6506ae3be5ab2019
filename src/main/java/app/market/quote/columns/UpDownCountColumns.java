/*
 * Fills ten cells from a QtBean: the six price and volume cells, then increaseNum, equalNum,
 * decreaseNum and amplitude, matching getColumnLabels position by position. open, high and low get
 * colour calls against preClose. The counts and amplitude are appended uncoloured before
 * setColumnValues receives the list.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 涨家, 平家, 跌家, 振幅.
 */
public class UpDownCountColumns extends StockSummaryPanel {

    public UpDownCountColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "涨家", "平家", "跌家", "振幅"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // values.size() - 1 gives the slot just appended: 0 here, then 1 for high and 4 for low.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        // The three counts fill indices 6 to 8, in the order 涨家, 平家, 跌家.
        values.add(formatValue(qtBean.getString("increaseNum")));

        values.add(formatValue(qtBean.getString("equalNum")));
        values.add(formatValue(qtBean.getString("decreaseNum")));

        values.add(formatValue(qtBean.getString("amplitude")));

        setColumnValues(values);
    }
}
