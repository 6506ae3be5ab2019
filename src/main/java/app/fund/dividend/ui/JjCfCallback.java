/*
 * Routes the split-data reply into a fund fragment. A non-null split payload hides the status
 * view, marks the data as loaded and renders it. A null payload or a failure clears the label row
 * and shows the empty state with the no-data text.
 */
package app.fund.dividend.ui;

import com.jd.jr.stock.market.detail.fund.bean.JjCfBean;

import jhttp.callback.HttpCallback;

/**
 * 基金拆分
 */
public class JjCfCallback implements HttpCallback<JjCfBean> {
    /**
     * Typed as the base class, so the callback can drive either fund fragment.
     */
    public final BaseFundFragment fragment;

    public JjCfCallback(BaseFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(JjCfBean result) {
        if (result.getJjcf() != null) {
            fragment.statusView.hide();
            fragment.dataLoaded = true;
            fragment.showFenhongData(result.getJjcf());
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
