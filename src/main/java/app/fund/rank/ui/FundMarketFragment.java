/*
 * Hosts the fund market as one tab per fund category. onViewCreated binds the tab strip, pager and
 * empty view, registers for events and calls loadCategories. That call fetches the category
 * configuration and builds one FundListFragment per category, each given its category fields and
 * the shared equity sort list. Success with data shows the tabs and pager; null data or a failure
 * shows the empty view, whose click retries loadCategories. A FoldFloorRefreshEvent reloads the
 * first page of the visible list on the main thread, and the event registration made in
 * onViewCreated is undone in onDestroyView.
 */
package app.fund.rank.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.frame.widget.slidingtab.CustomSlidingTab;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundCategoryBean;
import com.jd.jr.stock.market.quotes.bean.NewFundCategoryListBean;
import com.jd.jr.stock.market.quotes.bean.NewFundSortListBean;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.prefs.StockUtils2;
import app.event.FoldFloorRefreshEvent;
import app.ui.pager.FragmentListAdapter;
import app.util2.MessageHelper;
import app.activity.base.SlidingTabFragment;
import app.market.quotes.api.MarketApi;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基金行情页：按基金分类分页展示
 */
public class FundMarketFragment extends SlidingTabFragment {
    public static final int defaultIndex = 0;
    public NewFundSortListBean sortList;
    /**
     * Shown in place of the tabs and pager when category loading returns no data or fails.
     */
    public EmptyNewView emptyView;

    /**
     * The callbacks touch slidingTab, viewPager and emptyView, so this must run only after
     * onViewCreated has bound them.
     */
    public final void loadCategories() {
        HttpRequest request = new HttpRequest<>();
        request.create(getActivity(), MarketApi.class);
        request.observe(new HttpCallback<NewFundCategoryListBean>() {
            @Override
            public void onSuccess(NewFundCategoryListBean result) {
                if (result.data != null) {
                    slidingTab.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // sortList is replaced only when equity options arrive. If they are absent,
                    // the earlier list (possibly null) is kept and handed to the new tabs.
                    if (result.data.equity != null) {
                        sortList = new NewFundSortListBean();
                        sortList.equity = result.data.equity;
                    }
                    List<NewFundCategoryBean> categories = result.data.category;
                    // A null category list leaves the existing tabs and adapter untouched; an
                    // empty list installs an adapter with no pages.
                    if (categories != null) {
                        // These inherited lists are replaced, not appended to;
                        // FundPageChangeListener and onEventMainThread read them.
                        titles = new ArrayList<>();
                        fragments = new ArrayList<>();
                        if (categories.size() > 0) {
                            for (int i = 0; i < categories.size(); i++) {
                                NewFundCategoryBean category = categories.get(i);
                                titles.add(category.title);
                                // 每个分类对应一个基金列表页
                                Fragment fragment = new FundListFragment();
                                Bundle bundle = new Bundle();
                                // These keys must match the ones FundListFragment.onCreate reads.
                                bundle.putString("category", category.id);
                                bundle.putString("type", category.type);
                                bundle.putString("title", category.title);
                                bundle.putSerializable("sorts", sortList);
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                        }
                        // Pages use the child fragment manager. The pager gets its adapter and
                        // moves to page 0 before the tab strip is bound to it and its first tab is
                        // styled as selected.
                        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments, titles);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(0);
                        slidingTab.setViewPager(viewPager);
                        slidingTab.updateSelectedTabStyle(0);
                    }
                } else {
                    slidingTab.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Shows the server message in a dialog, then swaps the tabs for the empty view.
                MessageHelper.showDialog(host, message);
                slidingTab.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        }, ((MarketApi) request.service).getFundTypeConfig()
                .subscribeOn(Schedulers.io())
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_fund_smarket, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerIfNeeded in onViewCreated, so event delivery stops together with the
        // view.
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.slidingTab = (CustomSlidingTab) view.findViewById(R.id.st_fund_market_title);
        this.viewPager = (CustomViewPager) view.findViewById(R.id.vp_fund_market_pager);
        // Reports a click with the category title each time a page is selected.
        viewPager.addOnPageChangeListener(new FundPageChangeListener(this));
        viewPager.setCanScroll(true);
        emptyView = (EmptyNewView) view.findViewById(R.id.rl_empty_layout);
        emptyView.setCenter(false);
        emptyView.setListener(new FundEmptyViewListener(this));
        // Registration lets onEventMainThread below receive refresh events.
        StockUtils2.registerIfNeeded(this);
        loadCategories();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FoldFloorRefreshEvent event) {
        // Does nothing before categories have loaded, while fragments is still null.
        if (fragments != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            // Skips an index past the page list; for example, with 3 pages a current item of 3 is
            // ignored.
            if (currentItem < fragments.size()) {
                // The cast holds because loadCategories adds only FundListFragment pages.
                FundListFragment fragment = (FundListFragment) fragments.get(currentItem);
                fragment.loadFundList(false);
            }
        }
    }
}
