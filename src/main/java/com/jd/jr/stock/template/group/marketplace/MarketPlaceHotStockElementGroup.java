/*
 * Shows a vertical list of hot-stock rows, each a HotStockView that receives the group bean and
 * its list index before its JSON. Divider insets and a refreshable empty state are set up as in
 * the other recycler groups here. The group registers itself through StockUtils2 on window attach
 * and child add, and unregisters on detach and child removal. While registered, a WebStubA event
 * reloads the list through fillAsyncData. Row clicks are left to HotStockView itself, since the
 * holder attaches no listener.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.adapter.BaseEmptyAdapter;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;
import app.prefs.StockUtils2;
import app.ui.divider.DividerDecoration;
import app.web.stub.WebStubA;
import ui.element.market.HotStockView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热门股票
 */
public class MarketPlaceHotStockElementGroup extends AbstractRecyclerGroup  {


    public MarketPlaceHotStockElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public int getListOrientation() {
		return LinearLayoutManager.VERTICAL;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The same dimen resource id is passed for both DividerDecoration arguments.
        int pixel15dp = R.dimen.shhxj_padding_15dp;
        return new DividerDecoration(getContext(), pixel15dp,pixel15dp);
    }

    @Override
    public boolean supportAddOnItemTouchListener() {
        return false;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
                // Only item rows are bound; the empty row is complete once created.
                if (viewHolder instanceof ItemViewHolder) {
					try {
						ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
						JsonObject json = getList().get(position).getAsJsonObject();
						// The index is set before onDataLoaded so the view has it while it fills
						// itself from the JSON.
						itemViewHolder.element.setPosition(position);
						itemViewHolder.element.onDataLoaded(json);
					}catch (Exception e){

					}
                }
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                final EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.startRotateAnimation();
                        // Unlike the expert group, this calls the overload taking an argument,
                        // with null.
                        onTemplateRefresh(null);
                    }
                });
                return new EmptyViewHolder(emptyView);
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                HotStockView frameLayout = new HotStockView(getContext());
                // The bean is set once when the holder is created, since every row shares the same
                // group.
                frameLayout.setGroupBean(groupBean);
                frameLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(frameLayout);
            }

            @Override
            public boolean hasEmptyView() {
                return true;
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach so no WebStubA event reaches a detached view.
        StockUtils2.unregisterIfNeeded(this);
        super.onDetachedFromWindow();
    }

    /**
     * Main-thread delivery lets fillAsyncData update the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebStubA event) {
        fillAsyncData();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Called for every added child, so registerIfNeeded keeps this from registering twice.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        StockUtils2.unregisterIfNeeded(this);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private HotStockView element;
        public ItemViewHolder(final View itemView) {
            super(itemView);
            // The cast requires getItemViewHolder to keep creating HotStockView instances.
            element = (HotStockView) itemView;
        }
    }
}
