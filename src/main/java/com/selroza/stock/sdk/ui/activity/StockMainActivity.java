/*
 * Hosts the market screen: on first creation it reads the requested tab index from the launching
 * intent, defaulting to 0, and adds a MarketFragment that carries that index into the main content
 * container.
 */
package com.selroza.stock.sdk.ui.activity;

import android.os.Bundle;

import app.activity.base.BaseStockActivity;
import app.market.main.MarketFragment;

import com.selroza.stock.R;

import androidx.fragment.app.FragmentManager;

/**
 * 标题：主页面 功能：承载fragment
 */

public class StockMainActivity extends BaseStockActivity {

    /*** 默认加载tab索引 */
    public static final int DEFAULT_TAB_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_main);

        //启动加载行情fragment
        int tabPosition = getIntent().getIntExtra("tabPosition", DEFAULT_TAB_POSITION);

        // After recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a duplicate on top of it.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();

        MarketFragment marketFragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putInt("tabPosition", tabPosition);
        marketFragment.setArguments(args);
        ft.add(R.id.main_content_layout, marketFragment);
        ft.commitAllowingStateLoss();
    }
}
