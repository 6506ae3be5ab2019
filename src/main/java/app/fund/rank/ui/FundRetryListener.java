/*
 * Empty-view retry that repeats the ranking request using the left and right ids FundRankFragment
 * stored during loadData.
 */
package app.fund.rank.ui;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class FundRetryListener implements AbstractRecyclerAdapter.OnEmptyReloadListener{
private final FundRankFragment fragment;

    public FundRetryListener(FundRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadRankData(fragment.leftBeanId,fragment.rightBeanId);
    }
}
