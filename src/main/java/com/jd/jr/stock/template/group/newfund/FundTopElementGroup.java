/*
 * Shows a vertical list of top fund rows under an inflated header, with an empty-state refresh
 * view, on the same recycler group base. bindView writes each row's index into its JSON object and
 * tags the row's main layout with it. The click listener set up in ItemViewHolder reads that index
 * to call jumpByActionJson and then trackPoint. trackPoint fetches the row from dataJson by index
 * and reports its fundCode as the SKU id, together with an order id and a fixed material label.
 */
package com.jd.jr.stock.template.group.newfund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.track.ClickTracker;
import app.element.adapter.BaseEmptyAdapter;
import fund.list.item.FundTopItemView;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class FundTopElementGroup extends AbstractRecyclerGroup {
    public FundTopElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    /**
     * 适合此模板的Adapter
     */
    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public boolean hasEmptyView() {
                return true;
            }

            @Override
            public boolean hasHeader() {
                return true;
            }

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    try {
                        // An out-of-range position returns before anything is touched. Otherwise
                        // the row object is given its index, which the click handler later uses to
                        // find the row again.
                        if (getList() == null || position >= getList().size()) {
                            return;
                        }
                        JsonObject jsonObject = getList().get(position).getAsJsonObject();

                        jsonObject.addProperty("position", position);
                        if (itemViewHolder.element != null && itemViewHolder.element.mainLayout != null) {
                            itemViewHolder.element.mainLayout.setTag(jsonObject);
                            itemViewHolder.element.onDataLoaded(jsonObject);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                FundTopItemView itemView = new FundTopItemView(getContext());

                itemView.setGroupBean(groupBean);
                // Rows span the list's full width (-1) and take their content's height (-2).
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ItemViewHolder(itemView);
            }

            @Override
            public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
                // Inflating with a null parent drops the layout root's own layout params. That is
                // why HeaderViewHolder sets full width and wrap height itself.
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fund_top_element_header, null);

                return new HeaderViewHolder(headerView);
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                EmptyRefreshView emptyView = new EmptyRefreshView(getContext());

                emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                emptyView.setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner starts at once, and onTemplateRefresh then asks the group to
                        // reload its data.
                        emptyView.startRotateAnimation();
                        onTemplateRefresh();
                    }
                });
                return new EmptyViewHolder(emptyView);
            }
        };
    }

    @Override
    public int getListOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    public boolean supportAddOnItemTouchListener() {
        return false;
    }

    /**
     * 模板点击埋点
     */
    @Override
    public void trackPoint(JsonObject jsonObject, int position) {
        // This check sits outside the try: with no anchor, group or data the click is simply not
        // tracked.
        if (anchorBean == null || groupBean == null || dataJson == null) {
            return;
        }
        try {
            // An out-of-range position, or a row without fundCode, throws here and the report is
            // skipped.
            JsonObject itemObject = dataJson.get(position).getAsJsonObject();
            if (itemObject != null) {
                ClickTracker tracker = new ClickTracker();
                tracker.setSkuId(itemObject.get("fundCode").getAsString());
                // The order id is floor position, a fixed "0" and the zero-based row index. For
                // example, floor 1 and row 3 give "1", "0", "3".
                tracker.setOrdId("" + groupBean.getFloorPosition(), "0", "" + position);
                tracker.setMatId("", "定投专区");

                tracker.reportClick(groupBean.getPageCode(),
                        anchorBean.getEventId());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Item ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private FundTopItemView element;

        public ItemViewHolder(View itemView) {
            super(itemView);

            element = (FundTopItemView) itemView;
            if (element.mainLayout != null) {
                element.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonObject jsonObject = (JsonObject) v.getTag();

                        if (jsonObject == null) {
                            return;
                        }

                        try {
                            // Both calls share one try, so if jumpByActionJson throws, trackPoint
                            // is not reached and the click goes unreported.
                            jumpByActionJson(jsonObject.get("position").getAsInt());
                            trackPoint(jsonObject, jsonObject.get("position").getAsInt());//埋点
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);

            // Needed because the header was inflated without a parent, which left it with no
            // layout params.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
    }
}
