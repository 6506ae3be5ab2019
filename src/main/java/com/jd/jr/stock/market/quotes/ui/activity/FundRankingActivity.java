/*
 * Builds a four-tab fund ranking screen from one server configuration. onCreate fixes the tab
 * titles and their order, then calls loadFundRanks. loadFundRanks requests the header
 * configuration on an IO thread. On success it pairs each tab index i with ranks[i] to build a
 * FundRankFragment and its sort header. It then attaches the fragments to the ViewPager and
 * sliding tab. A failure or a missing payload goes to showEmptyState, which picks an empty or
 * error style and makes the view clickable.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.fund.rank.ui.FundRankFragment;
import app.network.http.HttpRequest;
import app.ui.pager.FragmentListAdapter;
import app.market.quotes.api.MarketApi;
import jhttp.callback.HttpCallback;
import market.listener.FundRankingClearClickListener;
import market.listener.FundRankPageChangeListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.slidingtab.CustomSlidingTab;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectData;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectDataBean;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectListBean;
import com.jd.jr.stock.market.quotes.bean.FundRankPageInfo;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 基金排行榜
 */
@Route(path = "/jdRouterGroupMarket/fund_top")
public class FundRankingActivity extends BaseStockActivity {
    /**
     * Holds one FundRankFragment per tab, in tab order.
     */
    public ViewPager viewPager;
    public CustomSlidingTab slidingTab;
    public EmptyNewView emptyView;

    /**
     * The position of each title is the index used to read ranks and to choose the header layout
     * in loadFundRanks.
     */
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Rebuilt from scratch on each successful response.
     */
    public List<Fragment> fragments = new ArrayList<>();


    /**
     * The most recent configuration payload. It stays null until a response with data arrives.
     */
    public FundHeadSelectListBean rankListBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_rank);

        TitleBar2 titleBar2 = new TitleBar2(this, "基金排行", getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(titleBar2);
        slidingTab = findViewById(R.id.sliding_tab);
        viewPager = findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.empty_view);

        // With four tabs, a limit of 3 keeps every other page alive from any position.
        viewPager.setOffscreenPageLimit(3);
        // The listener receives the activity so page changes can act on it.
        viewPager.addOnPageChangeListener(new FundRankPageChangeListener(this));
        tabTitles = new ArrayList<>();
        tabTitles.add("业绩榜");
        tabTitles.add("销量榜");
        tabTitles.add("定投榜");
        tabTitles.add("估值榜");

        //加载数据
        loadFundRanks();
    }

    public final void loadFundRanks() {
        HttpRequest httpRequest = new HttpRequest<>();
        // Binds the request to MarketApi. The service built here is cast and called when the
        // observable is passed to observe.
        httpRequest.create(this, MarketApi.class);
        httpRequest.setShowDialog(true);
        httpRequest.observe(new HttpCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onFailure(String code, String msg) {
                // Tag 0 selects the exception style of the empty view.
                showEmptyState(FundRankingActivity.this, 0);
            }

            @Override
            public void onSuccess(Object obj) {
                FundHeadSelectDataBean fundHeadSelectDataBean = (FundHeadSelectDataBean) obj;
                if (fundHeadSelectDataBean != null) {
                    rankListBean = fundHeadSelectDataBean.data;
                    // Both the payload and its ranks list are needed. Otherwise the no-data state
                    // is shown.
                    if (rankListBean != null && rankListBean.ranks != null) {

                        if (fragments != null) {
                            // Clearing first keeps a repeated load from stacking fragments on top
                            // of the old ones.
                            fragments.clear();
                        }

                        String bottomText = rankListBean.bottomText;
                        List<FundRankPageInfo> fundPageList = rankListBean.ranks;
                        // Reads ranks by tab index; an index past the end of ranks is treated
                        // like a null entry.
                        for (int i = 0; i < tabTitles.size(); i++) {
                            String rankMsg = "";
                            FundRankPageInfo pageInfo = null;

                            if (fundPageList != null && i < fundPageList.size()) {
                                rankMsg = fundPageList.get(i).rankMsg;
                                pageInfo = fundPageList.get(i);
                            }
                            // Leaves onSuccess at the first tab with no entry, before the pager
                            // adapter is set. For example, with three ranks entries, fragments for
                            // tabs 0 to 2 are built and then the method returns.
                            if (pageInfo == null) {
                                return;
                            }
                            // Tabs 0 and 1 get a left fund-type sort, a centre title from
                            // firstField and a clickable right sort from selected.
                            if (i == 0 || i == 1) {//业绩榜，销量榜
                                FundHeadSelectData fundHeadSelectData = new FundHeadSelectData.Builder()
                                        .setLeftClickable(true)
                                        .setLeftClickable(true)
                                        .setLeftSortList(pageInfo.fundType)
                                        .setCenterTitle(pageInfo.firstField)
                                        .setRightClickable(true)
                                        .setRightSortList(pageInfo.selected)
                                        .create();
                                FundRankFragment fundRankFragment = new FundRankFragment();
                                // Each fragment gets its header, rank message, tab title, the
                                // shared bottom text and its tab index.
                                fundRankFragment.setData(fundHeadSelectData, rankMsg, tabTitles.get(i), bottomText, i);

                                fragments.add(fundRankFragment);

                            } else if (i == 2) { //定投榜
                                FundHeadSelectData fundHeadSelectData = new FundHeadSelectData.Builder()
                                        .setLeftClickable(true)
                                        .setLeftClickable(true)
                                        .setLeftSortList(pageInfo.fundType)
                                        .setRightClickable(true)
                                        .setRightSortList(pageInfo.selected)
                                        .create();
                                FundRankFragment fundRankFragment = new FundRankFragment();
                                fundRankFragment.setData(fundHeadSelectData, rankMsg, tabTitles.get(i), bottomText, i);

                                fragments.add(fundRankFragment);

                            } else if (i == 3) { //估值榜
                                FundHeadSelectData fundHeadSelectData = new FundHeadSelectData.Builder()
                                        .setLeftClickable(true)
                                        .setLeftClickable(true)
                                        .setLeftSortList(pageInfo.fundType)
                                        .setCenterTitle(pageInfo.firstField)
                                        .setRightSortList(pageInfo.selected)
                                        .create();
                                FundRankFragment fundRankFragment = new FundRankFragment();
                                fundRankFragment.setData(fundHeadSelectData, rankMsg, tabTitles.get(i), bottomText, i);

                                fragments.add(fundRankFragment);

                            }

                        }
                        // The adapter pairs fragments and titles by position, so both lists must
                        // stay the same length and order.
                        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments, tabTitles);
                        viewPager.setAdapter(adapter);
                        slidingTab.setViewPager(viewPager);
                        // Styles the first tab as selected to match the pager's starting page.
                        slidingTab.updateSelectedTabStyle(0);
                    } else {
                        showEmptyState(FundRankingActivity.this, 1);
                    }
                } else {
                    showEmptyState(FundRankingActivity.this, 1);
                }
            }


        }, ((MarketApi) httpRequest.service).getFundHeadSelectConfig().subscribeOn(Schedulers.io()));

    }

    /**
     * Tag 1 means no data and any other value means an error. Either way the view is shown and a
     * tap goes to the clear listener. Nothing happens if the layout has no empty view.
     */
    public static void showEmptyState(FundRankingActivity activity, int tag) {
        if (activity.emptyView != null) {
            if (tag == 1) { //无数据
                activity.emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_NO_DATA);
            } else {
                activity.emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
            }
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.emptyView.setOnClickListener(new FundRankingClearClickListener(activity));

        }
    }
}
