/*
 * Lists expert ranking cards in the recycler that AbstractRecyclerGroup supplies, each card fixed
 * at a fraction of the screen width. The adapter builds an ExpertItemCard for every row and feeds
 * it the JSON object at that position. Clicks are reported by trackPoint, using the id and
 * t41_text fields of the raw dataJson element at the tapped position.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.element.group.AbstractRecyclerGroup;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.ExpertItemCard;
import app.ui.divider.DividerDecoration;
import app.track.ClickTracker;
import app.util2.DeviceInfo2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class ExpertListElementGroup extends AbstractRecyclerGroup {
    private int itemWidth;  //牛人榜条目宽度

    public ExpertListElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
        // The card width is screen width divided by 2.5, so a 1080 px screen gives 432 px cards.
        itemWidth = (int) (DeviceInfo2.getInstance(context).getScreenWidth() / 2.5f);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // A failed cast or a non-object element is swallowed, leaving the card with its
                // previous content.
                try {
                    ItemViewHolder viewHolder = (ItemViewHolder) holder;
                    JsonObject json =  getList().get(position).getAsJsonObject();
                    viewHolder.element.onDataLoaded(json);
                } catch (Exception e) {
                }
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                ExpertItemCard element = new ExpertItemCard(ExpertListElementGroup.this.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                element.setLayoutParams(layoutParams);
                return new ItemViewHolder(element);
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Both dimension arguments are 0, unlike the 15dp insets other groups pass.
        return new DividerDecoration(getContext(), 0, 0);
    }

    @Override
        public void trackPoint(JsonObject json, int position) {
        try{
            if (groupBean == null || dataJson == null){
                return;
            }
            JsonObject json2 = dataJson.get(position).getAsJsonObject();
            if(json2 == null){
                return;
            }
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), json2.get("id").getAsString());
            clickTracker.setOrdId(groupBean.getFloorPosition() + "", "", position+"");
            clickTracker.setMatId("牛人榜", json2.get("t41_text").getAsString());
            clickTracker.reportClick(groupBean.getPageCode(), "jdgp_kol_coverpage_ranking_click");
        } catch (Exception e){
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ExpertItemCard element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The cast holds because getItemViewHolder only ever creates ExpertItemCard views.
            element = (ExpertItemCard) itemView;
        }
    }

}
