/*
 * Reacts to page changes in the HSHKTong view pager. When a page is selected, it takes that page's
 * fragment from the activity's fragments list and shows the fragment's lastUpdateTime in the
 * subtitle, formatted by formatUpdateTime. When the pager and its adapter exist, it also reports a
 * tab-switch click with the page index and title. The scroll callbacks are left empty.
 */
package app.market.dragontiger.callback;

import androidx.viewpager.widget.ViewPager;

import com.jd.jr.stock.market.ui.activity.HSHKTongActivity;

import app.market.fundflow.ui.HshkTongFragment;
import app.track.ClickTracker;

/**
 * viewPager 切换事件
 */
public class HSHKTongPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HSHKTongActivity activity;

    public HSHKTongPageChangeListener(HSHKTongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // The cast assumes each entry in fragments is an HshkTongFragment and that index i of
        // fragments matches page i of the pager.
        HshkTongFragment fragment = (HshkTongFragment) activity.fragments.get(i);
        HSHKTongActivity hshkTongActivity = activity;
        hshkTongActivity.subtitleText.setText(HSHKTongActivity.formatUpdateTime(hshkTongActivity, fragment.lastUpdateTime));
        ViewPager viewPager = activity.viewPager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            String pageTitle = (String) activity.viewPager.getAdapter().getPageTitle(i);
            ClickTracker clickTracker = new ClickTracker();
            clickTracker.setOrdId("", "", "" + i);
            clickTracker.setMatId("", pageTitle);
            clickTracker.reportClick("hsgt", "jdgp_shszhk_tab_switch");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
