/*
 * Paged list of ETFs for one category, with pull-to-refresh, load-more and an empty view that can
 * reload. The first build, refresh and reload all call loadEtfList for page one, and load-more
 * calls it to append. Only the latest request is tracked: each call cancels the previous task
 * before creating a new one. The list view holds the page number and page size used in every
 * request.
 */
package app.fund.rank.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.BaseFragment;
import app.market.adapter2.EtfSubListAdapter;
import app.market.etf.request.UsMarketEtfSubRequest;
import app.callback.BooleanCallback;
import app.ui.widget.EmptyView;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USMarketEtfSubBean;

public class UsEtfListFragment extends BaseFragment implements EmptyView.OnReloadListener {

    /**
     * Kept across view destruction, so later onCreateView calls return the same views without
     * rebuilding them or fetching again.
     */
    public View rootView;

    public MySwipeRefreshLayout swipeRefresh;
    public CustomRecyclerView etfList;
    /**
     * Read once from the "categoryId" argument; stays null when no arguments were given, and is
     * sent as is.
     */
    public String categoryId;
    public EmptyView emptyViewHelper;
    public EtfSubListAdapter etfAdapter;
    public UsMarketEtfSubRequest currentTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_usmarket_etf_list, container, false);
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                categoryId = arguments.getString("categoryId");
            }
            swipeRefresh = rootView.findViewById(R.id.srl_etf_list_sub);
            etfList = rootView.findViewById(R.id.rv_etf_list_sub);
            etfList.setHasFixedSize(true);
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(host);
            etfList.setLayoutManager(manager);
            etfAdapter = new EtfSubListAdapter(host);
            etfList.setAdapter(etfAdapter);

            emptyViewHelper = new EmptyView(host, swipeRefresh);
            emptyViewHelper.reloadListener = this;

            etfAdapter.setOnLoadMoreListener(new EtfLoadMoreListener(this));
            swipeRefresh.setOnRefreshListener(new EtfRefreshListener(this));
            loadEtfList(false, false);
        }
        return rootView;
    }

    @Override
    public void reload(View v) {
        loadEtfList(false, false);
    }

    /**
     * showLoading is passed straight to the request; loadMore keeps the current page and appends
     * results instead of resetting to page one and replacing the list.
     */
    public final void loadEtfList(boolean showLoading, final boolean loadMore) {
        if (currentTask != null) {
            // The previous request is cancelled before a new one is made, so only one task is
            // tracked at a time.
            currentTask.execCancel(true);
        }
        if (!loadMore) {
            etfList.setPageNum(1);
        }
        currentTask = new UsMarketEtfSubRequest(host, showLoading, categoryId, etfList.getPageSize(), etfList.getPageNum()) {
            @Override
            public void onExecSuccess(Object o) {
                USMarketEtfSubBean data = (USMarketEtfSubBean) o;
                // Any missing level of the response is treated as zero rows and leaves the
                // adapter's list as it was.
                if (data != null && data.data != null && data.data.result != null) {
                    if (!loadMore) {
                        etfAdapter.refresh(data.data.result);
                    } else {
                        etfAdapter.appendToList(data.data.result);
                    }
                    // The received row count goes to advancePage, and its return value becomes the
                    // adapter's has-more flag, e.g. 0 rows on the missing-result branch.
                    etfAdapter.setHasMore(etfList.advancePage(data.data.result.size()));
                } else {
                    etfAdapter.setHasMore(etfList.advancePage(0));
                }

            }
        };
        currentTask.setEmptyView(emptyViewHelper, loadMore);
        // When the task reports false the refresh spinner is stopped; a true result leaves it
        // unchanged.
        currentTask.setOnTaskExecStateListener(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (!result) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
        currentTask.exec();
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached root from its old parent, because Android will not add a view that
        // already has a parent when onCreateView returns it again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        super.onDestroyView();
    }
}
