/*
 * Shows a vertical list of plan cards, each a PlanExpertView bound to one JSON object from the
 * group's list, with a refreshable empty view for when there are no rows. The adapter, the 15dp
 * dividers and the vertical orientation given to the base group all come from the overrides here.
 * onItemClickImplAsync opens the plan detail route with a payload built from an item's id and
 * packageId. trackPoint reports a click using the record at the same position in dataJson.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.track.ClickTracker;
import app.element.adapter.BaseEmptyAdapter;
import ui.element.market.PlanExpertView;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 大咖俱乐部，方案
 */
public class MarketExpertPlanElementGroup extends AbstractRecyclerGroup {

    public MarketExpertPlanElementGroup(@NonNull Context context, ElementGroupBean elementGroupBean) {
        super(context, elementGroupBean);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {

                // Every item holder wraps a PlanExpertView. ItemViewHolder's cast depends on this.
                final FrameLayout item = new PlanExpertView(MarketExpertPlanElementGroup.this.getContext());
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
                // The instanceof check skips the empty view holder, so bindView only ever binds
                // data into card holders.
                if (holder instanceof ItemViewHolder) {
                    try {

                        ItemViewHolder item = (ItemViewHolder) holder;

                        // Any failure here, such as a non-object row or an out-of-range position,
                        // is swallowed. The card then keeps whatever it showed before.
                        JsonObject jsonObject = getList().get(position).getAsJsonObject();
                        item.element.onDataLoaded(jsonObject);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {


                final EmptyRefreshView emptyView = new EmptyRefreshView(MarketExpertPlanElementGroup.this.getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the empty view starts its rotate animation and then asks the
                        // template to refresh. The animation runs whether or not the refresh
                        // brings data.
                        emptyView.startRotateAnimation();
                        MarketExpertPlanElementGroup.this.onTemplateRefresh();
                    }
                });

                return new BaseEmptyAdapter.EmptyViewHolder(emptyView);
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new DividerDecoration(getContext(), R.dimen.shhxj_padding_15dp, R.dimen.shhxj_padding_15dp);
    }


    @Override
    public void onItemClickImplAsync(JsonObject item) {
        if (item == null) {
            return;
        }

        // Both keys are required. An item with only "id", or only "packageId", does nothing on
        // click.
        if (item.has("id") && item.has("packageId")) {
            ReportJsonBuilder reportJsonBuilder = ReportJsonBuilder.getInstance();
            // reset clears the instance from getInstance before the type, page and code are set.
            // Without it, fields from a previous use could be included in the JSON passed as
            // key_skip_param.
            reportJsonBuilder.reset();
            reportJsonBuilder.setType("plan_detail");
            reportJsonBuilder.setPage(item.get("id").getAsString());
            reportJsonBuilder.setCode(item.get("packageId").getAsString());

            String result = reportJsonBuilder.toJson();


            RouterNavigator navigator = RouterNavigator.getInstance();
            navigator.setDestination(RouteTable.resolvePath("plan_detail"));
            if (navigator.postcard != null) {
                navigator.postcard.withString("key_skip_param", result);
            }
            navigator.navigate();
        }
    }

    @Override
    public void trackPoint(final JsonObject item, final int position) {
        try {
            if (groupBean != null && dataJson != null) {
                // The record is read from dataJson at position, not from the item argument.
                // position must therefore index dataJson, or the get throws and nothing is
                // reported.
                final JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                if (jsonObject != null) {
                    ClickTracker tracker = new ClickTracker();
                    tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), jsonObject.get("id").getAsString());
                    tracker.setOrdId(groupBean.getFloorPosition() + "", "", position + "");
                    tracker.setSkuId(jsonObject.get("id").getAsString());
                    // A record without "t12_text" throws here. The catch then drops the whole
                    // report, because reportClick comes after this line.
                    tracker.putExtra("state", jsonObject.get("t12_text").getAsString());
                    tracker.reportClick(groupBean.getPageCode(), "jdgp_kol_coverpage_plan_planid");
                }
            }
        } catch (Exception e) {

        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private PlanExpertView element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // This cast holds only because getItemViewHolder always passes a PlanExpertView.
            element = (PlanExpertView) itemView;
        }
    }

    @Override
    public int getListOrientation() {
        return OrientationHelper.VERTICAL;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
