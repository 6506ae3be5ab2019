/*
 * Reports a click-tracking event each time the financial-report pager settles on a tab, tagging it
 * with that tab's title and the activity's stock type. The scroll and scroll-state callbacks are
 * empty, so tracking fires only from onPageSelected.
 */
package financialreport.ui.pager;

import androidx.viewpager.widget.ViewPager;

import app.track.ClickTracker;

import com.jd.jr.stock.market.detail.financialreport.ui.activity.FinancialReportActivity;

/**
 * 功能简述: 财务报告  Tab 切换
 */
public final class FinancialReportPageListener implements ViewPager.OnPageChangeListener {
    public final FinancialReportActivity activity;

    public FinancialReportPageListener(FinancialReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ClickTracker tracker = new ClickTracker();
        // position must index mPagerAdapter.titles; String.valueOf turns a null title into the text
        // "null" instead of throwing.
        tracker.setMatId("", String.valueOf(activity.mPagerAdapter.titles.get(position)));
        tracker.putExtra("stocktype", activity.stockType);
        // Both arguments are constants, so tab switches differ only in the title and stocktype
        // attached above.
        tracker.reportClick("hs_financialhk_financial", "jdgp_stockdetail_finance_type");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
