/*
 * Fills eleven cells from a QtBean in the order of getColumnLabels, ending with turnoverRate,
 * highWeek52, marketCapital, amplitude and lowWeek52. open, high and low are the only cells given
 * an applyTrendColor call, each against preClose. setColumnValues receives the list once it is
 * complete.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 换手率, 52周高, 总市值, 振幅, 52周低.
 */
public class HighLowWeek52Columns extends StockSummaryPanel {

    public HighLowWeek52Columns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "换手率", "52周高", "总市值", "振幅", "52周低"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // values.size() - 1 is the slot just added, so the colour calls hit indices 0, 1 and 4,
        // under 今开, 最高 and 最低.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("turnoverRate")));

        values.add(formatValue(qtBean.getString("highWeek52")));
        values.add(formatValue(qtBean.getString("marketCapital")));

        values.add(formatValue(qtBean.getString("amplitude")));
        // Appended after amplitude, so lowWeek52 is index 10 and matches 52周低 as the last label;
        // highWeek52 sits at 7.
        values.add(formatValue(qtBean.getString("lowWeek52")));

        setColumnValues(values);
    }
}
