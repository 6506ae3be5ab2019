/*
 * Shows a membership-benefits screen with four categories, each represented by a tab label, an
 * icon and a page in a banner carousel. onCreate binds the views and routes their clicks to
 * onClick. It then builds the four banner entries from string and image resources and attaches an
 * InterestsPageListener to the banner. Tab labels, icons and banner entries are all kept in the
 * same order (paper, news, live, e-paper), so index 0 to 3 means the same category in every list
 * and in the setCurrentItem calls of onClick. selectTab is the single place that changes which tab
 * and icon appear selected.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.events.BaseActivity;
import app.activity.events.InterestsDetailViewFactory;
import app.activity.events.InterestsPageListener;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.jd.jt2.app.bean.InterestBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益详情界面
 */
public class InterestsDetailActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public TextView vipButton;//成为会员
    public ImageView pagerIcon;//纸媒图标
    public ImageView newsIcon;//新闻图标
    public ImageView liveIcon;//直播图标
    public ImageView ePaperIcon;//电子报图标
    public TextView pagerTab;//纸媒权益标签
    public TextView newsTab;//新闻权益标签
    public TextView liveTab;//直播权益标签
    public TextView ePaperTab;//电子报权益标签
    public ImageView backButton;//返回按钮
    public ConstraintLayout paperLayout;//纸媒权益布局
    public ConstraintLayout newsLayout;//新闻权益布局
    public ConstraintLayout liveLayout;//直播权益布局
    public ConstraintLayout ePaperLayout;//电子报权益布局
    /**
     * Parallel to iconViews: position i in both lists belongs to the same category, and both
     * follow the banner order.
     */
    public List<TextView> tabViews = new ArrayList<>();//管理TAB和对应的图标
    public List<ImageView> iconViews = new ArrayList<>();
    public ConvenientBanner interestsBanner;//权益轮播
    /**
     * Filled once in onCreate with one entry per category, in the order that the page indexes in
     * onClick assume.
     */
    public List<InterestBannerBean> banners = new ArrayList<>();//轮播数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interests_detail);
        vipButton = findViewById(R.id.intoVip);
        pagerIcon = findViewById(R.id.ivPaper);
        newsIcon = findViewById(R.id.ivNews);
        liveIcon = findViewById(R.id.ivLive);
        ePaperIcon = findViewById(R.id.ivEPaper);
        pagerTab = findViewById(R.id.tvTabPager);
        newsTab = findViewById(R.id.tvTabNews);
        liveTab = findViewById(R.id.tvTabLive);
        ePaperTab = findViewById(R.id.tvTabEPager);
        backButton = findViewById(R.id.backTo);
        paperLayout = findViewById(R.id.paperLayout);
        newsLayout = findViewById(R.id.newsLayout);
        liveLayout = findViewById(R.id.liveLayout);
        ePaperLayout = findViewById(R.id.ePaperLayout);
        interestsBanner = findViewById(R.id.vp_interests);
        pagerIcon.setOnClickListener(this);
        newsIcon.setOnClickListener(this);
        liveIcon.setOnClickListener(this);
        ePaperIcon.setOnClickListener(this);
        pagerTab.setOnClickListener(this);
        newsTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        ePaperTab.setOnClickListener(this);
        vipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        paperLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);
        ePaperLayout.setOnClickListener(this);
        // Registration order fixes each view's position, and it must match the order of banners
        // and of the page indexes used in onClick.
        tabViews.add(pagerTab);
        tabViews.add(newsTab);
        tabViews.add(liveTab);
        tabViews.add(ePaperTab);
        iconViews.add(pagerIcon);
        iconViews.add(newsIcon);
        iconViews.add(liveIcon);
        iconViews.add(ePaperIcon);
        // Each bean pairs a description string with an image resource; adding or reordering
        // entries shifts the page indexes that onClick jumps to.
        InterestBannerBean b1 = new InterestBannerBean();
        InterestBannerBean b2 = new InterestBannerBean();
        InterestBannerBean b3 = new InterestBannerBean();
        InterestBannerBean b4 = new InterestBannerBean();
        b1.content = getString(R.string.interests_pager_info);
        b1.imageResourceId = R.mipmap.iv_pager;
        banners.add(b1);
        b2.content = getString(R.string.interests_news_info);
        b2.imageResourceId = R.mipmap.iv_news;
        banners.add(b2);
        b3.content = getString(R.string.interests_live_info);
        b3.imageResourceId = R.mipmap.iv_live;
        banners.add(b3);
        b4.content = getString(R.string.interests_e_pager_info);
        b4.imageResourceId = R.mipmap.iv_e_pager;
        banners.add(b4);
        // Start with the first category selected, matching the banner's first page.
        selectTab(pagerTab, pagerIcon);
        //初始化轮播
        int normalWidth = AppUtils.dp2px(getBaseContext(), 3);
        //初始化轮播
        interestsBanner.g(
                //创建轮播页面的holder
                new InterestsDetailViewFactory(this),
                //设置要显示的数据
                banners,
                normalWidth);
        interestsBanner.setCurrentItem(interestsBanner.getCurrentItem(), true);
        interestsBanner.e(
                new int[]{
                        R.drawable.banner_light_indicator,
                        R.drawable.banner_indicator_focused
                },
                normalWidth
        );
        // Looping is enabled only when there is more than one page; with the four fixed entries it
        // is always on.
        interestsBanner.setCanLoop(banners.size() > 1);
        interestsBanner.notifyDataSetChanged();
        //绑定翻页监听
        InterestsPageListener pageListener = new InterestsPageListener(this);
        // The same listener is also stored in pageChangeListener when it is set, otherwise in cbLoopScaleHelper.
        interestsBanner.onPageChangeListener = pageListener;
        CBPageChangeListener pageChangeHelper = interestsBanner.pageChangeListener;
        if (pageChangeHelper != null) {
            pageChangeHelper.onPageChangeListener = pageListener;
        } else {
            interestsBanner.cbLoopScaleHelper.onPageChangeListener = pageListener;
        }
        // Each tag records the layout's category as the same 0 to 3 index that the banner pages
        // use.
        paperLayout.setTag(0);
        newsLayout.setTag(1);
        liveLayout.setTag(2);
        ePaperLayout.setTag(3);
    }

    @Override
    public void onClick(View v) {
        // The tab and the icon of one category share a case, so tapping either does the same two
        // things: mark the pair selected, then animate the banner to that category's page. Other
        // clicked views, including the four layouts, match no case and do nothing.
        switch (v.getId()) {
            case R.id.intoVip:
                //进入成为会员界面
                MemberActivity.start(InterestsDetailActivity.this);
                break;
            case R.id.backTo:
                //返回
                finish();
                break;
            case R.id.ivPaper:
            case R.id.tvTabPager:
                selectTab(pagerTab, pagerIcon);
                interestsBanner.setCurrentItem(0, true);
                break;
            case R.id.ivNews:
            case R.id.tvTabNews:
                selectTab(newsTab, newsIcon);
                interestsBanner.setCurrentItem(1, true);
                break;
            case R.id.ivLive:
            case R.id.tvTabLive:
                selectTab(liveTab, liveIcon);
                interestsBanner.setCurrentItem(2, true);
                break;
            case R.id.ivEPaper:
            case R.id.tvTabEPager:
                selectTab(ePaperTab, ePaperIcon);
                interestsBanner.setCurrentItem(3, true);
                break;
        }
    }
    /**
     * 选择當前TAB
     */
    public final void selectTab(TextView tab, ImageView icon) {
        // Comparison is by reference, so only the exact view passed in is selected and every other
        // tab is cleared. For example, selectTab(newsTab, newsIcon) leaves only the news label and
        // icon selected. Passing a view that is not in the list clears all of them.
        for (TextView view : tabViews) {
            if (view == tab) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
        // Icons are updated the same way but independently of the tabs, so the caller must pass a
        // matching tab and icon pair.
        for (ImageView iconView : iconViews) {
            if (iconView == icon) {
                iconView.setSelected(true);
            } else {
                iconView.setSelected(false);
            }
        }
    }
}
