/*
 * Shows a horizontally scrolling row of recommendation cards inside a recycler group. The adapter
 * builds one NiuRenRecommendElement per item and feeds it the JSON object at that position of the
 * group's list. The item-click hook fills the item's id into the group's action JSON and hands the
 * result to the URL router.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;
import app.jump.UrlRouter;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.NiuRenRecommendElement;
import app.element.group.AbstractRecyclerGroup;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class NiuRenRecommendCardElementGroup extends AbstractRecyclerGroup {

    public NiuRenRecommendCardElementGroup(Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                // Each card is built in code rather than inflated, so it needs its layout params
                // set here.
                NiuRenRecommendElement view = new NiuRenRecommendElement(NiuRenRecommendCardElementGroup.this.getContext());
                // Wrap-content in both directions lets each card's own content set its width in
                // the horizontal row.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(lp);
                return new ItemViewHolder(view);
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because getItemViewHolder returns only ItemViewHolder instances.
                NiuRenRecommendCardElementGroup.ItemViewHolder vh = (NiuRenRecommendCardElementGroup.ItemViewHolder) holder;
                try {
                    JsonObject data = getList().get(position).getAsJsonObject();
                    vh.element.onDataLoaded(data);
                } catch (Exception e) {
                }
            }
        };
    }

    @Override
    public int getListOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(getContext(), 0, 0);
    }

    @Override
    public void onItemClickImplAsync(JsonObject element) {
        String newActionJson = actionJson.toString();
        // An item without an id routes nothing, so the click does nothing.
        if (element.has("id")) {
            // Every literal ${id} in the action JSON text is replaced, e.g. an id of 42 puts 42
            // wherever ${id} appeared; the template in actionJson itself is left unchanged because
            // replace works on a copied string.
            newActionJson = newActionJson.replace("${id}", element.get("id").getAsString());
            UrlRouter.handleUrl(context, newActionJson, -1);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private NiuRenRecommendElement element;

        public ItemViewHolder(View view) {
            super(view);
            // The view must be a NiuRenRecommendElement, which the adapter's factory guarantees.
            element = (NiuRenRecommendElement) view;
        }
    }
}
