/*
 * Shows a sortable, paged list of US ETFs that can be narrowed by a two-level category filter.
 * loadCategories fetches the category tree into categoryBean. The filter popup's
 * categorySelectListener reads that tree to set categoryId and secondaryId, and then calls
 * loadEtfList. loadEtfList builds each request from the current categoryId, secondaryId, orderType
 * and page number. A fresh load resets the page to 1, while a load-more keeps the current page.
 * Both requests report completion to onResult, which stops the refresh spinner after a failure.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.ui.widget.EmptyView;
import app.prefs.StockUtils2;
import app.market.adapter2.UsStockChangeAdapter;
import app.market.etf.request.UsEtfCategoryRequest;
import app.market.etf.request.UsEtfFundListRequest;
import app.market.quotes.ui.fund.head.DoubleFilterPopupWindow;
import app.market.quotes.ui.fund.head.DoubleFilterView;
import market.listener.EtfCategoryDropdownListener;
import market.listener.EtfHeaderChangeListener;
import market.listener.EtfRefreshListener;
import market.listener.EtfTypeSwitchListener;
import market.listener.USMarketEtfRefreshListener;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USMarketStockChangeTopListBean;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;
import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股etf列表
 */
public class USMarketEtfListActivity extends BaseStockActivity implements EmptyView.OnReloadListener, BooleanCallback {
    public final static int DEFAULT_INDEX = 0;
    public ChangeTopHeaderView headerView;
    public CustomRecyclerView recyclerView;
    public UsStockChangeAdapter adapter;

    // 默认排序类型
    public int orderType = 4;
    public int currentIndex = 0;
    public MySwipeRefreshLayout refreshLayout;
    public EmptyView emptyView;
    public UsEtfCategoryRequest categoryTask;
    public UsEtfFundListRequest listTask;
    public DoubleFilterPopupWindow popupWindow;

    /**
     * Guard flag for loadCategories; a second call returns early while this is true.
     */
    public boolean loading;
    // 美股分类信息
    public USEtfCategoryBean categoryBean;
    // 美股一级分类id
    public String categoryId;
    // 美股二级分类id
    public String secondaryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_market_change_top_industry);
        pageTitle = "美股ETF列表";
        addTitleMiddle(new TitleBar2(this, "ETF",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        addTitleRight(new TitleBarImageButton(this, R.mipmap.filter_icon,
                new EtfCategoryDropdownListener(this)));

        initView();
        initData();

    }

    /**
     * Shared completion handler for the list request and, through a wrapper, the category request;
     * only failures stop the spinner here.
     */
    @Override
    public void onResult(boolean isSuccess) {
        if (!isSuccess) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * ==================================== 二级筛选 ===============================================
     **/
    public DoubleFilterView.OnFilterItemClickListener categorySelectListener = new DoubleFilterView.OnFilterItemClickListener() {

        @Override
        public void onFilterItemSelected(int primaryIndex, int secondaryIndex) {
            List<USEtfCategoryBean.SecondaryCategory> category2List = null;
            USEtfCategoryBean.FirstCategory category1 = null;
            if (categoryBean.data != null && categoryBean.data.size() > primaryIndex) {
                category1 = categoryBean.data.get(primaryIndex);
                category2List = category1.children;
            }
            if (category2List != null && !TextUtils.isEmpty(category1.id) && !"-1".equals(category1.id)) {
                categoryId = category1.id;

                secondaryId = secondaryIndex >= DEFAULT_INDEX ? category2List.get(secondaryIndex).key : null;
            } else {
                categoryId = null;
                secondaryId = null;
            }
            // Reloads when no first-level filter is set or a concrete second-level key is chosen.
            // For example, primary id "5" with secondaryIndex -1 gives categoryId "5" and
            // secondaryId null, so nothing is reloaded. An out-of-range primary index clears both
            // ids and reloads the list without a filter.
            if (StockUtils2.isEmptyString(categoryId) || "-1".equals(categoryId)
                    || (secondaryId != null && !"-1".equals(secondaryId))) {
                loadEtfList(false, false);
            }
        }
    };

    private void initView() {

        headerView = findViewById(R.id.header_view);
        // The header shows the default sort before its click listener is attached.
        headerView.applyOrderType(orderType);
        headerView.setOnOrderItemClickListener(new EtfHeaderChangeListener(this));

        refreshLayout = findViewById(R.id.srl_market_change_top_industry_detail);
        refreshLayout.setOnRefreshListener(new EtfRefreshListener(this));

        recyclerView = findViewById(R.id.recVi_market_top_industry_detail);
        // The empty view is attached to the refresh layout and calls reload on this activity.
        emptyView = new EmptyView(this, refreshLayout);
        emptyView.emptyImageRes = R.mipmap.ic_common_no_data;
        emptyView.emptyText = getResources().getString(R.string.us_market_etf_no_data);
        emptyView.reloadListener = this;
    }

    private void initData() {

        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new UsStockChangeAdapter(this, new EtfTypeSwitchListener(this), "2");
        recyclerView.setAdapter(adapter);
        // Load-more is handled by a separate listener that receives this activity.
        adapter.setOnLoadMoreListener(new USMarketEtfRefreshListener(this));
        // 加载分类信息
        loadCategories(true);
        // 加载etf列表
        loadEtfList(true, false);
    }

    /**
     * ==================================  Etf 分类 ==============================================
     **/

    @Override
    public void reload(View v) {
        // An empty-view retry reloads page 1 with a loading indicator.
        loadEtfList(true, false);
    }

    public final void resetState() {
    }


    /**
     * 加载etf分类行业
     */
    public final void loadCategories(final boolean showLoading) {
        // Skips the call while a category load is running; the flag is cleared when the request ends.
        if (loading) {
            return;
        }
        // Set before the request starts and cleared both in onExecSuccess and in the state
        // listener, so a failed request also releases the guard.
        loading = true;
        if (categoryTask != null) {
            categoryTask.execCancel(true);
        }
        categoryTask = new UsEtfCategoryRequest(this, showLoading) {
            @Override
            public void onExecSuccess(Object o) {
                USEtfCategoryBean category1Bean = (USEtfCategoryBean) o;
                // The base handler runs before the new tree is stored.
                super.onExecSuccess(category1Bean);
                categoryBean = category1Bean;
                // A popup that is already open is refreshed so it shows the newly loaded
                // categories.
                if (popupWindow != null && popupWindow.isShowing()) {
                    //刷新分类列表
                    popupWindow.update();
                }
                loading = false;

            }
        };
        categoryTask.setOnTaskExecStateListener(new BooleanCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // Runs on both success and failure, so a later loadCategories call is not blocked,
                // and forwards the result to the shared spinner handler.
                loading = false;
                USMarketEtfListActivity.this.onResult(isSuccess);
            }
        });
        categoryTask.exec();
    }


    /**
     * 加载etf列表
     *
     * @param showLoading loading
     * @param isLoadMore  isLoadMore
     */
    public final void loadEtfList(final boolean showLoading, final boolean isLoadMore) {
        if (listTask != null) {
            listTask.execCancel(true);
        }
        // The page number is set to 1 on every call except load-more calls.
        if (!isLoadMore) {
            recyclerView.setPageNum(1);
        }
        // The filter ids and sort order are captured when the request is built, so changes made
        // afterwards apply only to the next request.
        listTask = new UsEtfFundListRequest(this, showLoading, recyclerView.getPageNum(), categoryId, secondaryId, orderType) {
            @Override
            public void onExecSuccess(Object o) {
                USMarketStockChangeTopListBean indexFundBean = (USMarketStockChangeTopListBean) o;
                super.onExecSuccess(indexFundBean);

                if (indexFundBean != null && indexFundBean.data != null) {
                    List<USMarketStockChangeTopListBean.Item> list = indexFundBean.data.result;
                    // A missing result list becomes an empty one, so a fresh load clears the
                    // adapter instead of keeping stale rows.
                    if (list == null) {
                        list = new ArrayList<USMarketStockChangeTopListBean.Item>();
                    }
                    if (isLoadMore) {
                        adapter.appendToList(list);
                    } else {
                        adapter.refresh(list);
                    }
                    // Any data object, even an empty list, shows the header and hides the empty
                    // view.
                    headerView.setVisibility(View.VISIBLE);
                    emptyView.hide();
                } else {
                    // With no data, the header is hidden and the empty view shown only for a fresh
                    // load; the adapter is cleared only then as well.
                    if (!isLoadMore) {
                        headerView.setVisibility(View.GONE);
                        emptyView.showEmpty(null);
                        adapter.clear();
                    }
                }
            }
        };
        // The request receives the empty view along with the load-more flag.
        listTask.setEmptyView(emptyView, isLoadMore);
        listTask.setOnTaskExecStateListener(this);
        listTask.exec();
    }
}
