/*
 * Builds the tabbed lower panels of a stock detail page and looks up page state from the detail
 * container activity. Each create method instantiates one fragment per tab from a fresh Bundle
 * holding the stock id under "code", collects a matching list of titles, and hands both, with the
 * clamped right padding and the handler, to a new ChartTabPanel. stockInfo must be set before any
 * create method runs, since each reads stockInfo.stockId and its options. The three methods differ
 * only in which fragments and titles they use: four, three or two tabs.
 */
package app.market.detail.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.market.detail.offer.ChartTabPanel;
import app.market.fund.chart.CompanyProfilePage;
import app.market.fund.chart.CompanyProfileTab;
import app.market.fund.chart.FinanceReportTab;
import app.market.fund.chart.FinancialReportPage;
import app.market.detail.usstock.fragment.USStockBaseInfoFragment;
import app.market.detail.usstock.fragment.USStockFinanceInfoFragment;
import app.net.StringHelper;
import app.stock.detail.page.StockDetailPagerAdapter;
import app.stock.hk.news.HKStockNoticeFragment;
import market.detail.fundflow.FundFlowFragment;
import stock.detail.extra.news.NewsListFragment;
import stock.detail.state.DetailState;
import androidx.fragment.app.FragmentManager;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DetailTabFactory {

    public String stockCode;
    public String stockName;
    public String marketType;
    public DetailState stockInfo;
    public Handler handler;

    /**
     * 根据 id 从详情容器页取对应页面的状态，取不到时返回 null
     *
     * @param activity
     * @param id
     * @return
     */
    public static DetailState findStockInfo(Activity activity, String id) {
        // instanceof alone already rejects null; any activity other than
        // StockDetailContainerActivity yields null, so callers must handle a missing state.
        if (activity == null || !(activity instanceof StockDetailContainerActivity))
            return null;
        StockDetailContainerActivity activity1 = (StockDetailContainerActivity) activity;
        StockDetailPagerAdapter adapter1 = activity1.adapter;
        // An adapter whose infos list is null or empty yields null even when the fragments map
        // holds the id.
        if (adapter1 == null || adapter1.infos == null || adapter1.infos.size() == 0)
            return null;
        // An id absent from the fragments map, or mapped to null, gives null; otherwise the
        // fragment's current state is returned.
        if (adapter1.fragments == null || adapter1.fragments.get(id) == null)
            return null;
        return adapter1.fragments.get(id).getState();
    }

    /**
     * 功能：详情 Tab 资金 公告 简况 财务
     */
    public final ChartTabPanel createDetailTabs(Context context, View view, FragmentManager host2) {

        // fragments and titles are filled in the same order and ChartTabPanel receives them as
        // parallel lists, so index i of one must belong to index i of the other.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        // Only the fund-flow tab receives isStockB, set to false.
        bundle1.putBoolean("isStockB", false);
        // Called before the fragment is added, so the list it receives holds only the earlier
        // tabs: size 0 here, 1 for the second tab, and so on.
        StringHelper.putStringAndCount(bundle1, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, FundFlowFragment.class.getCanonicalName(), bundle1));
        Bundle bundle2 = new Bundle();
        StringHelper.putStringAndCount(bundle2, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, NewsListFragment.class.getCanonicalName(), bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putString("title_name", "简况");
        StringHelper.putStringAndCount(bundle3, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, CompanyProfileTab.class.getCanonicalName(), bundle3));
        Bundle bundle4 = new Bundle();
        bundle4.putString("title_name", "财务");
        StringHelper.putStringAndCount(bundle4, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, FinanceReportTab.class.getCanonicalName(), bundle4));

        // Titles follow the fragment order above: fund flow, notices, profile, finance.
        titles.add("资金");
        titles.add("公告");
        titles.add("简况");
        titles.add("财务");

        // Negative right padding is clamped to 0, e.g. -8 becomes 0 while 12 stays 12.
        int id1 = stockInfo.getOptions().rightPadding > 0 ? stockInfo.getOptions().rightPadding : 0;
        // The handler field is passed through as is, so it is null if never set.
        ChartTabPanel panel = new ChartTabPanel(context, stockInfo, view, titles, fragments, host2, id1, handler);
        return panel;
    }

    /**
     * 功能：详情 Tab 公告 简况 财务
     */
    public final ChartTabPanel createAnnouncementTabs(Context context, View view, FragmentManager host2) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        // Same pattern as createDetailTabs without the fund-flow tab, using HKStockNoticeFragment,
        // CompanyProfilePage and FinancialReportPage instead.
        Bundle bundle2 = new Bundle();
        bundle2.putString("title_name", "公告");
        StringHelper.putStringAndCount(bundle2, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, HKStockNoticeFragment.class.getCanonicalName(), bundle2));
        Bundle bundle3 = new Bundle();
        bundle3.putString("title_name", "简况");
        StringHelper.putStringAndCount(bundle3, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, CompanyProfilePage.class.getCanonicalName(), bundle3));
        Bundle bundle4 = new Bundle();
        bundle4.putString("title_name", "财务");
        StringHelper.putStringAndCount(bundle4, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, FinancialReportPage.class.getCanonicalName(), bundle4));

        titles.add("公告");
        titles.add("简况");
        titles.add("财务");

        int id1 = stockInfo.getOptions().rightPadding > 0 ? stockInfo.getOptions().rightPadding : 0;
        ChartTabPanel panel = new ChartTabPanel(context, stockInfo, view, titles, fragments, host2, id1, handler);
        return panel;
    }

    /**
     * 功能：美股详情 Tab 简况 财务
     */
    public final ChartTabPanel createSummaryTabs(Context context, View view, FragmentManager host2) {

        // Only two tabs, both US stock fragments; titles are added in the same order below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        Bundle bundle3 = new Bundle();
        bundle3.putString("title_name", "简况");
        StringHelper.putStringAndCount(bundle3, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, USStockBaseInfoFragment.class.getCanonicalName(), bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putString("title_name", "财务");
        StringHelper.putStringAndCount(bundle4, "code", stockInfo.stockId, fragments, "page_tab_pos");
        fragments.add(Fragment.instantiate(context, USStockFinanceInfoFragment.class.getCanonicalName(), bundle4));

        titles.add("简况");
        titles.add("财务");

        int id1 = stockInfo.getOptions().rightPadding > 0 ? stockInfo.getOptions().rightPadding : 0;
        ChartTabPanel panel = new ChartTabPanel(context, stockInfo, view, titles, fragments, host2, id1, handler);
        return panel;
    }
}
