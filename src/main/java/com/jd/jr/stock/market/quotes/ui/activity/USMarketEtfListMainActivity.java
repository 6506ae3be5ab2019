/*
 * Drives the US ETF main page: a banner loaded by a top-list request, and category rows loaded
 * from the category request. initData and reload both cancel and restart the banner task, then
 * reload categories. The categories are grouped into rows of two for the adapter, which also keeps
 * the flat list. A one-second CountDownTimer started in onResume advances the adapter's ViewPager
 * every third tick. onPause cancels the timer, and onFinish restarts it with another hour, so
 * scrolling continues while the page is visible.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import app.callback.BooleanCallback;
import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.ui.widget.EmptyView;
import app.market.adapter2.EtfListAdapter;
import app.market.etf.request.UsEtfCategoryRequest;
import app.market.etf.request.UsMarketEtfTopRequest;
import market.listener.USMarketEtfFilterClickListener;
import market.listener.USMarketEtfReloadListener;
import market.listener.USMarketEtfTopCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.frame.widget.refresh.MySwipeRefreshLayout;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

import java.util.ArrayList;

/**
 * 美股etf列表主界面
 */
@Route(path = "/jdRouterGroupMarket/gomoreetf")
public class USMarketEtfListMainActivity extends BaseStockActivity implements BooleanCallback, EmptyView.OnReloadListener {
    public static final int DEFAULT_INDEX = 0;
    public MySwipeRefreshLayout refreshLayout;
    public CustomRecyclerView recyclerView;
    public EtfListAdapter adapter;
    public UsEtfCategoryRequest categoryTask;
    public UsMarketEtfTopRequest bannerTask;

    /**
     * Only one timer exists at a time; startAutoScroll cancels the previous one before creating a
     * new one.
     */
    public CountDownTimer autoScrollTimer;
    // 自动轮播计时器计数
    public int tickCount = 0;

    @Override
    public void onResult(boolean isSuccess) {
        // Both the banner and category requests report here; only a failure stops the refresh
        // spinner.
        if (!isSuccess) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usmarket_etf_list_main);
        pageTitle = "etf列表";
        addTitleMiddle(new TitleBar2(this, "美股ETF",
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        addTitleRight(new TitleBarImageButton(this, R.mipmap.filter_icon, new USMarketEtfFilterClickListener(this)));
        initView();
        initData();
    }

    private void initView() {
        refreshLayout = findViewById(R.id.srl_etf_list_main);
        recyclerView = findViewById(R.id.rv_etf_list_main);
    }

    private void initData() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        adapter = new EtfListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is handled by a separate listener that receives this activity.
        refreshLayout.setOnRefreshListener(new USMarketEtfReloadListener(this));
        if (bannerTask != null) {
            bannerTask.execCancel(true);
        }
        // The activity is passed both as context and as the BooleanCallback, so banner failures
        // also stop the spinner.
        bannerTask = new USMarketEtfTopCallback(this, this);
        bannerTask.exec();
        // 加载分类信息
        loadCategories(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the activity and still passes the event to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scroll while the page is not visible.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a one-hour timer (1000 * 60 * 60 ms) each time the page resumes, replacing any
        // earlier timer.
        startAutoScroll(1000 * 60 * 60);
    }

    @Override
    public void reload(View v) {
        if (bannerTask != null) {
            bannerTask.execCancel(true);
        }
        bannerTask = new USMarketEtfTopCallback(this, this);
        bannerTask.exec();
        // 加载分类信息
        loadCategories(true);
    }

    /**
     * 加载分类 etf
     *
     * @param showLoading loading
     */
    public final void loadCategories(final boolean showLoading) {
        if (categoryTask != null) {
            categoryTask.execCancel(true);
        }
        categoryTask = new UsEtfCategoryRequest(this, showLoading) {
            @Override
            public void onExecFault(String msg) {
                super.onExecFault(msg);
                // On failure the adapter is switched to its empty state.
                adapter.notifyEmpty();
            }

            @Override
            public void onExecSuccess(Object o) {
                USEtfCategoryBean bean = (USEtfCategoryBean) o;
                if (bean != null && bean.data != null) {
                    // Categories are grouped into rows of two in their original order. For
                    // example, five categories c0 to c4 become [[c0, c1], [c2, c3], [c4]], and the
                    // odd one left over is added as a final single-item row.
                    ArrayList<ArrayList<USEtfCategoryBean.FirstCategory>> tempTabList = new ArrayList<>();
                    ArrayList<USEtfCategoryBean.FirstCategory> temp = new ArrayList<>();
                    for (int i = 0; i < bean.data.size(); i++) {
                        temp.add(bean.data.get(i));
                        if (temp.size() % 2 == 0) {
                            tempTabList.add(temp);
                            temp = new ArrayList<>();
                        }
                    }
                    if (temp.size() > 0) {
                        tempTabList.add(temp);
                    }
                    // The adapter keeps the flat category list alongside the paired rows it
                    // displays.
                    adapter.categories = bean.data;
                    adapter.refresh(tempTabList);
                } else {
                    // A missing data list refreshes the adapter with no rows.
                    adapter.refresh(new ArrayList<>());
                }
            }
        };
        categoryTask.setOnTaskExecStateListener(this);
        categoryTask.exec();
    }

    /**
     * 开始轮播
     *
     * @param duration 计时总时长
     */
    public final void startAutoScroll(long duration) {
        // A zero or negative duration starts no timer and leaves any existing one running.
        if (duration <= 0) {
            return;
        }
        tickCount = 0;
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        autoScrollTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                // With one-second ticks, the banner moves forward one page on ticks 3, 6, 9 and so
                // on, about every three seconds. This happens only when the adapter has items and
                // its ViewPager exists.
                if (adapter != null && adapter.getList().size() > 0 && tickCount % 3 == 0 && adapter.viewPager != null) {
                    adapter.viewPager.setCurrentItem(adapter.viewPager.getCurrentItem() + 1, true);
                }
            }

            @Override
            public void onFinish() {
                // When the hour runs out, the timer restarts itself with a fresh hour.
                startAutoScroll(60 * 60 * 1000);
            }
        };
        autoScrollTimer.start();
    }
}
