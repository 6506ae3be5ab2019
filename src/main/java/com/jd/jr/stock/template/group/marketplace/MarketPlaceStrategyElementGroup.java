/*
 * Shows a vertical, divider-separated list of strategy cards, each a StrategyView built in code.
 * There is a refresh placeholder for when no data is present. The base recycler group supplies the
 * list; this class only provides the adapter, decoration and orientation. Card clicks jump by
 * position and report a click carrying the strategy id. The group also subscribes to
 * ListRefreshEvent so that every card can be rebound. Its register and unregister calls are paired
 * with attach, detach and child add and remove.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.element.adapter.BaseEmptyAdapter;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.divider.DividerDecoration;
import app.main.stock.lib.core.event.ListRefreshEvent;
import ui.element.market.StrategyView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.marketplace.ElementStrategyItemBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketPlaceStrategyElementGroup extends AbstractRecyclerGroup {

    public MarketPlaceStrategyElementGroup(@NonNull Context context, ElementGroupBean bean) {
        super(context, bean);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Fifteen-dp dimension resources are passed for the divider insets, spacing each card from
        // the next.
        return new DividerDecoration(getContext(), R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp);
    }

    @Override
    public boolean supportAddOnItemTouchListener() {
        return false;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        // Anonymous adapter: it needs the outer groupBean and onTemplateRefresh, and it creates
        // the outer ItemViewHolder type.
        BaseEmptyAdapter baseEmptyAdapter = new BaseEmptyAdapter(){
            @Override
            public void bindView(RecyclerView.ViewHolder holder, int pos) {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    if (getList() == null || pos >= getList().size()) {
                        return;
                    }
                    try {
                        JsonObject object = getList().get(pos).getAsJsonObject();
                        // Stores the row index in the item so that later handlers can relate the
                        // bound data back to the list position.
                        object.addProperty("position", pos);
                        // The tag and data are applied only when the card exposes its clickable
                        // layout; otherwise the row stays unbound. Any parse error is swallowed,
                        // leaving the previous content.
                        if(itemViewHolder.element != null && itemViewHolder.element.strategyLayout != null){
                            itemViewHolder.element.strategyLayout.setTag(object);
                            itemViewHolder.element.onDataLoaded(object);
                        }
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public boolean hasEmptyView() {
                // Enables the placeholder row supplied by getEmptyViewHolder.
                return true;
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                EmptyRefreshView emptyView = new EmptyRefreshView(MarketPlaceStrategyElementGroup.this.getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner starts first to give feedback, then a template reload is
                        // requested; nothing here stops the animation.
                        emptyView.startRotateAnimation();
                        onTemplateRefresh();
                    }
                });
                return new BaseEmptyAdapter.EmptyViewHolder(emptyView);
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                StrategyView element = new StrategyView(MarketPlaceStrategyElementGroup.this.getContext());
                // The group bean is given to each card before it is wrapped, so the card has floor
                // and page context from creation.
                element.setGroupBean(groupBean);
                element.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(element);
            }

        };
        return baseEmptyAdapter;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private StrategyView element;
        public ItemViewHolder(View itemView){
            super(itemView);
            // The cast holds because getItemViewHolder always passes a StrategyView.
            element = (StrategyView) itemView;
            // The listener is attached once per holder, and only if the layout exists at
            // construction time; recycled rows keep it.
            if(element.strategyLayout != null){
                element.strategyLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ElementStrategyItemBean tag = (ElementStrategyItemBean)v.getTag();
                        if(tag == null ){
                            return;
                        }
                        // The jump goes first, then the click report with the floor ids, the row
                        // position as the third order field and the strategy id as the sku id.
                        jumpByActionJson(tag.position);
                        ClickTracker tracker = new ClickTracker();
                        tracker.setPosId(groupBean.getFloorId() , groupBean.getEgId(),"");
                        tracker.setOrdId(groupBean.getFloorPosition() + "", 0 + "",tag.position +"");
                        tracker.setSkuId(tag.celueId + "");
                        tracker.reportClick(groupBean.getPageCode(), "jdgp_market_strategy_click");

                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListRefreshEvent event) {
        // Rebinds every card on the main thread when a list refresh event arrives; it does nothing
        // before the adapter exists.
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for every child added, and attach registers again.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Unregisters on each removed child, mirroring the per-child registration in onViewAdded.
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach work, so no event is delivered to a detaching
        // view.
        StockUtils2.unregisterIfNeeded(this);
        super.onDetachedFromWindow();
    }

    @Override
    public int getListOrientation() {
        return RecyclerView.VERTICAL;
    }
}
