/*
 * Handles responses for the multi-day minute chart. The first day of data is merged into the host
 * through mergeMinData. The quote is passed to the data source, if one is set, and then to the
 * host's quote display. A failure only updates the chart's scroll position.
 */
package market.detail.chart;

import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QueryMinDaysBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import jhttp.callback.HttpCallback;

public class MinDaysDataCallback implements HttpCallback {
    public final MinChartFragment host;

    public MinDaysDataCallback(MinChartFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onFailure(String t1, String t2) {
        if (host.minChartView != null) {
            host.minChartView.updateScrollPosition();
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

        QueryMinDaysBean bean = (QueryMinDaysBean) dBean.getData();
        if (bean.data != null && bean.data.size() > 0) {
            MinChartFragment.mergeMinData(host, bean.data.get(0));
        }

        QueryQtBean.DataBean qtBean = bean.qt;
        if (qtBean != null) {
            if (host.dataSource != null) {
                host.dataSource.onQuoteDetail(qtBean.data, qtBean.wtdl, qtBean.jyzt);
            }
            // updateQuoteData runs whether or not a data source is set.
            host.updateQuoteData(bean.qt.data, bean.qt.wtdl);
        }
    }
}
