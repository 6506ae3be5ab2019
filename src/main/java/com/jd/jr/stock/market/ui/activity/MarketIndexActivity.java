/*
 * Market home screen built on TemplateActivity; it supplies its channel id and title and ties the
 * shared PollTimer to the activity lifecycle.
 */
package com.jd.jr.stock.market.ui.activity;

import app.market.collapse.TemplateActivity;
import app.ticker.PollTimer;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 行情首页
 */
@Route(path = "/jdRouterGroupMarket/gomarket")
public class MarketIndexActivity extends TemplateActivity {

    @Override
    public String getChannelId() {
        return "finance_market";
    }

    @Override
    public String getTitleText() {
        return "行情";
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared timer is reset on every pause, and start2 is called on every resume, so its
        // state follows this screen's foreground time.
        PollTimer.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        PollTimer.getInstance().start2();
    }
}
