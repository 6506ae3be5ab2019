/*
 * Fills twelve cells from a QtBean in getColumnLabels order: six price and volume cells, then
 * turnoverRate, peRatio, currencyCapital, increaseNum, decreaseNum and volomeRatio. Colour calls
 * follow open, high and low against preClose. The last cell, volomeRatio, is compared against the
 * constant "1", and setColumnValues receives the finished list.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 换手率, 市盈率ttm, 流通市值, 涨家数, 跌家数, 量比.
 */
public class TurnoverPeColumns extends StockSummaryPanel {

    public TurnoverPeColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "换手率", "市盈率ttm", "流通市值", "涨家数", "跌家数", "量比"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // values.size() - 1 is the index just appended: 0 for open, 1 for high, and 4 for low,
        // with volume and preClose between them.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("turnoverRate")));

        values.add(formatValue(qtBean.getString("peRatio")));
        values.add(formatValue(qtBean.getString("currencyCapital")));

        // The up and down counts at indices 9 and 10 are shown without any colour call.
        values.add(formatValue(qtBean.getString("increaseNum")));
        values.add(formatValue(qtBean.getString("decreaseNum")));

        values.add(formatValue(qtBean.getString("volomeRatio")));
        // Index 11, the last cell; its reference is the fixed text "1", not preClose.
        applyTrendColor(values.size() - 1, qtBean.getString("volomeRatio"), "1");

        setColumnValues(values);
    }
}
