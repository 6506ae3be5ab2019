package com.selroza.stock.sdk.ui.activity;

import android.os.Bundle;

import app.activity.base.BaseStockActivity;
import app.market.main.MarketFragment;

import com.selroza.stock.R;

import j.j.a.q_2;

/**
 * 标题：主页面 功能：承载fragment
 */

public class StockMainActivity extends BaseStockActivity {

    /*** 默认加载tab索引 */
    public static final int DEFAULT_TAB_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because the fragment below is placed into main_content_layout,
        // which comes from this layout.
        setContentView(R.layout.activity_stock_main);

        //启动加载行情fragment
        int tabPosition = getIntent().getIntExtra("tabPosition", DEFAULT_TAB_POSITION);

        q_2 fm = d1();
        j.j.a.a ft = new j.j.a.a(fm);

        MarketFragment marketFragment = new MarketFragment();
        Bundle args = new Bundle();
        // The tab index goes on under the same "tabPosition" key. It is 0 when the launching
        // intent carries none.
        args.putInt("tabPosition", tabPosition);
        marketFragment.l2(args);
        ft.b(R.id.main_content_layout, marketFragment);
        ft.e();
    }
}
