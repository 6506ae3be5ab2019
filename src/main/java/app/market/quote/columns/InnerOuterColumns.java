/*
 * Fills ten cells from a QtBean in getColumnLabels order: the six price and volume cells, then
 * inTrade, etRatio, amplitude and outTrade. Colour calls follow open, high and low, each against
 * preClose. The etRatio cell at index 7 is coloured by its sign alone, and setColumnValues
 * receives the finished list.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.detail.offer.StockSummaryPanel;
import app.prefs.StockUtils2;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.detail.bean.QtBean;

import java.util.ArrayList;

/**
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 内盘, 委比, 振幅, 外盘.
 */
public class InnerOuterColumns extends StockSummaryPanel {

    public InnerOuterColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{"今开", "最高", "成交量", "昨收", "最低", "成交额",
                "内盘", "委比", "振幅", "外盘"};
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // Each colour call uses values.size() - 1, the index just appended, so it must directly
        // follow its add.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("inTrade")));

        String etRatio = qtBean.getString("etRatio");
        values.add(formatValue(etRatio));
        // For a non-empty etRatio only the leading minus is tested: "-35.2" passes ("0","1"),
        // while "35.2" or "0" passes ("1","0"). An empty ratio is shown without any colour call.
        if (!StockUtils2.isEmptyString(etRatio)) {
            if (etRatio.startsWith("-")) {
                applyTrendColor(values.size() - 1, "0", "1");
            } else {
                applyTrendColor(values.size() - 1, "1", "0");
            }
        }

        // amplitude at index 8 and outTrade at 9 line up with 振幅 and 外盘.
        values.add(formatValue(qtBean.getString("amplitude")));
        values.add(formatValue(qtBean.getString("outTrade")));

        setColumnValues(values);
    }
}
