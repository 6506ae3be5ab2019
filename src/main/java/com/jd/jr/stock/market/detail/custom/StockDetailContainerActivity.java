/*
 * Shows stock detail pages in a swipeable pager whose adapter is built from a serialized list and
 * a start position taken from the page parameters. A returned result with another position moves
 * the pager there after one second. While the screen is visible the shared poll timer runs with an
 * interval of 3, and it is reset on pause. On stop, the fragment for the current page, looked up
 * by its entry's code, saves its state.
 */
package com.jd.jr.stock.market.detail.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.activity.base.BaseStockActivity;
import app.chart.config2.ChartConfig;
import app.market.detail.offer.StockTitleBar;
import app.stock.detail.page.StockDetailPageListener;
import app.stock.detail.page.StockDetailPagerAdapter;
import app.ticker.PollTimer;
import app.track.ClickTracker;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import stock.detail.callback.DetailMarker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.widget.StockDetailViewPager;

/**
 * @Description 个股详情根容器
 */
@Route(path = "/jdRouterGroupMarket/stock_detail")
public class StockDetailContainerActivity extends BaseStockActivity implements DetailMarker {

    public StockDetailViewPager pager;

    public StockTitleBar detailHelper;


    /**
     * Serialized page list handed to the adapter; parseSkipParam finishes the activity when it is
     * null.
     */
    public String dataArray;
    /**
     * Start position from the page parameters; returned positions are compared against it, and
     * only parseSkipParam in this class assigns it.
     */
    public int index;


    public StockDetailPagerAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Bundle.getInt yields 0 when the key is absent, so a result without a position counts as
        // page 0.
        int position = data.getExtras().getInt("position");
        if (index == position) {
            return;
        }

        if (!AppUtils.isContextValid(this, true)) {
            return;
        }
        if (handler == null) {
            // Off the main thread the handler is bound to the main looper, so the page switch
            // still runs on the UI thread.
            if (!AppUtils.isMainThread()) {
                handler = new HandlerHolder(Looper.getMainLooper());
            } else {
                handler = new HandlerHolder();
            }
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may be gone by the time the one-second delay
                // ends.
                if (AppUtils.isContextValid(StockDetailContainerActivity.this, true)) {
                    pager.setCurrentItem(position);
                }
            }
        }, 1000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_detail_container);
        detailHelper = new StockTitleBar(this);
        setTitleHideLine(true);

        ChartConfig.enabled = false;

        pager = findViewById(R.id.stock_detail_container);
        pager.addOnPageChangeListener(new StockDetailPageListener(this));
        // The adapter takes dataArray and index, so both must be filled before this line runs.
        adapter = new StockDetailPagerAdapter(getSupportFragmentManager(), this, this, detailHelper, dataArray, index);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index);


    }

    @Override
    public void onPause() {
        super.onPause();
        PollTimer.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        PollTimer.getInstance().start2();
        PollTimer.getInstance().addInterval(3);
    }


    @Override
    public void onStop() {
        super.onStop();

        if (pager != null && adapter != null) {
            int cur = pager.getCurrentItem();
            if (adapter.infos != null && adapter.infos.size() != 0) {
                // Maps the pager position onto the info list; for example, position 7 with 5
                // entries gives entry 2.
                cur %= adapter.infos.size();
                cur %= adapter.infos.size();
                String code = adapter.infos.get(cur).getString("code");
                // 保存当前页的状态
                if (adapter.fragments != null && adapter.fragments.get(code) != null) {
                    adapter.fragments.get(code).saveState();
                }
            }
        }
    }

    /**
     * 退出页面，返回页面调用
     */
    @Override
    public void closeActivity() {
        finish();
        // 详情返回点击
        new ClickTracker().reportClick("stock_detail","jdgp_stockdetail_return");
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        if (pageParams == null) {
            finish();
            return;
        }
        index = ConvertUtils.getInt(pageParams, "index");
        dataArray = ConvertUtils.getString(pageParams, "array");
        if (dataArray == null) {
            finish();
        }
    }


}
