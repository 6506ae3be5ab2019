/*
 * Horizontal recycler group that renders each JSON object in the group's list as a RightsElement
 * card. It supplies the orientation, the adapter and the spacing decoration to
 * AbstractRecyclerGroup, which uses them to build the list.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.RightsElement;
import app.element.group.AbstractRecyclerGroup;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class RightsCardElementGroup extends AbstractRecyclerGroup {
    public RightsCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public int getListOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                // The RightsElement is itself the item view, so the holder simply wraps it.
                return new ItemViewHolder(new RightsElement(RightsCardElementGroup.this.getContext()));
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // Any failure (an entry that is not an object, or a position outside the list) is
                // swallowed, leaving the recycled card with its previous content.
                try {
                    ItemViewHolder holder1 = (ItemViewHolder) holder;
                    JsonObject itemInfo = getList().get(position).getAsJsonObject();
                    holder1.element.onDataLoaded(itemInfo);
                } catch (Exception e) {

                }
            }

        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A dimension resource id, not a pixel value, passed as both spacing arguments of the
        // decoration.
        int space = R.dimen.shhxj_padding_10dp;
        return new DividerDecoration(getContext(), space, space);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RightsElement element;

        public ItemViewHolder(View v) {
            super(v);
            // The cast holds because getItemViewHolder always constructs the holder around a
            // RightsElement.
            element = (RightsElement) v;
        }
    }
}
