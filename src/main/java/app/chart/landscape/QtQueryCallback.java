/*
 * Receives the quote query result, unpacks the qt block of the QueryQtBean and hands its quote
 * data, entrust list and jyzt to the landscape activity's onQuoteDetail. A null result or missing
 * qt block is ignored, and failure and completion do nothing.
 */
package app.chart.landscape;

import com.jd.jr.stock.market.chart.ui.activity.StockChartLandscapeActivity;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import jhttp.callback.HttpCallback;

public class QtQueryCallback implements HttpCallback {
    public final StockChartLandscapeActivity activity;

    public QtQueryCallback(StockChartLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        QueryQtBean qtBean = (QueryQtBean) data;
        if (qtBean != null && qtBean.qt != null) {
            QueryQtBean.DataBean qt = qtBean.qt;
            activity.onQuoteDetail(qt.data, qt.wtdl, qt.jyzt);
        }
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
    }

    @Override
    public void onComplete() {

    }
}
