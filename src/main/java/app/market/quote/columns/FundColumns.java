/*
 * Fills twelve cells for a fund. Six come from the QtBean quote, and five of the other six need a
 * FundBasicInfoBean fetched from StockDataApi. fillColumns fills at once when that bean is cached
 * in fundBasicInfo. Otherwise it starts a request whose FundInfoCallback stores the result and
 * then calls fillFundColumns, so the first display waits on the network.
 */
package app.market.quote.columns;

import android.content.Context;
import android.view.View;

import app.market.api.StockDataApi;
import app.market.detail.offer.StockSummaryPanel;
import app.network.http.HttpRequest;
import stock.detail.state.DetailState;
import com.jd.jr.stock.market.bean.FundBasicInfoBean;
import com.jd.jr.stock.market.bean.FundQtBean;
import com.jd.jr.stock.market.detail.bean.QtBean;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Columns for funds: 今开, 最高, 成交量, 昨收, 最低, 成交额,
 * 单位净值, 累计净值, 基金规模, 基金份额, 折价率, 成立日期.
 */
public class FundColumns extends StockSummaryPanel {

    /**
     * Cache written by FundInfoCallback on success; while it is null, each fillColumns call starts
     * another request.
     */
    public FundBasicInfoBean fundBasicInfo;

    public FundColumns(Context context, DetailState state, View rootView) {
        super(context, state, rootView);
    }

    @Override
    public String[] getColumnLabels() {
        return new String[]{
                "今开", "最高", "成交量", "昨收", "最低", "成交额",
                "单位净值", "累计净值", "基金规模", "基金份额", "折价率", "成立日期"
        };
    }

    @Override
    public void fillColumns(QtBean qtBean) {
        if (fundBasicInfo != null) {
            fillFundColumns(qtBean, fundBasicInfo);
        } else {
            // Fund info is requested for state.stockId and subscribed on Schedulers.io(). The
            // callback keeps the quote given now, so the later fill uses this quote and not any
            // newer one.
            HttpRequest httpRequest = new HttpRequest<>();
            httpRequest.create(context, StockDataApi.class, 1);
            httpRequest.setShowDialog(true);
            httpRequest.observe(new FundInfoCallback(this, qtBean),
                    ((StockDataApi) httpRequest.service).getFundBasicInfo(state.stockId)
                            .subscribeOn(Schedulers.io()));
        }
    }

    public final void fillFundColumns(QtBean qtBean, FundBasicInfoBean infoBean) {
        // A null bean leaves the panel untouched, which is what a failed request leads to.
        if (infoBean == null) return;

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

        FundQtBean fundQtBean = infoBean.getFundData();

        // A bean without fund data still fills: each missing field shows "- -" at indices 6 to 9
        // and 11.
        values.add(fundQtBean == null ? "- -" : formatValue(fundQtBean.getUnitNet()));
        values.add(fundQtBean == null ? "- -" : formatValue(fundQtBean.getCumuNet()));
        values.add(fundQtBean == null ? "- -" : formatValue(fundQtBean.getFNav()));
        values.add(fundQtBean == null ? "- -" : formatValue(fundQtBean.getFShare()));
        // Taken from the quote rather than the bean, so this cell is filled even when fund data is
        // absent.
        values.add(formatValue(qtBean.getString("zheJiaLv")));
        values.add(fundQtBean == null ? "- -" : formatValue(fundQtBean.getFSetupDate()));

        setColumnValues(values);
    }
}
