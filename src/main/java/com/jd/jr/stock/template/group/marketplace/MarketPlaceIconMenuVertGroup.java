/*
 * Renders a vertical list of icon menu entries, each with an image, a title and a subtitle. A row
 * click opens the entry's jump target and reports a click event. initView must run before
 * fillElementGroup: the adapter it creates is the only route by which the children reach the
 * screen. Each row binding writes its index into the item JSON as "position". The row's click
 * listener reads that index back to look up dataJson for tracking.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.element.adapter.BaseEmptyAdapter;
import app.jump.UrlRouter;
import app.market.collapse.ElementGroupView;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.util2.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class MarketPlaceIconMenuVertGroup extends ElementGroupView {

    private CustomRecyclerView rvIconListView;
    private IconAdapter iconAdapter;
    private JsonArray icons;

    public MarketPlaceIconMenuVertGroup(@NonNull Context context, ElementGroupBean bean) {
        super(context, bean);
    }

    @Override
    public void fillElementGroup(JsonArray childs) {
        // Keeps the latest children. The adapter is refreshed only when initView has already
        // created it; otherwise the data is held here only.
        this.icons = childs;
        if (iconAdapter != null) {
            iconAdapter.refresh(childs);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // The layout is inflated without a parent, so its root layout params are not applied;
        // addView supplies full width and content height explicitly.
        addView(LayoutInflater.from(context).inflate(R.layout.element_group_market_icon_vert, null), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rvIconListView = findViewById(R.id.rv_new_icon_list_view);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        // Vertical orientation stacks one menu entry per row.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvIconListView.setLayoutManager(linearLayoutManager);
        iconAdapter = new IconAdapter(context);
        rvIconListView.setAdapter(iconAdapter);

    }

    @Override
    public void trackPoint(JsonObject jsonObject, int position) {
        // Tracking needs the anchor (event id), the group (floor, page ids) and the data list; any
        // of them missing skips the report silently.
        if (anchorBean == null || groupBean == null || dataJson == null) {
            return;
        }
        try {
            // The reported item is looked up by position in dataJson rather than taken from the
            // jsonObject argument. A missing "id" or "title", or an out-of-range position, throws
            // and is swallowed by the empty catch, so no report is sent.
            JsonObject clickData = dataJson.get(position).getAsJsonObject();
            if (clickData != null) {
                //执行点击上报逻辑
                ClickTracker tracker = new ClickTracker();
                // 楼层点位
                tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), clickData.get("id").getAsString());
                // 组件点位
                tracker.setOrdId(groupBean.getFloorPosition() + "", 0 + "", position + "");
                // 组件上的物料id
                tracker.setMatId("", clickData.get("title").getAsString());
                // 上报点击事件
                tracker.reportClick(groupBean.getPageCode(), anchorBean.getEventId());
            }

        } catch (Exception e) {

        }
    }

    /**
     * Binds each child JSON object to an ItemViewHolder row; the list comes from refresh in
     * fillElementGroup.
     */
    public class IconAdapter extends BaseEmptyAdapter {
        private Context context;

        public IconAdapter(Context context) {
            this.context = context;
        }


        @Override
        public void bindView(RecyclerView.ViewHolder holder, int pos) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Guards against a bind racing a shorter or cleared list.
                if (getList() == null || pos >= getList().size()) {
                    return;
                }
                JsonObject object = getList().get(pos).getAsJsonObject();
                // Mutates the shared list item so the click listener can recover the row index
                // from the tag; rebinding overwrites it with the current index.
                object.addProperty("position", pos);
                // The whole item is attached as the tag of the clickable layout, which is the only
                // way the click listener gets its data.
                itemViewHolder.rlMainLayout.setTag(object);
                itemViewHolder.tvTopText.setText(ConvertUtils.getString(object, "title"));
                itemViewHolder.tvBottomText.setText(ConvertUtils.getString(object, "subTitle"));

                // 图片
                if (object.has("iconUrl")) {
                    // iconUrl is expected to be an array; only its first URL is shown, and an
                    // empty array leaves the image as it was from the previous binding.
                    JsonArray array = object.get("iconUrl").getAsJsonArray();
                    if (array.size() > 0) {
                        String imgUrl = array.get(0).getAsString();
                        StockUtils2.loadImageWithPlaceholder(
                                imgUrl, itemViewHolder.ivIconView, R.mipmap.ic_version_ad_default_dis);
                    }

                }
            }
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without a parent, so ItemViewHolder sets its width and height
            // explicitly.
            View itemView = LayoutInflater.from(context).inflate(R.layout.element_group_market_icon_vert_item, null, false);
            return new ItemViewHolder(itemView);
        }

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlMainLayout;
        private ImageView ivIconView;
        private TextView tvTopText, tvBottomText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The row needs explicit params because inflating with a null parent discards the XML
            // root's layout params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            rlMainLayout = itemView.findViewById(R.id.rl_main_layout);
            ivIconView = itemView.findViewById(R.id.iv_icon_view);
            tvTopText = itemView.findViewById(R.id.tv_top_text);
            tvBottomText = itemView.findViewById(R.id.tv_bottom_text);

            rlMainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JsonObject jsonObject = (JsonObject) view.getTag();
                    if (jsonObject != null) {
                        try {
                            // jumpInfo may be a nested object, which is serialized back to a JSON
                            // string, or already a string; both forms are handed to the router.
                            if (jsonObject.get("jumpInfo") instanceof JsonObject) {
                                UrlRouter.handleUrl(context, ConvertUtils.getJsonObject(jsonObject, "jumpInfo").toString(), -1);
                            } else {
                                UrlRouter.handleUrl(context, ConvertUtils.getString(jsonObject, "jumpInfo"), -1);
                            }
                            // The index stored during bindView; the checks below keep it within
                            // dataJson before tracking. The jump has already happened by this
                            // point, so a failed lookup only loses the report.
                            int position = ConvertUtils.getInt(jsonObject, "position");
                            if (dataJson != null && dataJson.size() > 0 && position > -1 && position < dataJson.size()) {
                                JsonObject clickData = dataJson.get(position).getAsJsonObject();
                                if (clickData != null) {
                                    trackPoint(clickData, position);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
    }
}
