/*
 * Shows market indices in a three-column grid inside a template element group. initView builds the
 * RecyclerView with a GridLayoutManager and an adapter whose click callback leads to
 * enterIndexDetailPage. fillElementGroup parses the JSON array into index items and refreshes the
 * adapter, but only when dataSource is non-empty. A click records the index code and reports a
 * click whose event ID depends on the page code.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.market.collapse.ElementGroupView;
import app.element.adapter.IndexGridAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.ElementIndexItemNewBean;

import java.util.List;

public class IndexGridElementGroup extends ElementGroupView {

    private List<ElementIndexItemNewBean> indexItemBeen;

    private IndexGridAdapter mAdapter;

    private RecyclerView recyclerView;

    public IndexGridElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void initView() {
        removeAllViews();

        View view = LayoutInflater.from(context).inflate(R.layout.element_group_index_grid, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.recVi_index_grid_element_group);

        recyclerView.setHasFixedSize(true);
        // Three columns, so items fill the rows left to right, three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new IndexGridAdapter(context);
        mAdapter.clickListener = new IndexGridAdapter.OnItemClickListener() {
            @Override
            public void click(ElementIndexItemNewBean item, int position) {
                enterIndexDetailPage(item, position);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        // The gate checks dataSource, not the dataJson argument, so data arriving with an empty
        // source is ignored.
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        indexItemBeen = gson.fromJson(dataJson.toString(), new TypeToken<List<ElementIndexItemNewBean>>() {
        }.getType());
        if (indexItemBeen != null && indexItemBeen.size() > 0) {
            int rowCount = (indexItemBeen.size() - 1) / 3;
            // The grid is reset to wrap-content height so that it grows with the number of rows.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            mAdapter.refresh(indexItemBeen);
        }
    }

    @Override
    public void onTemplateRefresh() {
        super.onTemplateRefresh();
    }

    private void enterIndexDetailPage(ElementIndexItemNewBean item, int position) {
        if (item == null) {
            return;
        }
        if (dataSource != null && dataSource.size() > 0) {
            // The code is recorded only when dataSource has entries, and before any click report.
            StockStatTracker.trackStockCode(context, item.uCode);
            // The click report additionally needs the group to have an anchor, whose event ID
            // becomes the second reporting key.
            if (groupBean != null && groupBean.getAnchor() != null) {
                ClickTracker clickTrack = new ClickTracker();
                clickTrack.setSkuId(item.uCode);
                clickTrack.putExtra("pageid", groupBean.getPageId());
                clickTrack.putExtra("pagecode", groupBean.getPageCode());
                // The page code picks the event ID; for example, "hk_page" gives "gp_hk", and any
                // page code not listed keeps "gold".
                String eventId = "gold";// 默认值为贵金属模块埋点值
                String pageCode = groupBean.getPageCode();
                if ("fx_page_market".equals(pageCode)) {
                    eventId = "gp_hs";// 沪深指数埋点
                } else if ("fx_page_sctech".equals(pageCode)) {
                    eventId = "gp_kcb";// 科创板指数埋点
                } else if ("hk_page".equals(pageCode)) {
                    eventId = "gp_hk";// 香港指数埋点
                } else if ("fx_page_index".equals(pageCode)) {
                    eventId = "gp_index";
                }else if("fx_page_more".equals(pageCode)) {
                    eventId = "gp_more";
                }
                clickTrack.reportClick(eventId, groupBean.getAnchor().getEventId());
            }
        }
    }
}
