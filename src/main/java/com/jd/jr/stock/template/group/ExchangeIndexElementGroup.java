/*
 * Shows market index cards as ViewPager pages, three cards to a page, each page laid out as a
 * three-column grid. initView creates the pager, its adapter and the per-page lists.
 * fillElementGroup parses the JSON and collapses the group to zero height when there is nothing to
 * show; otherwise it passes the items to updateIndexData. updateIndexData appends pages as needed
 * and splits the items into chunks of three. Tapping a card records a stock statistic and reports
 * a click keyed by the card's uCode.
 */
package com.jd.jr.stock.template.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.stock.track.StockStatTracker;
import app.prefs.StockUtils2;
import app.market.collapse.ElementGroupView;
import app.element.adapter.IndexAdapter;
import app.element.adapter.ViewPagerAdapter;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.pager.ScalePageTransformer;
import app.track.ClickTracker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;
import com.jd.jr.stock.template.bean.ElementIndexItemNewBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExchangeIndexElementGroup extends ElementGroupView {
    private CustomPointIndicator indicator;
    private ViewPager viewPager;

    private ViewPagerAdapter indexPagerAdapter;
    /**
     * indexPagerViews, indexAdapters and indexDataBeen are index-aligned: entry i of each belongs
     * to page i.
     */
    private List<View> indexPagerViews;
    private List<IndexAdapter> indexAdapters;  //指数牌子适配器
    private List<List<ElementIndexItemNewBean>> indexDataBeen;
    private int count;

    public ExchangeIndexElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    /**
     * Inflates one grid page and appends its view and adapter to the parallel lists together, so
     * their indices stay aligned; the caller must notify the pager adapter afterwards.
     */
    private void addNewIndexPage() {
        View view = LayoutInflater.from(context).inflate(R.layout.hs_market_index_item, null);
        CustomRecyclerView recyclerView = view.findViewById(R.id.index_recycler_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        final IndexAdapter indexAdapter = new IndexAdapter(context);
        indexAdapter.setOnItemClickListener(new AbstractRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against a position that no longer fits the adapter's list, for example a
                // tap that arrives after a refresh has shortened it.
                if (indexAdapter.getList() == null
                        || position < 0
                        || indexAdapter.getList().size() <= position) {
                    return;
                }
                ElementIndexItemNewBean bean = indexAdapter.getList().get(position);
                enterIndexDetailPage(bean, position);
            }
        });
        recyclerView.setAdapter(indexAdapter);
        indexAdapters.add(indexAdapter);

        /** 添加ViewPager的View */
        indexPagerViews.add(view);
    }


    /**
     * 进入指数详情页面
     */
    private void enterIndexDetailPage(ElementIndexItemNewBean bean, int position) {
        if (bean == null) {
            return;
        }
        if (context != null && !StockUtils2.isEmptyString(bean.uCode)) {
            StockStatTracker.trackStockCode(context, bean.uCode);
        }
        // The click is reported even when uCode is empty; trackPoint itself returns early unless
        // both anchorBean and groupBean are set.
        trackPoint(bean.uCode, position);
    }

    private void updateIndexData(List<ElementIndexItemNewBean> indexItemBeens) {
        if (indexItemBeens == null) {
            return;
        }
        /**刷新ViewPager数量*/
        int size = indexItemBeens.size();
        // Ceiling division by three: 7 items give 2 + 1 = 3 pages, and 6 items give exactly 2.
        int viewCount = size / 3 + (size % 3 > 0 ? 1 : 0);
        indicator.setVisibility(View.GONE);
        // Pages are only appended here, never removed; the loop adds just the indices that do not
        // exist yet.
        if (indexPagerViews.size() != viewCount) {
            for (int i = 0; i < viewCount; i++) {
                if (indexPagerViews.size() <= i) {
                    addNewIndexPage();
                }
            }
            indexPagerAdapter.notifyDataSetChanged();
            // Rebinding the indicator after the notify lets it pick up the new page count.
            indicator.setViewPager(viewPager);
        }

        for(int i = 0; i < viewCount; i++) {
            // Chunk lists are created lazily and then reused, which is why each one is cleared
            // before it is refilled.
            if (indexDataBeen.size() <= i) {
                indexDataBeen.add(new ArrayList<ElementIndexItemNewBean>());
            }
            indexDataBeen.get(i).clear();
            // Page i takes items 3i to 3i+2; with 7 items, page 2 holds only item 6.
            for (int j = i * 3; j < (i + 1) * 3; j++) {
                if (j < indexItemBeens.size()) {
                    indexDataBeen.get(i).add(indexItemBeens.get(j));
                }
            }
            /** 刷新ViewPager的View数据 */
            if (indexAdapters.size() > i && indexAdapters.get(i) != null) {
                indexAdapters.get(i).refresh(indexDataBeen.get(i));
            }
        }
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        super.fillElementGroup(dataJson);
        // dataSource is inherited state; when it or the JSON is absent or empty, the else branch
        // hides the group.
        if (dataJson != null && dataSource != null && dataSource.size() != 0) {
            // The cast assumes the group sits in a LinearLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            setLayoutParams(layoutParams);
            Gson gson = new Gson();
            Type type = new TypeToken<List<ElementIndexItemNewBean>>() {}.getType();
            List<ElementIndexItemNewBean> indexBeans = gson.fromJson(dataJson.toString(), type);
            if (indexBeans == null || indexBeans.size() == 0) {
                // Zero height and zero padding hide the group while leaving it in the layout.
                layoutParams.height = 0;
                setPadding(0, 0, 0, 0);
            } else {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(layoutParams);
            // A null list returns at once, and an empty one yields zero pages, so no adapter is
            // refreshed.
            updateIndexData(indexBeans);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.height = 0;
            setPadding(0, 0, 0, 0);
            setLayoutParams(layoutParams);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_exchange_index, null);
        addView(view, -1, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewPager = findViewById(R.id.cvp_element_group_exchange_index);
        indicator = findViewById(R.id.indicator_element_group_exchange_index);
        // Side pages are drawn scaled to 0.9 by the page transformer.
        viewPager.setPageTransformer(true, new ScalePageTransformer(0.9f));
        indexPagerViews = new ArrayList<>();
        indexPagerAdapter = new ViewPagerAdapter(indexPagerViews);
        viewPager.setAdapter(indexPagerAdapter);
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // These lists must exist before fillElementGroup runs, because updateIndexData and
        // addNewIndexPage add to them.
        indexAdapters = new ArrayList<>();
        indexDataBeen = new ArrayList<>();
    }

    /**
     * Reports the click with the index's uCode as the sku id, under the group's page code and a
     * fixed event id.
     */
    public void trackPoint(String uCode, int position) {
        if (anchorBean == null || groupBean == null) {
            return;
        }
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.setSkuId(uCode);
        clickTracker.reportClick(groupBean.getPageCode(), "jdgp_sdkhome_index");
    }
}
