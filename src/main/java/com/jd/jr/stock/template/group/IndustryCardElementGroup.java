/*
 * Shows industry cards in a swipeable pager, one card per dataSource entry, with a slight scaling
 * transition between pages. initView creates the pager, which measures its height automatically,
 * backed by a shared pageViews list. fillElementGroup either rebuilds that list or rebinds the
 * existing cards. On timer ticks matching the group's interval, the card currently on screen is
 * refreshed, but only while the group is shown, the global flag is off and the market read from
 * the first source's ext is trading.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.event.TimerRefreshEvent;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.ui.widget.pager.ScalePageTransformer;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.element.adapter.ViewPagerAdapter;
import app.element.card.IndustryCard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模版Layout -> 行业卡片
 */
public class IndustryCardElementGroup extends ElementGroupView {

    private CustomViewPager mViewPager;

    private ViewPagerAdapter pagerAdapter;
    private List<View> pageViews;

    public IndustryCardElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_industry_card, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mViewPager = findViewById(R.id.vp_element_group_industry);
        mViewPager.setAutoCalculateHeight(true);
        // pageViews is the same list object handed to the adapter; fillElementGroup changes it in
        // place and then notifies the adapter.
        pageViews = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(pageViews);
        // Keeps up to three pages on each side alive, so off-screen cards are not rebuilt during
        // swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Neighbouring pages are scaled to 0.99.
        mViewPager.setPageTransformer(true, new ScalePageTransformer(0.99f, false));
        mViewPager.setAdapter(pagerAdapter);
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        if (dataSource == null || dataSource.size() == 0) {
            return;
        }
        // When the card count no longer matches, all cards are rebuilt; for example, on the first
        // fill the adapter holds 0 pages while dataSource has 4, so 4 cards are created.
        if (dataSource.size() != pagerAdapter.getCount()) {
            pageViews.clear();
            for (int i = 0; i < dataSource.size(); i++) {
                IndustryCard view = new IndustryCard(context, null, dataSource.get(i));
                view.setGroupBean(groupBean);
                if (dataJson != null && dataJson.size() > 0) {
                    // Every card is bound to the first element of dataJson together with its own
                    // source entry.
                    view.bindData(dataJson.get(0).getAsJsonObject(), dataSource.get(i));
                }
                pageViews.add(view);
            }
        } else {
            // When the counts match, the existing cards are rebound with a null JSON object, and
            // pageViews is assumed to hold IndustryCard instances in source order.
            for (int i = 0; i < dataSource.size(); i++) {
                ((IndustryCard)pageViews.get(i)).bindData(null, dataSource.get(i));
            }
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTemplateRefresh(TimerRefreshEvent timerRefreshEvent) {
        // Stays empty unless the first source's ext carries "stockMarket"; the value is passed to
        // the trading-hours check.
        String isOpen = "";
        if (dataSource != null  && dataSource.size() > 0) {
            // 区别市场
            JsonObject jsonObject = dataSource.get(0).getExt();
            if(jsonObject != null && jsonObject.has("stockMarket")){
                isOpen = ConvertUtils.getString(jsonObject,"stockMarket");
            }
        }

        // Unlike the banner group, this reads timerRefreshEvent without a null check, so a null
        // event would throw here.
        if (isShown() && !ElementGroupFactory.elementGroupEnabled && timerRefreshEvent.matchesId(groupBean.getInterval())) {
            if(StockUtils2.isMarketTrading(context,isOpen)) {
                // 刷新当前显示的卡片
                if (mViewPager != null && pageViews != null) {
                    int currentItem = mViewPager.getCurrentItem();
                    // The index is bounds-checked because the pager's current item can exceed the
                    // list size after a rebuild.
                    if (currentItem < pageViews.size()) {
                        ((IndustryCard) pageViews.get(currentItem)).refreshIfShown();
                    }
                }
            }
        }
    }
}
