/*
 * Handles responses for the single-day minute chart. The full data list is merged through
 * mergeMinData. The quote is then forwarded to the data source, applied, stored in quoteData and
 * finally shown in the header.
 */
package market.detail.chart;

import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QueryMinBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import jhttp.callback.HttpCallback;

public class MinLineDataCallback implements HttpCallback {
    public final MinChartFragment host;

    public MinLineDataCallback(MinChartFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onFailure(String t1, String t2) {
        if (this.host.minChartView != null) {
            this.host.minChartView.updateScrollPosition();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object response) {
        KMinBean dBean = (KMinBean) response;

        if (dBean == null || dBean.getData() == null) {
            return;
        }

        QueryMinBean bean = (QueryMinBean) dBean.getData();
        // Unlike the multi-day callback, the whole list is merged, not just its first element.
        if (bean.data != null) {
            MinChartFragment.mergeMinData(host, bean.data);
        }

        QueryQtBean.DataBean qtBean = bean.qt;
        if (qtBean != null) {
            if (host.dataSource != null) {
                host.dataSource.onQuoteDetail(qtBean.data, qtBean.wtdl, qtBean.jyzt);
            }
            host.updateQuoteData(bean.qt.data, bean.qt.wtdl);
            // quoteData is assigned before refreshHeaderQuote runs.
            host.quoteData = bean.qt.data;
            host.refreshHeaderQuote();
        }
    }
}
