/*
 * Shows hot stocks as a vertical list in the recycler that AbstractRecyclerGroup supplies, with a
 * top line and 15dp inset dividers. Each row is a HotStockItemCard fed the JSON object at its
 * position. When there is no data, an empty view appears, and its refresh button spins and calls
 * onTemplateRefresh. Item clicks, delivered through onItemClickImplAsync, record a stock attention
 * event from the item's type and code.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.HotStockItemCard;
import app.ui.divider.DividerDecoration;
import app.stock.track.StockStatTracker;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class HotStockElementGroup extends AbstractRecyclerGroup {
    public HotStockElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // The empty view's holder is not an ItemViewHolder, so only real rows are bound; a
                // bad element is swallowed and the card keeps its old content.
                if (holder instanceof ItemViewHolder) {
                    try {
                        ItemViewHolder viewHolder = (ItemViewHolder) holder;
                        JsonObject json = getList().get(position).getAsJsonObject();
                        viewHolder.element.onDataLoaded(json);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public boolean hasEmptyView() {
                // Returning true makes the adapter use getEmptyViewHolder when the list has no
                // items.
                return true;
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                final EmptyRefreshView empty = new EmptyRefreshView(HotStockElementGroup.this.getContext());
                // A width of -1 is MATCH_PARENT, so the empty view spans the whole list.
                empty.setLayoutParams(new RecyclerView.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));
                empty.setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spin starts before the refresh request so the tap gets immediate
                        // feedback.
                        empty.startRotateAnimation();
                        HotStockElementGroup.this.onTemplateRefresh();
                    }
                });
                return new BaseEmptyAdapter.EmptyViewHolder(empty);
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                HotStockItemCard element = new HotStockItemCard(HotStockElementGroup.this.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
                element.setLayoutParams(layoutParams);
                return new ItemViewHolder(element);
            }
        };
    }
    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(getContext(), R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp);
    }

    @Override
    public void onItemClickImplAsync(JsonObject json) {
        // Both keys are required; items lacking either one are clicked without recording
        // attention.
        if (json.has("type") && json.has("code")) {
            StockStatTracker.getInstance().trackStockAttention(context, 0, json.get("type").getAsString(), json.get("code").getAsString());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private HotStockItemCard element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            element = (HotStockItemCard) itemView;
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void initParams() {
        // The base initParams runs first, so setting isTopLineShow afterwards is not overwritten
        // by base defaults.
        super.initParams();
        isTopLineShow = true;
    }

    @Override
    public int getListOrientation() {
        // Forces a vertical list, one full-width card per row.
        return LinearLayoutManager.VERTICAL;
    }

}
