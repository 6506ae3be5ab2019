/*
 * Fills twelve cells from a QtBean in the order of getColumnLabels: six price and volume cells,
 * then turnoverRate, highWeek52, marketCapital, peRatio, lowWeek52 and amplitude. Only open, high
 * and low get an applyTrendColor call, each against preClose. The other nine cells are formatted
 * and appended with no colour.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 换手率, 52周最高, 总市值, 市盈率, 52周最低, 振幅.
 */
public class ExtendedVolumeColumns extends StockSummaryPanel {

    public ExtendedVolumeColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "换手率", "52周最高", "总市值", "市盈率", "52周最低", "振幅"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // The index passed is values.size() - 1, the slot just appended: 0 for open, 1 for high,
        // and 4 for low, since volume and preClose sit between them.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("turnoverRate")));

        // highWeek52 lands at index 7 and lowWeek52 at index 10, under the matching 52周 labels.
        values.add(formatValue(qtBean.getString("highWeek52")));
        values.add(formatValue(qtBean.getString("marketCapital")));

        values.add(formatValue(qtBean.getString("peRatio")));
        values.add(formatValue(qtBean.getString("lowWeek52")));

        values.add(formatValue(qtBean.getString("amplitude")));

        setColumnValues(values);
    }
}
