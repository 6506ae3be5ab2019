/*
 * Empty-view reload hook that re-runs the given bond fragment's loadData(false), the same load its
 * first visibility triggers.
 */
package app.market.fund.chart;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 列表为空时重新加载数据
 */
public class BondReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final BondDetailFragmentBase fragment;

    public BondReloadListener(BondDetailFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadData(false);
    }
}
