/*
 * Empty-view retry for DragonTigerDetailActivity. Every reload calls loadDetail on the activity
 * instance given to the constructor, and nothing else is done around that call.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.DragonTigerDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:空页面重试
 */
public final class DragonTigerDetailRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {

    public final DragonTigerDetailActivity activity;

    public DragonTigerDetailRefreshListener(DragonTigerDetailActivity dragonTigerDetailActivity) {
        this.activity = dragonTigerDetailActivity;
    }

    /**
     * Retry simply repeats loadDetail; no paging state is reset here.
     */
    @Override
    public final void onReload() {
        this.activity.loadDetail();
    }
}
