/*
 * Shows four price cells from a QtBean. open, high and low are each appended and then
 * colour-checked against preClose. preClose is appended last without a colour call, and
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
 * Basic columns: 今开, 最高, 最低, 昨收.
 */
public class BasicOhlcColumns extends StockSummaryPanel {

    public BasicOhlcColumns(Context context, DetailState state, View rootView) {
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
        // values.size() - 1 is the index just appended, so open is 0, high 1 and low 2; each
        // colour call must directly follow its own add.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("preClose")));

        setColumnValues(values);
    }
}
