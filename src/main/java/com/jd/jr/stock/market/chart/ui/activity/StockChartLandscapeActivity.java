/*
 * Landscape chart screen that keeps its chart fragments in its own support FragmentManager. It
 * asks for a quote once the chart manager is set up, then again on each matching timer event while
 * the market is trading. Each quote request runs getQt on an io scheduler and hands the result to
 * QtQueryCallback.
 */
package com.jd.jr.stock.market.chart.ui.activity;

import androidx.fragment.app.FragmentManager;

import app.chart.landscape.AbstractChartLandscapeActivity;
import app.chart.landscape.QtQueryCallback;
import app.event.TimerRefreshEvent;
import app.market.quotes.api.DetailApi;
import app.network.http.HttpRequest;
import app.prefs.StockUtils2;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 横屏行情图：图表页签放在本页的 FragmentManager 里，报价随轮询计时器刷新
 */
public class StockChartLandscapeActivity extends AbstractChartLandscapeActivity {

    @Override
    public FragmentManager getChartHost() {
        return getSupportFragmentManager();
    }

    @Override
    public void initChartManager() {
        // The quote is requested only after super has set up the chart manager.
        super.initChartManager();
        requestQuote();
    }

    /** 行情页的 3 秒轮询到点时，交易中的市场刷新报价 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerRefresh(TimerRefreshEvent event) {
        // Needs both conditions: a timer event with id 3, and a market that StockUtils2 reports as
        // trading.
        if (event.matchesId(3) && StockUtils2.isMarketTrading(this, market)) {
            requestQuote();
        }
    }

    public void requestQuote() {
        // Without a stock code no request is built at all.
        if (StockUtils2.isEmptyString(stockCode)) {
            return;
        }
        HttpRequest<DetailApi> request = new HttpRequest<>();
        request.createWithType(this, DetailApi.class, 1);
        // The callback gets this activity, and getQt is subscribed on the io scheduler.
        request.observe(new QtQueryCallback(this), request.service.getQt(stockCode).subscribeOn(Schedulers.io()));
    }
}
