/*
 * Shows a vertical list of fund rows, with an empty-state refresh view, on the recycler group base
 * class. The adapter's bindView writes each row's index into that row's JSON object and tags the
 * row's main layout with the object. The click listener installed by ItemViewHolder reads the tag
 * back, routes to the row's jumpInfo and then calls trackPoint with the stored index. trackPoint
 * looks the row up again in dataJson by that index and reports a click built from the group's
 * floor, component and fund ids.
 */
package com.jd.jr.stock.template.group.newfund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.element.adapter.BaseEmptyAdapter;
import fund.list.item.FundChoiceItemView;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;
import app.util2.ConvertUtils;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 基金精选组件
 **/
public class FundChoiceElementGroup extends AbstractRecyclerGroup {
    public FundChoiceElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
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
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    try {
                        // An out-of-range position returns early without binding. A recycled
                        // holder then keeps whatever content it showed before.
                        if (getList() == null || position >= getList().size()) {
                            return;
                        }
                        JsonObject jsonObject = getList().get(position).getAsJsonObject();

                        // The index is written into the row object itself so the click listener
                        // can recover it from the tag, and rebinding overwrites it. Any exception
                        // here, such as a row that is not a JSON object, is swallowed and the row
                        // stays unbound.
                        jsonObject.addProperty("position", position);
                        if (itemViewHolder.element != null && itemViewHolder.element.mainLayout != null) {
                            // The tag is set before onDataLoaded so the click handler finds the
                            // object of the row it belongs to.
                            itemViewHolder.element.mainLayout.setTag(jsonObject);
                            itemViewHolder.element.onDataLoaded(jsonObject);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                FundChoiceItemView itemView = new FundChoiceItemView(getContext());

                itemView.setGroupBean(groupBean);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list's width
                // and sizes its height to its content.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new ItemViewHolder(itemView);
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                EmptyRefreshView emptyView = new EmptyRefreshView(getContext());

                emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                // Tapping the empty view starts its spinning animation and asks the group to
                // reload the template.
                emptyView.setOnRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        try {
            // Without the anchor, group or data the click goes unreported. An index error or a row
            // lacking an id throws inside the try and is also dropped.
            if (anchorBean == null || groupBean == null || dataJson == null) {
                return;
            }
            // The row is read from dataJson by position, not taken from the jsonObject argument.
            // So position must index dataJson the same way it indexed the adapter's list.
            JsonObject itemObject = dataJson.get(position).getAsJsonObject();
            if (itemObject != null) {
                ClickTracker tracker = new ClickTracker();
                tracker.setPosId(
                        groupBean.getFloorId()//楼层
                        , groupBean.getEgId()//当前组件ID
                        , itemObject.get("id").getAsString());//基金ID

                // The order id is the floor's position on the page, a fixed "0", and the
                // zero-based row index, each as a string. For example, floor position 2 and row
                // index 3 give "2", "0", "3".
                tracker.setOrdId("" + groupBean.getFloorPosition()//楼层在页面上的顺序号
                        , "0",
                        "" + position);//在列表内的顺序号，0开始

                tracker.reportClick(groupBean.getPageCode()
                        , anchorBean.getEventId());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Item ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private FundChoiceItemView element;

        public ItemViewHolder(View itemView) {
            super(itemView);

            element = (FundChoiceItemView) itemView;
            if (element.mainLayout != null) {
                element.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is whatever bindView last stored, so a row clicked before any
                        // bind has a null tag and is ignored.
                        JsonObject jsonObject = (JsonObject) v.getTag();

                        if (jsonObject == null) {
                            return;
                        }
                        // Navigation runs before tracking, so the jump happens even when
                        // trackPoint finds nothing to report. The "position" read next was added
                        // by bindView before it set the tag.
                        UrlRouter.handleUrl(context, ConvertUtils.getString(jsonObject, "jumpInfo"), -1);
                        trackPoint(jsonObject, jsonObject.get("position").getAsInt());//埋点
                    }
                });
            }
        }
    }

}
