/*
 * Routes the dividend-data reply into a fund fragment. A non-null dividend payload hides the
 * status view, sets dataLoaded and renders it. A null payload or a failure hides the label row and
 * shows the empty state with the no-data text.
 */
package app.fund.dividend.ui;

import com.jd.jr.stock.market.detail.fund.bean.JjFhBean;

import jhttp.callback.HttpCallback;

/**
 * 基金分红
 */
public class JjFhCallback implements HttpCallback<JjFhBean> {
    /**
     * Typed as the base class, so the callback only needs statusView, dataLoaded and
     * showFenhongData.
     */
    public final BaseFundFragment fragment;

    public JjFhCallback(BaseFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(JjFhBean result) {
        if (result.getJjfh() != null) {
            fragment.statusView.hide();
            fragment.dataLoaded = true;
            fragment.showFenhongData(result.getJjfh());
        } else {
            fragment.showFenhongData(null);
            fragment.statusView.emptyType = 1;
            fragment.statusView.showEmpty("暂无数据");
        }
    }

    @Override
    public void onFailure(String code, String error) {
        fragment.showFenhongData(null);
        fragment.statusView.emptyType = 1;
        fragment.statusView.showEmpty("暂无数据");

    }
}
