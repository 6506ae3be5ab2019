/*
 * Screen with four tabs of capital flow data for the Shanghai and Shenzhen connect channels, one
 * fragment per market code. onCreate picks the starting tab by matching marketType against
 * marketCodes and builds a title view with a subtitle. It creates four HshkTongFragment instances
 * that share one HSHKTongTitleListener bound to that subtitle, then wires them to a ViewPager and
 * a sliding tab strip. marketType comes from the page parameter in parseSkipParam. The static code
 * and name arrays run in parallel, and HistoryFundsActivity also reads them to build its title.
 */
package com.jd.jr.stock.market.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.activity.base.BaseStockActivity;
import androidx.fragment.app.FragmentManager;
import app.market.adapter.TabPagerAdapter;
import app.market.dragontiger.callback.HSHKTongPageChangeListener;
import app.market.dragontiger.callback.HSHKTongTitleListener;
import app.market.fundflow.ui.HshkTongFragment;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.slidingtab.CustomSlidingTab;
import com.jd.jr.stock.market.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 沪深港通资金流入流出
 */
@Route(path = "/jdRouterGroupMarket/hsgt")
public class HSHKTongActivity extends BaseStockActivity {

    public List<Fragment> fragments = new ArrayList<>();
    public String marketType;
    public FragmentManager fragmentHost;
    public ViewPager viewPager;
    public CustomSlidingTab slidingTab;
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Parallel to marketNames: the same index gives a market's request code and its tab label, and
     * tab order follows this array.
     */
    public static String[] marketCodes = new String[]{"sse_south", "szse_south", "sse_north", "szse_north"};
    public static String[] marketNames = new String[]{"港股通(沪)", "港股通(深)", "沪股通", "深股通"};

    /**
     * 更新时间
     */
    public static String formatUpdateTime(HSHKTongActivity activity, long updateTime) {
        // Fallback text for when date formatting throws. The exception is swallowed, so callers
        // always get a string.
        String time = "更新时间 刚刚";
        try {
            // For example, an update time of 9:30 gives "更新时间 09:30".
            time = "更新时间 " + ConvertUtils.formatDate(updateTime, "HH:mm");
        } catch (Exception e) {
        }
        return time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shhxj_market_activity_h_s_hk_tong);
        pageTitle = "历史资金流入流出";
        // A one-element array so the value could be written from an inner scope. It stays 0 when
        // marketType is null or matches no code, since equals with null returns false.
        final int[] currentIndex = {0};
        for (int i = 0; i < marketCodes.length; i++) {
            String marketCode = marketCodes[i];
            if (marketCode.equals(marketType)) {
                currentIndex[0] = i;
                break;
            }
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.header_middle_subtitle, null);
        titleText = inflate.findViewById(R.id.tv_title_title);
        subtitleText = inflate.findViewById(R.id.tv_title_subtitle);

        addTitleMiddle(inflate);
        titleText.setText("沪深港通");
        // Placeholder shown until a fragment reports an update time through the shared title
        // listener.
        subtitleText.setText("更新时间 --:--");

        slidingTab = findViewById(R.id.sliding_tab_h_s_hk);
        viewPager = findViewById(R.id.view_pager_h_s_hk);

        fragmentHost = getSupportFragmentManager();
        ArrayList<String> titles = new ArrayList<>();

        titles.add(marketNames[0]);
        titles.add(marketNames[1]);
        titles.add(marketNames[2]);
        titles.add(marketNames[3]);
        // One listener serves all four fragments, so whichever fragment reports last sets the
        // subtitle.
        HSHKTongTitleListener titleListener = new HSHKTongTitleListener(this, subtitleText);
        //南下
        HshkTongFragment fragment_south_sh = HshkTongFragment.newInstance(marketCodes[0]);
        //南下
        HshkTongFragment fragment_south_sz = HshkTongFragment.newInstance(marketCodes[1]);
        //北上
        HshkTongFragment fragment_north_sh = HshkTongFragment.newInstance(marketCodes[2]);
        //北上
        HshkTongFragment fragment_north_sz = HshkTongFragment.newInstance(marketCodes[3]);
        fragment_south_sh.headerCallback = titleListener;
        fragment_south_sz.headerCallback = titleListener;
        fragment_north_sh.headerCallback = titleListener;
        fragment_north_sz.headerCallback = titleListener;
        fragments.add(fragment_south_sh);
        fragments.add(fragment_south_sz);
        fragments.add(fragment_north_sh);
        fragments.add(fragment_north_sz);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentHost, titles, fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 with four pages keeps every other fragment retained whichever tab is shown.
        viewPager.setOffscreenPageLimit(3);
        slidingTab.setViewPager(viewPager);
        // The tab style is set before setCurrentItem so the highlighted tab matches the
        // preselected page from the start.
        slidingTab.updateSelectedTabStyle(currentIndex[0]);
        viewPager.setCurrentItem(currentIndex[0]);
        slidingTab.setOnPageChangeListener(new HSHKTongPageChangeListener(this));
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        // Only a non-empty page parameter overwrites marketType; otherwise it keeps its prior
        // value.
        if (!StockUtils2.isEmptyString(pageParam)) {
            marketType = pageParam;
        }
    }

    public interface HsgtListener {

    }
}
