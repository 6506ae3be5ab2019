/*
 * Completes landscape page setup after a security info request. On success the first returned
 * entry, if any, replaces the activity's baseInfo before loadBaseInfo and initChartManager run;
 * otherwise the old entry is kept. On failure only loadBaseInfo runs, so no chart tabs are built.
 */
package app.chart.landscape;

import com.jd.jr.stock.market.detail.bean.SecInfos;

import jhttp.callback.HttpCallback;

public class SecInfoCallback implements HttpCallback {
    public final AbstractChartLandscapeActivity activity;

    public SecInfoCallback(AbstractChartLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        SecInfos baseInfos = (SecInfos) data;
        if (baseInfos != null && baseInfos.getSecInfos() != null
                && baseInfos.getSecInfos().size() > 0) {
            activity.baseInfo = baseInfos.getSecInfos().get(0);
        }
        activity.loadBaseInfo();
        activity.initChartManager();
    }

    @Override
    public void onFailure(String errCode, String errMsg) {
        activity.loadBaseInfo();
    }

    @Override
    public void onComplete() {

    }
}
