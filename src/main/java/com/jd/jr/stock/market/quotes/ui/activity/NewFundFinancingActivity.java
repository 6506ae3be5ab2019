/*
 * Opens the template container screen for the "fund_wenjian" channel, titled 稳健理财.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import app.market.collapse.TemplateVesselActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/jdRouterGroupMarket/fund_wenjian")
public class NewFundFinancingActivity extends TemplateVesselActivity {
    private static final String CHANNEL_ID = "fund_wenjian";
    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getTitleText() {
        return "稳健理财";
    }
}
