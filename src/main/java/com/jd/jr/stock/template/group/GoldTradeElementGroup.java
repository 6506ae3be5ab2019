/*
 * Shows gold trade cards in a looping pager that advances by itself, with a dot indicator.
 * initParams reads the raw items and the color and height settings from ext; initView uses those
 * values only if initParams ran first. Once attached, the group registers for timer events.
 * onTemplateRefresh moves one page forward on each matching tick while the group is visible and
 * holds more than one item, and it skips one tick after the user starts a drag. Tapping a card
 * routes its jumpInfo and reports a click.
 */
package com.jd.jr.stock.template.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.event.TimerRefreshEvent;
import app.util2.DeviceInfo2;
import app.util2.ConvertUtils;
import app.market.collapse.ElementGroupView;
import app.market.collapse.ElementGroupFactory;
import app.element.card.GoldTradeView;
import app.ui.pager.LoopPagerAdapter;
import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.ticker.PollTimer;
import app.prefs.StockUtils2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class GoldTradeElementGroup extends ElementGroupView {
    private CustomPointIndicator mIndicator;
    private CustomViewPager mViewPager;
    private ImgBannerPagerAdapter mAdapter;
    private JsonArray adItemBeens;
    private String selectedColor, normalColor;
    private int bannerHeight;
    /**
     * Set when a drag starts and cleared by autoRefresh, so the first tick after a manual swipe
     * does not move the page.
     */
    private boolean isDraging; //控件是否正在滑动
    /**
     * Holds only the most recently created card, so onSkinChangeUpdate rebinds that one card.
     */
    private GoldTradeView mElement;
    public GoldTradeElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    /**
     * 自动滚动
     */
    private void autoRefresh() {
        // While ElementGroupFactory.elementGroupEnabled is true, auto-scrolling is off.
        if (ElementGroupFactory.elementGroupEnabled) {
            return;
        }

        if (mViewPager != null && !mViewPager.dragging) {
            if (isDraging) {
                isDraging = false;
                return;
            }
            int currentItem = mViewPager.getCurrentItem();
            // With more than one item the adapter reports Integer.MAX_VALUE pages, so stepping
            // forward keeps looping instead of stopping at the last card.
            currentItem = currentItem + 1;
            mViewPager.setCurrentItem(currentItem, true);
        }
    }

    /**
     * 读取牌子数据与颜色、高度配置
     */
    @Override
    public void initParams() {
        try {
            adItemBeens = groupBean.getData();
            if (ext != null) {
                normalColor = ConvertUtils.getString(ext, "normalColor");
                selectedColor = ConvertUtils.getString(ext, "selectedColor");
                // The value is parsed as a double and then truncated to an int.
                bannerHeight = (int)ConvertUtils.parseDouble(ConvertUtils.getString(ext, "bannerHeight"));
            }
            if (mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_ad_banner, null);
        addView(view, -1, ViewGroup.LayoutParams.WRAP_CONTENT);

        mIndicator = findViewById(R.id.indicator_ad_banner);
        // Empty colors fall back to defaults; Color.parseColor throws on a malformed string.
        mIndicator.setNormalColor(Color.parseColor(TextUtils.isEmpty(normalColor) ? "#a5a5a5" : normalColor));
        mIndicator.setSelectColor(Color.parseColor(TextUtils.isEmpty(selectedColor) ? "#3284ea" : selectedColor));
        // The default height is 95; a configured bannerHeight is halved. The result is scaled by
        // screen width / 375, so 300 becomes 150 and then 150 * 1080 / 375 = 432 px. Multiplying
        // before dividing keeps integer precision.
        int height = 95;
        if (bannerHeight > 0) {
            height = bannerHeight / 2;
        }
        int bannerHeight = height * DeviceInfo2.getInstance(context).getScreenWidth() / 375;
        mViewPager = findViewById(R.id.pager_ad_banner);
        mViewPager.getLayoutParams().height = bannerHeight;
        mViewPager.setCanScroll(true);
        mAdapter = new ImgBannerPagerAdapter(context);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (adItemBeens != null && adItemBeens.size() > 0) {
                    // Modulo maps a looping page index back to an item; page 7 with 3 items is
                    // item 1.
                    reportExposure(position % adItemBeens.size());
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //正在滑动
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isDraging = true;
                }

            }
        });
        mViewPager.setCurrentItem(0);
        // The indicator shows only when there is more than one item, the same condition under
        // which the pager loops.
        if (adItemBeens != null && adItemBeens.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (groupBean != null) {
            // Registers interval 5, the id that onTemplateRefresh matches; detaching unregisters
            // the event subscriber only.
            PollTimer.getInstance().addInterval(5);
            StockUtils2.registerIfNeeded(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unRegister
        if (groupBean != null) {
            StockUtils2.unregisterIfNeeded(this);
        }
    }

    /**
     * 换肤时刷新牌子视图
     */
    @Override
    public void onSkinChangeUpdate() {
        super.onSkinChangeUpdate();
        if (mElement != null) {
            mElement.bindData();
        }
    }

    @Override
    public void onTemplateRefresh(TimerRefreshEvent event) {
        // A null event also counts as a tick.
        if (event == null || event.matchesId(5)) {
            if (isVisibile) {
                if (adItemBeens != null && adItemBeens.size() > 1) {
                    autoRefresh();
                }
            }
        }
    }

    @Override
    public void refreshData(ElementGroupBean groupBean) {
        super.refreshData(groupBean);
        reportExposure(0);
    }

    @Override
    public void trackPoint(JsonObject itemJson, int position) {
        try {
            if (null != itemJson) {
                // Missing title or subTitle become empty strings, so the material id is "title
                // subTitle" joined by a space. targetId comes from jumpInfo.p.targetId. Any
                // exception, including a null anchorBean, is swallowed and nothing is reported.
                String title = itemJson.has("title") ? ConvertUtils.getString(itemJson, "title") : "";
                String subTitle = itemJson.has("subTitle") ? ConvertUtils.getString(itemJson, "subTitle") : "";
                String targetId = "";
                if (itemJson.has("jumpInfo")) {
                    JsonObject jsonObject = ConvertUtils.getJsonObject(itemJson, "jumpInfo");
                    if (null != jsonObject && jsonObject.has("p")) {
                        targetId = ConvertUtils.getString(ConvertUtils.getJsonObject(jsonObject, "p"), "targetId");
                    }
                }
                ClickTracker clickTracker = new ClickTracker();
                clickTracker.setSkuId(targetId);
                clickTracker.setMatId("", title + " " + subTitle);
                clickTracker.reportClick(groupBean.getPageCode(), anchorBean.getEventId());
            }
        } catch (Exception e) {
        }
    }

    public void reportExposure(int position) {
    }

    public class ImgBannerPagerAdapter extends LoopPagerAdapter {
        private Context context;

        public ImgBannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (adItemBeens == null) {
                return 0;
            }
            // Zero or one item is returned as is, so a single card never loops; more items report
            // Integer.MAX_VALUE to allow endless swiping.
            return adItemBeens.size() <= 1 ? adItemBeens.size() : Integer.MAX_VALUE;
        }

        @Override
        public int getItemCount() {
            return adItemBeens != null ? adItemBeens.size() : 0;
        }

        @Override
        public Object instantiateRotateItem(ViewGroup container, int position) {
            // position indexes adItemBeens directly, so it has to fall inside the real item count.
            final JsonObject adItemBean = adItemBeens.get(position).getAsJsonObject();
            mElement = new GoldTradeView(context, adItemBean);
            mElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For pages marked back-reload, the page's template flag is cleared before
                    // navigating away.
                    if (groupBean!=null && groupBean.isBackReload()) {
                        ElementGroupFactory.setTemplateFlag(groupBean.getPageId(), false);
                    }
                    if (adItemBean != null && adItemBean.has("jumpInfo")) {
                        UrlRouter.handleUrl(context, adItemBean.get("jumpInfo").getAsJsonObject().toString(), -1);
                        // A click is tracked only when the card has jumpInfo to route.
                        trackPoint(adItemBean, position);
                    }
                }
            });
            container.addView(mElement);
            return mElement;
        }

    }

}
