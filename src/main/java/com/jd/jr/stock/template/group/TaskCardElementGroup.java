/*
 * Vertical recycler group that renders each JSON object in the group's list as a TaskElement. Taps
 * reach the group only through each element's button, which passes the bound position to the base
 * class's onItemClickImpl. The base item touch listener is turned off, and the top line is enabled
 * after the base defaults are applied.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.TaskElement;
import app.element.group.AbstractRecyclerGroup;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class TaskCardElementGroup extends AbstractRecyclerGroup {
    public TaskCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public boolean supportAddOnItemTouchListener() {
        // Returning false means item clicks come only from the per-element button listener set in
        // bindView.
        return false;
    }

    @Override
    public int getListOrientation() {
        return RecyclerView.VERTICAL;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Assigned after super.initParams so the base default does not overwrite it.
        isTopLineShow = true;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                // The TaskElement is itself the item view, so the holder just wraps it.
                return new ItemViewHolder(new TaskElement(TaskCardElementGroup.this.getContext()));
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, final int position) {
                ItemViewHolder holder1 = (ItemViewHolder) holder;
                try {
                    JsonObject itemInfo = getList().get(position).getAsJsonObject();
                    holder1.element.onDataLoaded(itemInfo);
                    // The listener is replaced on every bind and captures the position at bind
                    // time, so a recycled view reports its current item.
                    holder1.element.setOnButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TaskCardElementGroup.this.onItemClickImpl(position);
                        }
                    });
                } catch (Exception e) {
                }
            }

        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A dimension resource id used as both spacing arguments of the decoration.
        int space = R.dimen.shhxj_padding_15dp;
        return new DividerDecoration(getContext(), space, space);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TaskElement element;

        public ItemViewHolder(View v) {
            super(v);
            // The cast holds because getItemViewHolder always passes a TaskElement.
            element = (TaskElement) v;
        }
    }
}
