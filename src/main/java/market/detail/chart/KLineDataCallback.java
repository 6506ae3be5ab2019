/*
 * Merges a polled K-line update into the host's indicator panel and forwards the quote carried
 * with it. onSuccess takes the first bar of the response and, under the panel's lock, replaces or
 * appends it in the panel's list. It then recomputes indicators and, when no finger is on the
 * chart, refreshes the adapter's last item and the detail bar. onFailure, onComplete and the end
 * of onSuccess each clear the host's requesting flag.
 */
package market.detail.chart;

import com.jd.jr.stock.market.chart.mp.CombineChartLayout;
import com.jd.jr.stock.market.detail.bean.KLineBean;
import com.jd.jr.stock.market.detail.bean.KMinBean;
import com.jd.jr.stock.market.detail.bean.QueryKLineBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import app.chart.adapter.KLineAdapter;
import app.market.detail.listener.KLineIndicatorPanel;
import jhttp.callback.HttpCallback;

public class KLineDataCallback implements HttpCallback {
    public final BaseKLineFragment host;

    public KLineDataCallback(BaseKLineFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onFailure(String t1, String t2) {
        host.setRequesting(false);
    }

    @Override
    public void onSuccess(Object response) {
        KMinBean dBean = (KMinBean) response;
        // A response that arrives while the host is loading is dropped entirely, quote included.
        if (host.isLoading) {
            return;
        }

        if (dBean != null && dBean.getData() != null) {
            QueryKLineBean bean = (QueryKLineBean) dBean.getData();
            if (host.isAdded() && bean != null && bean.data != null && bean.data.size() > 0) {
                // Only the first element of the response is used as the latest bar.
                KLineBean lastData = bean.data.get(0);
                KLineIndicatorPanel helper = host.kLineHelper;
                // Locking the panel serialises this edit of kLineList with any other code
                // synchronized on the same panel.
                synchronized (helper) {
                    if (helper.cmbChartLayout != null) {

                        // An equal tradeDate replaces the last bar in place, and a new tradeDate
                        // appends. The list therefore grows by one only when a new period starts.
                        if (helper.kLineList.size() > 0
                                && helper.kLineList.get(helper.kLineList.size() - 1).getString("tradeDate").equals(lastData.getString("tradeDate"))) {
                            helper.kLineList.set(helper.kLineList.size() - 1, lastData);
                        } else {
                            helper.kLineList.add(lastData);
                        }

                        //计算指标
                        helper.calcIndicators(helper.kLineList);

                        //未触摸时刷新最后一条
                        if (!helper.candleChartView.touching) {
                            CombineChartLayout layout = helper.cmbChartLayout;
                            KLineBean last = helper.kLineList.get(helper.kLineList.size() - 1);
                            KLineAdapter adapter = layout.adapter;
                            // The adapter's last item is replaced only if getCount() - 1 is a
                            // valid index into items, so a stale adapter is left alone.
                            if (adapter != null && adapter.getCount() > 0 && adapter.getCount() - 1 < adapter.items.size()) {
                                adapter.items.set(adapter.getCount() - 1, last);
                                adapter.notifyDataSetChanged();
                            }
                        }

                        //未触摸时显示最后一条详情
                        if (!helper.candleChartView.touching && helper.kLineList.size() > 0) {
                            // The detail view follows the last bar only while no finger is down,
                            // so a crosshair selection is not overwritten.
                            helper.setKLineBean1(helper.kLineList.get(helper.kLineList.size() - 1));
                        }
                    }
                }
            }
            // The quote is forwarded even when the fragment is not added or the bar list was
            // empty.
            QueryQtBean.DataBean qtBean = bean.qt;
            if (qtBean != null && host.dataSource != null) {
                host.dataSource.onQuoteDetail(qtBean.data, qtBean.wtdl, qtBean.jyzt);
            }
        }

        host.setRequesting(false);
    }

    @Override
    public void onComplete() {
        host.setRequesting(false);
    }
}
