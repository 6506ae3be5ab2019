/*
 * Fills twelve cells from a QtBean in getColumnLabels order: six price and volume cells, then
 * turnoverRate, peRatio, marketCapital, volomeRatio, amplitude and currencyCapital. Colour calls
 * follow open, high and low against preClose, and volomeRatio against "1". setColumnValues
 * receives the list once every cell is appended.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 换手率, 市盈率, 总市值, 量比, 振幅, 流通市值.
 */
public class VolumeRatioColumns extends StockSummaryPanel {

    public VolumeRatioColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "换手率", "市盈率", "总市值", "量比", "振幅", "流通市值"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // values.size() - 1 is the slot just appended: 0 for open, 1 for high, and 4 for low.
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
        values.add(formatValue(qtBean.getString("marketCapital")));

        values.add(formatValue(qtBean.getString("volomeRatio")));
        // volomeRatio sits at index 9 under 量比 and is compared with the constant "1" rather than
        // preClose.
        applyTrendColor(values.size() - 1, qtBean.getString("volomeRatio"), "1");

        values.add(formatValue(qtBean.getString("amplitude")));
        // currencyCapital is appended last, at index 11, to match 流通市值 as the final label.
        values.add(formatValue(qtBean.getString("currencyCapital")));

        setColumnValues(values);
    }
}
