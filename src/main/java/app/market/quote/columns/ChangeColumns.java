/*
 * Fills eight cells from a QtBean, matching getColumnLabels position by position. open, high and
 * low are colour-checked against preClose at indices 0, 1 and 4. The change amount and change
 * range at indices 6 and 7 are both checked against "0", and setColumnValues receives the finished
 * list.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 涨跌额, 涨跌幅.
 */
public class ChangeColumns extends StockSummaryPanel {

    public ChangeColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "涨跌额", "涨跌幅"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("change")));
        applyTrendColor(values.size() - 1, qtBean.getString("change"), "0");

        values.add(formatValue(qtBean.getString("changeRange")));
        // The range cell at index 7 passes change, not changeRange, as its compared value, so both
        // cells take their colour from the same field: with change "-0.30" and range "-1.2%", both
        // are judged on "-0.30".
        applyTrendColor(values.size() - 1, qtBean.getString("change"), "0");

        setColumnValues(values);
    }
}
