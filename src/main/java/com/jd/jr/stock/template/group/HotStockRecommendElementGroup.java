/*
 * Shows a vertical list of recommended hot stocks inside a template element group. initView
 * inflates the layout and, if items were already parsed, sizes the list at 60dp per row. It then
 * installs a fresh adapter, an item-click handler and the bottom "more" handler. fillElementGroup
 * parses the JSON array with Gson and passes the items to that adapter, so it needs initView to
 * have run first, because mAdapter is only created there. Item clicks go through jumpByActionJson
 * and report a tracking point built from the matching dataJson entry.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.prefs.StockUtils2;
import app.jump.UrlRouter;
import app.market.collapse.ElementGroupView;
import app.element.adapter.HotStockAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.ElementHotStockRecommendItemBean;

import java.util.List;

/**
 * 模版Layout -> 板块：热门股票推荐
 */
public class HotStockRecommendElementGroup extends ElementGroupView {

    private List<ElementHotStockRecommendItemBean> recommendItemBeen;
    private HotStockAdapter mAdapter;

    public HotStockRecommendElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context,groupBean);
    }
    @Override
    public void initView() {
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_hot_stock_recommend,null);
        addView(view,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);

        SimpleListView slv_hot_stock_recommend = findViewById(R.id.slv_hot_stock_recommend);
        if (recommendItemBeen != null) {
            ViewGroup.LayoutParams layoutParams = slv_hot_stock_recommend.getLayoutParams();
            int itemHeight = StockUtils2.dpToPx(context, 60);
            // The list is given a fixed height of rows × 60dp; for example, 5 items give 300dp
            // converted to pixels. If nothing has been parsed yet, the layout's own height is
            // kept.
            layoutParams.height = recommendItemBeen.size() * itemHeight;
        }
        mAdapter = new HotStockAdapter(context);
        slv_hot_stock_recommend.setAdapter(mAdapter);

        slv_hot_stock_recommend.setOnItemClickListener(new SimpleListView.OnItemClickListener() {
            @Override
            public void onItemClick(Object parent, View view, int position) {
                // Any exception from the jump, or from reading dataJson at this position (for
                // example an out-of-range index), is swallowed so that one bad item cannot crash
                // the click.
                try {
                    jumpByActionJson(position);
                    // 埋点
                    JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                    trackPoint(jsonObject,position);
                } catch (Exception e) {}
            }
        });

        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
                // The "more" action only routes when moreActionJson is present; otherwise the tap
                // does nothing.
                if (moreActionJson != null) {
                    UrlRouter.handleUrl(context, moreActionJson.toString(), -1);
                }
            }
        });
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        Gson gson = new Gson();
        recommendItemBeen = gson.fromJson(dataJson.toString(), new TypeToken<List<ElementHotStockRecommendItemBean>>() {}.getType());
        // 数据刷新
        if (recommendItemBeen != null) {
            mAdapter.setItems(recommendItemBeen);
        }
    }
}
