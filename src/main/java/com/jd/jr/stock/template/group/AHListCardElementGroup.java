/*
 * Shows one pager page per entry in dataSource, each an AhListCard, with a bottom "more" action.
 * initView inflates the layout and creates the pager, the pageViews list and the adapter.
 * fillElementGroup and onTemplateRefresh both use those, so initView must have run first.
 * fillElementGroup rebuilds every card when the page count no longer matches the data sources, and
 * otherwise rebinds the existing cards in place. The timed refresh reloads only the page currently
 * on screen. It also needs the group to be shown, the event to match this group's interval,
 * ElementGroupFactory.elementGroupEnabled to be off and the first source's market to be trading.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.element.card.AhListCard;
import app.event.TimerRefreshEvent;
import app.jump.UrlRouter;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.prefs.StockUtils2;
import app.element.adapter.ViewPagerAdapter;
import app.util2.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版Layout -> A+H 列表卡片：每个数据源一页 AhListCard，"更多"按 moreAction 跳转
 */
public class AHListCardElementGroup extends ElementGroupView {

    private CustomViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Handed to the adapter in initView; fillElementGroup clears or refills it and then calls
     * notifyDataSetChanged.
     */
    private List<View> pageViews;

    public AHListCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_industry_card, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewPager = findViewById(R.id.vp_element_group_industry);
        viewPager.setAutoCalculateHeight(true);
        pageViews = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
                // With no moreActionJson, tapping "more" does nothing.
                if (moreActionJson != null) {
                    UrlRouter.handleUrl(context, moreActionJson.toString(), -1);
                }
            }
        });
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        // With no data sources the existing pages stay as they are, and notifyDataSetChanged is
        // not called.
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        // A mismatch, for example 2 pages for 3 sources, discards every card and builds 3 new
        // ones. Equal counts rebind the existing cards instead.
        if (dataSource.size() != pagerAdapter.getCount()) {
            pageViews.clear();
            for (int i = 0; i < dataSource.size(); i++) {
                AhListCard card = new AhListCard(context, null, dataSource.get(i));
                card.setGroupBean(groupBean);
                // Every new card gets the first element of dataJson as an object, whatever its
                // index. It gets null when dataJson is null or empty.
                card.bindData(dataJson != null && dataJson.size() > 0 ? dataJson.get(0).getAsJsonObject() : null, dataSource.get(i));
                pageViews.add(card);
            }
        } else {
            // Equal counts rebind each existing card with null data. The cast holds because every
            // page was built as an AhListCard in the branch above.
            for (int i = 0; i < dataSource.size(); i++) {
                ((AhListCard) pageViews.get(i)).bindData(null, dataSource.get(i));
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTemplateRefresh(TimerRefreshEvent timerRefreshEvent) {
        String market = "";
        // market stays empty unless the first data source's ext carries stockMarket. Only that
        // source decides the trading check for every page.
        JsonObject ext = dataSource != null && dataSource.size() > 0 ? dataSource.get(0).getExt() : null;
        if (ext != null && ext.has("stockMarket")) {
            market = ConvertUtils.getString(ext, "stockMarket");
        }
        // 只刷新当前可见的一页，且只在交易时段
        if (isShown() && !ElementGroupFactory.elementGroupEnabled && timerRefreshEvent.matchesId(groupBean.getInterval())
                && StockUtils2.isMarketTrading(context, market) && viewPager != null) {
            int current = viewPager.getCurrentItem();
            // Guards against a current index past the list, for example before fillElementGroup
            // has built any pages.
            if (current < pageViews.size()) {
                ((AhListCard) pageViews.get(current)).refreshIfShown();
            }
        }
    }
}
