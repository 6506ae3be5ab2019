/*
 * Binds a tab strip and view pager to a caller-supplied list of fragments and titles, and reports
 * a tab click each time a page is selected. The constructor stores the lists, the fragment manager
 * and the starting index, then binds the views either at once or 100 ms later on the given
 * handler, depending on ChartConfig.enabled. currentIndex sets the first page at binding, and the
 * page listener then keeps it equal to the selected page. onResult re-runs onFirstVisible on
 * visible BaseFragment pages when a result of 0 arrives.
 */
package app.market.detail.offer;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jd.jr.stock.frame.widget.CustomNestedScrollView;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.market.R;
import com.weldezo.sk.widget.tablayout.TabLayout;

import app.activity.base.BaseFragment;
import app.chart.config2.ChartConfig;
import androidx.fragment.app.FragmentManager;
import app.track.ClickTracker;
import app.ui.pager.FragmentListAdapter;
import market.code.MarketCodeMapper;
import stock.detail.callback.ResultListener;
import stock.detail.state.DetailState;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab panel with a view pager of detail fragments.
 */
public class ChartTabPanel implements ResultListener {

    /**
     * Set in bindViews. These three view fields stay null until binding runs, which may be up to
     * 100 ms after construction.
     */
    public CustomNestedScrollView scrollView;
    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public FragmentManager pageOwner;
    public int currentIndex = 0; // Selected inner tab.
    public DetailState stockInfo;
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onResult(int result, Object obj) {
        // Only result code 0 is acted on. The null and size checks make a missing or empty
        // fragment list a no-op.
        if (result == 0 && fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof BaseFragment) {
                    BaseFragment baseFragment = (BaseFragment) fragments.get(i);
                    // Only pages currently shown to the user are refreshed. Hidden BaseFragments
                    // and pages of other types are skipped.
                    if (baseFragment.userVisible) {
                        baseFragment.onFirstVisible();
                    }
                }
            }
        }
    }

    public ChartTabPanel(Context context, DetailState stockInfo, View inflate, List<String> titles, List<Fragment> fragments,
            FragmentManager fragmentHost2, int currentIndex, Handler handler) {
        this.stockInfo = stockInfo;
        this.titles = titles;
        this.fragments = fragments;
        this.currentIndex = currentIndex;
        this.pageOwner = fragmentHost2;
        // Every field that bindViews reads is assigned above, so the delayed path sees the same
        // values. Outside this branch the views are found 100 ms later on the handler's looper.
        if (ChartConfig.enabled) {
            bindViews(inflate);
        } else {
            // Bind the views after a short delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindViews(inflate);
                }
            }, 100L);
        }
    }

    public final void bindViews(View inflate) {
        this.scrollView = (CustomNestedScrollView) inflate.findViewById(R.id.sv_nested_scroll_view);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.sliding_tab);
        this.viewPager = (CustomViewPager) inflate.findViewById(R.id.view_pager);
        this.viewPager.setCanScroll(true);
        // An empty title list hides the whole scroll container, but the pager is still configured
        // below.
        if (this.titles.size() <= 0) {
            this.scrollView.setVisibility(View.GONE);
        } else {
            this.scrollView.setVisibility(View.VISIBLE);
        }
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // The title lookup uses the page index directly, so titles needs an entry for
                // every page position.
                ChartTabPanel.this.currentIndex = i;
                ClickTracker clickTracker = new ClickTracker();
                clickTracker.setMatId("", ChartTabPanel.this.titles.get(i));
                clickTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(ChartTabPanel.this.stockInfo.market, ChartTabPanel.this.stockInfo.symbol));
                clickTracker.reportClick("stock_detail", "jdgp_stockdetail_F10tab");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter is set before setCurrentItem so that the requested index refers to an
        // existing page.
        this.viewPager.setAdapter(new FragmentListAdapter(this.pageOwner, this.fragments, this.titles));
        this.viewPager.setCurrentItem(this.currentIndex);
        this.tabLayout.setupWithViewPager(true, true, this.viewPager);
    }
}
