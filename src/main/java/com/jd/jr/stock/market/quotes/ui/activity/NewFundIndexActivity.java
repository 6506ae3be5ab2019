/*
 * Hosts a FundMarketTab fragment inside the template container, titled 基金, and reports that
 * fragment's page code once the fragment exists.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import app.fund.rank.ui.FundMarketTab;
import app.market.collapse.TemplateVesselActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.market.R;

import androidx.fragment.app.FragmentTransaction;

@Route(path = "/jdRouterGroupMarket/fund_market")
public class NewFundIndexActivity extends TemplateVesselActivity {
    public FundMarketTab fundFragment;

    /**
     * The fragment is added into fl_main_layout and placed on the back stack.
     * commitAllowingStateLoss lets the commit go through even after the activity's state has been
     * saved.
     */
    @Override
    public void showContentFragment() {
        fundFragment = new FundMarketTab();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_main_layout, fundFragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public String getTitleText() {
        return "基金";
    }

    @Override
    public String getPageName() {
        return "jdgp_market_fund_search";
    }

    /**
     * Returns an empty string until showContentFragment has created the fragment.
     */
    @Override
    public String getPageCode() {
        if (fundFragment != null) {
            return fundFragment.pageCode;
        }
        return "";
    }
}
