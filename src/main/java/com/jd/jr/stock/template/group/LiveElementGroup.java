/*
 * Shows a group's live-stream cards in a looping view pager with a dot indicator, styled from the
 * group's ext settings. initParams reads the card list, indicator colors and banner height, and
 * initView only uses those values if initParams ran before it. The inner adapter builds one card
 * per page, appends it to liveElements and points adItemBean at the card it last built.
 * fillElementGroup later feeds the first array entry to the first recorded card. Exposure and
 * click tracking report the studio id under the group's page code and event id.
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

import app.service.marker.ServiceMarker;
import app.track.ClickTracker;
import app.user.UserUtils;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;
import app.element.card.GroupLiveElement;
import app.ui.pager.LoopPagerAdapter;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CustomPointIndicator;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class LiveElementGroup extends ElementGroupView {
    private CustomViewPager mViewPager;
    private CustomPointIndicator mIndicator;
    private ImgBannerPagerAdapter mAdapter;
    /**
     * Written by fillElementGroup and by the adapter, and read by reportExposure and the card
     * click, so it holds whichever card JSON was set last.
     */
    private JsonObject adItemBean;
    private boolean isDraging;
    /**
     * Card list from the group bean; the adapter's page counts and page data read it directly.
     */
    private JsonArray adItemBeens;
    private String selectedColor;
    private String normalColor;
    /**
     * Zero when ext gives no height, which makes initView use its default base of 140.
     */
    private int bannerHeight;
    /**
     * Cards in the order the adapter created them; only index 0 is updated by fillElementGroup and
     * skin changes.
     */
    private List<GroupLiveElement> liveElements;

    public LiveElementGroup(@NonNull Context context,ElementGroupBean groupBean) {
        super(context,groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        // Uses only the first data entry, and only the first created card receives it; nothing
        // happens when data is null or empty or before the adapter has built a card.
        if (liveElements != null && liveElements.size() > 0 && data != null && data.size() > 0) {
            adItemBean = data.get(0).getAsJsonObject();
            liveElements.get(0).onDataLoaded(adItemBean);
        }
    }

    @Override
    public void initParams() {
        try {
            adItemBeens = groupBean.getData();
            if(ext != null){
                normalColor = ConvertUtils.getString(ext, "normalColor");
                selectedColor = ConvertUtils.getString(ext, "selectedColor");
                // The value is parsed as a double and truncated, so "280.6" becomes 280.
                bannerHeight = (int) ConvertUtils.parseDouble(ConvertUtils.getString(ext,"bannerHeight"));
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {}
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_ad_banner, null);
        addView(view , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mIndicator = findViewById(R.id.indicator_ad_banner);
        // Each color falls back to a fixed default when ext gave none; a non-empty value that
        // Color.parseColor rejects throws here.
        int normalColorInt = Color.parseColor("#a5a5a5");
        if(!TextUtils.isEmpty(normalColor)){
            normalColorInt = Color.parseColor(normalColor);
        }
        mIndicator.setNormalColor(normalColorInt);
        int selectedColorInt = Color.parseColor("#3284ea");
        if(!TextUtils.isEmpty(selectedColor)){
            selectedColorInt = Color.parseColor(selectedColor);
        }
        mIndicator.setSelectColor(selectedColorInt);

        // Height is scaled from a 375-wide design. The ext height is halved first, so 280 gives
        // 140, and on a 1080-pixel screen 140 * 1080 / 375 = 403 pixels after integer division.
        int bH = 140;
        if(bannerHeight > 0){
            bH = bannerHeight / 2;
        }
        int dynamicHeight = bH * DeviceInfo2.getInstance(context).getScreenWidth() / 375;
        mViewPager = findViewById(R.id.pager_ad_banner);
        // Changes the height on the pager's existing layout params, so the inflated layout must
        // have given the pager params.
        mViewPager.getLayoutParams().height=dynamicHeight;
        mViewPager.setCanScroll(true);

        // Created before the adapter is attached, so the first card the adapter builds lands at
        // index 0.
        liveElements = new ArrayList<>();

        mAdapter = new ImgBannerPagerAdapter(context);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(state == ViewPager.SCROLL_STATE_DRAGGING){
                    isDraging = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                int size = 0;
                if(adItemBeens != null){
                    size = adItemBeens.size();
                }
            }

        });
        mViewPager.setCurrentItem(0);
        // The indicator is hidden for zero or one card, the same cases in which the adapter does
        // not loop.
        if(adItemBeens != null && adItemBeens.size() > 1){
            mIndicator.setVisibility(View.VISIBLE);
        }else {
            mIndicator.setVisibility(View.GONE);
        }
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onSkinChangeUpdate() {
        super.onSkinChangeUpdate();
        if(liveElements != null && liveElements.size() > 0){
            liveElements.get(0).bindData();
        }
    }

    @Override
    public void refreshData(ElementGroupBean newGroupBean) {
        super.refreshData(newGroupBean);

        reportExposure(0);
    }

    /**
     * Skipped when the group is not visible. The studio id comes from adItemBean, and any
     * exception, such as a null anchorBean, is swallowed.
     */
    public void reportExposure(int i) {
        try {
            if(checkIsVisible()){
                ClickTracker tracker = new ClickTracker();
                tracker.setSkuId(ConvertUtils.getString(adItemBean,"studioId"));
                tracker.reportExposureWithType(groupBean.getPageCode(),anchorBean.getEventId());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void trackPoint(JsonObject object,int position) {
        super.trackPoint(object, position);

        // Reports the click with the given object's studio id after the base class has handled it.
        ClickTracker tracker = new ClickTracker();
        tracker.setSkuId(ConvertUtils.getString(object,"studioId"));
        tracker.reportClick(groupBean.getPageCode(),anchorBean.getEventId());
    }

    public class ImgBannerPagerAdapter extends LoopPagerAdapter {
        private Context context;

        public ImgBannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Object instantiateRotateItem(ViewGroup g, int position) {
            // Builds a new card for the data position on every call and appends it to
            // liveElements; position must lie within adItemBeens.
            adItemBean = adItemBeens.get(position).getAsJsonObject();
            GroupLiveElement view = new GroupLiveElement(context, adItemBean);
            liveElements.add(view);

            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Marks the page for reload on return when the group asks for it. If a card is
                    // loaded, it then runs the login flow, and on success refreshes the group,
                    // which reports exposure again.
                    if(groupBean != null && groupBean.isBackReload()){
                        ElementGroupFactory.setTemplateFlag(groupBean.getPageId(),true);
                    }
                    if(adItemBean != null){
                        int initialValue = UserUtils.initialValue;
                        StockUtils2.loginWithCallback(context, new ServiceMarker() {
                            public void onLoginSuccess() {
                                refreshData(groupBean);
                            }

                            public void onLoginFail(String result) {

                            }
                        });
                    }
                }
            });
            g.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // With more than one card the count is Integer.MAX_VALUE so paging can go on
            // endlessly, while getItemCount gives the real size; for example, 3 cards report
            // MAX_VALUE here and 3 below.
            return adItemBeens == null ? 0 : (adItemBeens.size() > 1 ? Integer.MAX_VALUE : adItemBeens.size());
        }

        @Override
        public int getItemCount() {
            int count = 0;
            if(adItemBeens != null){
                count = adItemBeens.size();
            }
            return count;
        }
    }
}
