/*
 * Shows an auto-scrolling image banner carousel. initParams reads the banner items and the size
 * and padding settings from ext. initView uses those values to work out the group height from the
 * banner aspect ratio and the screen width, and builds a looping pager with a dot indicator. With
 * more than one banner the adapter reports Integer.MAX_VALUE pages, so the page index keeps
 * growing and is reduced modulo the item count for exposure reports. Attaching to a window
 * subscribes to a poll interval of 5; each matching tick advances one page unless the user has
 * just dragged. Selecting a page reports an exposure, and tapping a banner routes its jumpInfo and
 * reports a click.
 */
package com.jd.jr.stock.template.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.ui.pager.LoopPagerAdapter;
import app.event.TimerRefreshEvent;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.jump.UrlRouter;
import app.ticker.PollTimer;
import app.track.ClickTracker;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.element.card.AdBannerCard;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

/**
 * 模版Layout -> 图片banner
 */
public class ImgBannerElementGroup extends ElementGroupView {

    private ImgBannerPagerAdapter mAdapter;
    private CustomViewPager mViewPager;
    private CustomPointIndicator mIndicator;
    private JsonArray adItemBeens;
    // 是否拖动中
    private boolean isDraging;
    private String normalColor;
    private String selectedColor;
    /**
     * Used whenever ext is missing or supplies a non-positive width.
     */
    private int bannerWidth = 686; // 图片宽度
    private int bannerHeight; // 图片高低
    private int leftPadding = 0;
    private int rightPadding = 0;

    public ImgBannerElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void initParams() {
        try {
            // 广告位数据
            adItemBeens = groupBean.getData();
            // 扩展参数
            JsonObject jsonObject = ext;
            if (jsonObject != null) {
                normalColor = ConvertUtils.getString(jsonObject, "normalColor");
                selectedColor = ConvertUtils.getString(jsonObject, "selectedColor");
                // Values are parsed as doubles and then truncated, so "220.7" becomes 220.
                bannerHeight = (int) ConvertUtils.parseDouble(ConvertUtils.getString(jsonObject, "bannerHeight"));
                bannerWidth = (int) ConvertUtils.parseDouble(ConvertUtils.getString(jsonObject, "bannerWidth"));
                if (bannerWidth <= 0) {
                    // 图片宽度
                    bannerWidth = 686;
                }
                // Only a height of exactly zero gets the default of 220; a negative height passes
                // through and later makes initView fall back to WRAP_CONTENT.
                if (bannerHeight == 0) {
                    // 图片高低
                    bannerHeight = 220;
                }
                // 间距
                leftPadding = (int) ConvertUtils.parseDouble(ConvertUtils.getString(jsonObject, "leftPadding"));
                rightPadding = (int) ConvertUtils.parseDouble(ConvertUtils.getString(jsonObject, "rightPadding"));
            }

            // mAdapter exists only after initView, so this refresh applies only when the
            // parameters are re-read on a group that is already built.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        isMatchParent = true;// 设置占满屏宽

        // 计算布局高度
        int groupHeight = 0;
        if (bannerHeight > 0 && bannerWidth > 0) {
            // The height scales the banner ratio to the usable width, multiplying before dividing
            // in integer math. For example, 220 × (1080 − 0 − 0) / 686 = 346 pixels.
            groupHeight = bannerHeight * (DeviceInfo2.getInstance(context).getScreenWidth() - leftPadding - rightPadding) / bannerWidth;
        }
        if (groupHeight <= 0) {
            groupHeight = LayoutParams.WRAP_CONTENT;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.element_group_image_banner, null);
        addView(view, FrameLayout.LayoutParams.MATCH_PARENT, groupHeight);

        // 间距
        setPadding(StockUtils2.dpToPx(context, leftPadding / 2), 0, StockUtils2.dpToPx(context, rightPadding / 2), 0);

        mIndicator = findViewById(R.id.indicator_ad_banner);

        // The indicator colours are fixed here, whatever ext supplies.
        mIndicator.setNormalColor(Color.parseColor("#b3fffefe"));
        mIndicator.setSelectColor(Color.parseColor("#ffffffff"));

        mViewPager = findViewById(R.id.pager_ad_banner);
        mViewPager.setCanScroll(true);
        mAdapter = new ImgBannerPagerAdapter(context);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (adItemBeens != null && adItemBeens.size() > 0) {
                    // Maps a looped page index back to a data index; for example, page 7 with 3
                    // banners reports item 1.
                    reportExposure(position % adItemBeens.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Records a manual drag so that the next timer tick skips its auto-advance once.
                if (state == CustomViewPager.SCROLL_STATE_DRAGGING) {
                    isDraging = true;
                }
            }
        });
        mViewPager.setCurrentItem(0);
        // The dots appear only when there are at least two banners, matching the only case in
        // which the pager loops.
        if (adItemBeens != null && adItemBeens.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
                // 更多按钮
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription and its removal on detach both depend on groupBean being set, so the
        // two stay paired.
        if (groupBean != null) {
            // 订阅定时器
            PollTimer.getInstance().addInterval(5);
            StockUtils2.registerIfNeeded(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (groupBean != null) {
            StockUtils2.unregisterIfNeeded(this);
        }
    }

    @Override
    public void onTemplateRefresh(TimerRefreshEvent timerRefreshEvent) {
        // A null event is also accepted. matchesId(5) ties the refresh to the interval registered
        // in onAttachedToWindow.
        if(timerRefreshEvent == null || timerRefreshEvent.matchesId(5)){
            // Auto-advance needs the group to be visible and to have at least two banners.
            if (isVisibile && adItemBeens != null && adItemBeens.size() > 1) {
                autoRefresh();
            }
        }
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        // While this global flag is true, the carousel does not advance.
        if (ElementGroupFactory.elementGroupEnabled) {
            return;
        }
        if (mViewPager == null || mViewPager.dragging) {
            return;
        }
        // After a user drag, one tick is spent clearing the flag, so the next advance waits at
        // least a full interval.
        if (isDraging) {
            isDraging = false;
            return;
        }
        // Because getCount is Integer.MAX_VALUE, moving forward by one page never has to wrap back
        // to zero.
        int currentItem = mViewPager.getCurrentItem() + 1;
        mViewPager.setCurrentItem(currentItem, true);
    }

    @Override
    public void refreshData(ElementGroupBean groupBean) {
        super.refreshData(groupBean);
        // After new data arrives, the first banner is reported as exposed.
        reportExposure(0);
    }

    public class ImgBannerPagerAdapter extends LoopPagerAdapter {

        private Context context;

        public ImgBannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // 最大值的目的是可以无限滚动
            if (adItemBeens == null) {
                return 0;
            }
            // With zero or one item the real count is returned, so a single banner does not loop.
            return adItemBeens.size() <= 1 ? adItemBeens.size() : Integer.MAX_VALUE;
        }

        @Override
        public int getItemCount() {
            return adItemBeens != null ? adItemBeens.size() : 0;
        }

        @Override
        public Object instantiateRotateItem(ViewGroup container, final int position) {
            // The position is used directly as an index into adItemBeens.
            final JsonObject adItemBean = adItemBeens.get(position).getAsJsonObject();
            FrameLayout view = new AdBannerCard(context, adItemBean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before navigating, this marks every template on the page for reload when the
                    // group asks for it on return.
                    if (groupBean != null && groupBean.isBackReload()) {
                        // 界面跳转所有模板需要刷新
                        ElementGroupFactory.setTemplateFlag(groupBean.getPageId(), true);
                    }
                    if (adItemBean != null && adItemBean.has("jumpInfo")) {
                        String actionJsonStr;
                        // jumpInfo may be a JSON object, which is serialized for the router, or a
                        // plain string, which is passed as is.
                        if (adItemBean.get("jumpInfo") instanceof JsonObject) {
                            JsonObject actionJson = ConvertUtils.getJsonObject(adItemBean, "jumpInfo");
                            actionJsonStr = actionJson.toString();
                        } else {
                            actionJsonStr = ConvertUtils.getString(adItemBean, "jumpInfo");
                        }
                        UrlRouter.handleUrl(context, actionJsonStr, -1);
                        // A click is reported only for banners that carry jumpInfo.
                        trackPoint(adItemBean,position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

    }

    public void reportExposure(int exposurePosition) {
        try {
            if (!checkIsVisible()) {
                return;
            }
            // Reporting stops for positions at or beyond the size of dataJson, and also while the
            // group is not visible.
            if (dataJson == null || groupBean == null || exposurePosition >= dataJson.size()) {
                return;
            }
            JsonObject jsonObject = adItemBeens.get(exposurePosition).getAsJsonObject();
            ClickTracker clickTrack = new ClickTracker();
            // Exposure IDs use the floor and eg IDs, whereas click reports in trackPoint use the
            // floor position and index.
            clickTrack.setOrdId(groupBean.getFloorId(), groupBean.getEgId(), exposurePosition + "");
            clickTrack.setSkuId(ConvertUtils.getString(jsonObject, "id"));
            clickTrack.setMatId("", ConvertUtils.getString(jsonObject, "name"));
            clickTrack.reportExposureWithType(groupBean.getPageCode(), anchorBean.getEventId());
        } catch (Exception e) {
        }
    }

    @Override
    public void trackPoint(JsonObject jsonObject, int position) {
        try {
            if (anchorBean == null || groupBean == null || dataJson == null) {
                return;
            }
            String name = "";
            // The material name comes from the anchor's name list at the same position and stays
            // empty when that list is shorter.
            if (anchorBean.getName() != null && anchorBean.getName().size() > position) {
                name = anchorBean.getName().get(position);
            }
            ClickTracker clickTrack = new ClickTracker();
            clickTrack.setOrdId(groupBean.getFloorPosition() + "", groupBean.getIndex() + "", position + "");
            clickTrack.setSkuId(ConvertUtils.getString(jsonObject, "id"));
            clickTrack.setMatId("", name);
            clickTrack.reportClick(groupBean.getPageCode(), anchorBean.getEventId());
        } catch (Exception e) {
        }
    }
}
