/*
 * Shows a vertical list of VIP room cards, each a VipRoomExpertView bound to one JSON object from
 * the group's list, with a refreshable empty view for when there are no rows. The overrides supply
 * the adapter, 15dp dividers and vertical orientation used by the base group. trackPoint reports a
 * click using the record found at that position in dataJson, tagged with the floor, element group
 * and record id.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.provider.BlockSearchProvider;
import app.ui.divider.DividerDecoration;
import app.stock.track.SearchStatTracker;
import app.track.ClickTracker;
import app.element.adapter.BaseEmptyAdapter;
import ui.element.market.VipRoomExpertView;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 大咖俱乐部，vip直播间
 */
public class MarketExpertVipElementGroup extends AbstractRecyclerGroup {

    public MarketExpertVipElementGroup(@NonNull Context context, ElementGroupBean elementGroupBean) {
        super(context, elementGroupBean);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {

                // Every item holder wraps a VipRoomExpertView, which the cast in ItemViewHolder
                // relies on.
                final FrameLayout item = new VipRoomExpertView(MarketExpertVipElementGroup.this.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                return new ItemViewHolder(item);
            }

            @Override
            public boolean hasEmptyView() {
                return true;
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // Only card holders are bound with data. The empty view holder falls through
                // untouched.
                if (holder instanceof ItemViewHolder) {
                    try {

                        ItemViewHolder item = (ItemViewHolder) holder;
                        // The row comes from getList at the adapter position. A non-object row or
                        // a bad index is swallowed, and the card keeps its previous content.
                        JsonObject jsonObject = getList().get(position).getAsJsonObject();
                        item.element.onDataLoaded(jsonObject);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {


                final EmptyRefreshView emptyView = new EmptyRefreshView(MarketExpertVipElementGroup.this.getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the empty view spins its animation and then triggers a template
                        // refresh of this group.
                        emptyView.startRotateAnimation();
                        MarketExpertVipElementGroup.this.onTemplateRefresh();
                    }
                });

                return new BaseEmptyAdapter.EmptyViewHolder(emptyView);
            }
        };
    }

    @Override
    public int getListOrientation() {
        return OrientationHelper.VERTICAL;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(getContext(), R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp);
    }


    @Override
    public void onItemClickImplAsync(JsonObject item) {
        if (item != null && item.has("packageId") && item.has("id")) {
            // Only reads the ids and the tracker's delegate; nothing is opened here
            SearchStatTracker tracker = SearchStatTracker.getInstance();
            getContext();
            item.get("packageId").getAsString();
            item.get("id").getAsString();
            BlockSearchProvider delegate = tracker.statisticsService;
        }
    }

    @Override
    public void trackPoint(final JsonObject item, final int position) {
        // With no group data or no dataJson, nothing can be reported. The guard returns before any
        // lookup happens.
        if (groupBean == null || dataJson == null) {
            return;
        }
        try {
            // The record is looked up by position in dataJson rather than taken from the item
            // argument. An out-of-range position throws into the catch, and nothing is reported.
            final JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
            if (jsonObject != null) {
                ClickTracker tracker = new ClickTracker();
                // The record's "id" fills both the position id and the sku id. If "id" is missing,
                // the catch drops the report.
                tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), jsonObject.get("id").getAsString());
                tracker.setOrdId(groupBean.getFloorPosition() + "", "", position + "");
                tracker.setSkuId(jsonObject.get("id").getAsString());
                tracker.reportClick(groupBean.getPageCode(), "jdgp_kol_coverpage_vip_roomid");
            }
        } catch (Exception e) {

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private VipRoomExpertView element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast is valid because getItemViewHolder only creates VipRoomExpertView items.
            element = (VipRoomExpertView) itemView;
        }
    }
}
