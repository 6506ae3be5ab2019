/*
 * Fills a quote-summary panel with 21 cells from a QtBean, or 23 when state.expanded or
 * state.collapsed is set. Labels and values are built separately, and both test those flags, so
 * they match in count only if the flags hold still between the two calls. Values are appended in
 * label order. Price-like cells get an applyTrendColor call right after being appended, and
 * setColumnValues hands the finished list to the base panel.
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
 * Columns: 今开, 最高, 成交量, 昨收, 最低, 成交额, 市盈率ttm, 换手率, 总市值, 市盈率动, 量比,
 * 流通市值, 市盈率静, 委比, 市净率, 内盘, 涨停价, 均价, 外盘, 跌停价, 振幅;
 * 盘后量 and 盘后额 are added when the state is expanded or collapsed.
 */
public class AfterHoursColumns extends StockSummaryPanel {

    public AfterHoursColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        // fillColumns repeats this two-flag test; if the two results differ, labels and values
        // differ in count by two.
        boolean isExpandOrCollapse = (state.expanded || state.collapsed);

        if (!isExpandOrCollapse) {
            return new String[]{
                    "今开", "最高", "成交量", "昨收", "最低", "成交额",
                    "市盈率ttm", "换手率", "总市值", "市盈率动", "量比",
                    "流通市值", "市盈率静", "委比", "市净率", "内盘",
                    "涨停价", "均价", "外盘", "跌停价", "振幅"
            };
        } else {
            return new String[]{
                    "今开", "最高", "成交量", "昨收", "最低", "成交额",
                    "市盈率ttm", "换手率", "总市值", "市盈率动", "量比",
                    "流通市值", "市盈率静", "委比", "市净率", "内盘",
                    "涨停价", "均价", "外盘", "跌停价", "振幅", "盘后量", "盘后额"
            };
        }
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        // List position is column position: each applyTrendColor call uses values.size() - 1, the
        // index just appended (after open, size 1 gives index 0).
        ArrayList<String> values = new ArrayList<>();
        values.add(formatValue(qtBean.getString("open")));
        // open, high and low are each passed with preClose; the cells between them get no colour
        // call.
        applyTrendColor(values.size() - 1, qtBean.getString("open"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("high")));
        applyTrendColor(values.size() - 1, qtBean.getString("high"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("volume")));
        values.add(formatValue(qtBean.getString("preClose")));

        values.add(formatValue(qtBean.getString("low")));
        applyTrendColor(values.size() - 1, qtBean.getString("low"), qtBean.getString("preClose"));

        values.add(formatValue(qtBean.getString("turnover")));
        values.add(formatValue(qtBean.getString("peRatio")));

        values.add(formatValue(qtBean.getString("turnoverRate")));
        values.add(formatValue(qtBean.getString("marketCapital")));

        values.add(formatValue(qtBean.getString("dyRatio")));
        values.add(formatValue(qtBean.getString("volomeRatio")));
        // Paired with the constant "1" instead of preClose, at index 10 under 量比.
        applyTrendColor(values.size() - 1, qtBean.getString("volomeRatio"), "1");

        values.add(formatValue(qtBean.getString("currencyCapital")));
        values.add(formatValue(qtBean.getString("stRatio")));

        String etRatio = qtBean.getString("etRatio");
        values.add(formatValue(etRatio));
        // Only a leading minus is tested: "-0.8" takes ("0","1") and any other non-empty text
        // takes ("1","0"), so the number itself never reaches the colour call; an empty value gets
        // none.
        if (!StockUtils2.isEmptyString(etRatio)) {
            if (etRatio.startsWith("-")) {
                applyTrendColor(values.size() - 1, "0", "1");
            } else {
                applyTrendColor(values.size() - 1, "1", "0");
            }
        }

        values.add(formatValue(qtBean.getString("pb")));
        values.add(formatValue(qtBean.getString("inTrade")));

        values.add(formatValue(qtBean.getString("limitUpPri")));
        // Limit prices get a fixed pair when non-empty: ("1","0") here at index 16, and ("0","1")
        // for limitDownPri at index 19.
        if (!StockUtils2.isEmptyString(qtBean.getString("limitUpPri"))) {
            applyTrendColor(values.size() - 1, "1", "0");
        }

        values.add(formatValue(qtBean.getString("avgPrice")));
        values.add(formatValue(qtBean.getString("outTrade")));

        values.add(formatValue(qtBean.getString("limitDownPri")));
        if (!StockUtils2.isEmptyString(qtBean.getString("limitDownPri"))) {
            applyTrendColor(values.size() - 1, "0", "1");
        }

        values.add(formatValue(qtBean.getString("amplitude")));

        // Same flag test as getColumnLabels, which puts volumePh and turnoverPh at indices 21 and
        // 22 under the two extra labels.
        if (state.expanded || state.collapsed) {
            values.add(formatValue(qtBean.getString("volumePh")));
            values.add(formatValue(qtBean.getString("turnoverPh")));
        }

        setColumnValues(values);
    }
}
