package app.market.fundflow.ui;

import j.r.a.d.h_2;

public class HshkRefreshListener implements h_2 {
    public final HshkTongFragment fragment;
    public final String marketType;

    public HshkRefreshListener(HshkTongFragment fragment, String marketType){
        this.fragment = fragment;
        this.marketType = marketType;
    }

    @Override
    public void a() {
        // The spinner stops at once rather than when the requests finish. Both reloads use the
        // marketType captured at construction.
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadListData(marketType);
        fragment.loadHeadData(marketType);
    }
}
