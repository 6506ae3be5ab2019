/*
 * Shows ETF sub-categories as swipeable tabs, one UsEtfListFragment per category. start packs a
 * title, a target tab name and the category list into Intent extras, and initParams reads them
 * back in onCreate before the title bar is built. initData creates one fragment per category,
 * passing each its key as "categoryId", and selects the tab whose name matches tabName. With a
 * single category, the tab strip is hidden and the title is replaced by that category's name.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.activity.base.BaseStockActivity;
import app.ui.titlebar.TitleBar2;
import app.prefs.StockUtils2;
import app.fund.rank.ui.UsEtfListFragment;
import app.market.tab.FragmentTab;
import app.market.tab.TabPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;
import com.weldezo.sk.widget.tablayout.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Etf 列表二级页面
 */
@Route(path = "/jdRouterGroupMarket/etf_list")
public class USMarketEtfListSubActivity extends BaseStockActivity {
    public ViewPager viewPager;
    public String tabName;
    public String title;
    public TextView titleView;

    /**
     * Read from the "etfDatas" extra; when it is missing or empty, initData builds no tabs.
     */
    public List<USEtfCategoryBean.SecondaryCategory> categories;

    public TabLayout tabLayout;

    /**
     * The list is cast to Serializable for the extra, so a List implementation that is not
     * Serializable throws ClassCastException here.
     */
    public static void start(Context context, String title, String tabName, List<USEtfCategoryBean.SecondaryCategory> etfDatas) {
        Intent intent = new Intent(context, USMarketEtfListSubActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("etfDatas", (Serializable) etfDatas);
        intent.putExtra("tabName", tabName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usmarket_etf_list_sub);
        pageTitle = "etf分类列表";
        // Must run before the title bar is built, because the title bar uses title.
        initParams();
        TitleBar2 titleBar2 = new TitleBar2(this, title,
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        // Kept so initData can replace the title when there is only one category.
        titleView = titleBar2.titleView;
        addTitleMiddle(titleBar2);
        initView();
        initData();

    }

    private void initView() {
        tabLayout = findViewById(R.id.cst_etf_list_sub_tap);
        viewPager = findViewById(R.id.vp_etf_list_sub_pager);
    }

    private void initData() {
        if (categories != null && categories.size() > 0) {
            // A single category needs no tab strip, and its name replaces the passed-in title.
            if (categories.size() <= 1) {
                titleView.setText(categories.get(0).name);
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
            // Stays 0 when tabName is empty or matches no category. If several categories share
            // the name, the last match wins.
            int defaultIndex = 0;
            ArrayList<FragmentTab> tabList = new ArrayList<>();
            for (int i = 0; i < categories.size(); i++) {
                // This check uses the field tabName, because the local variable of the same name
                // is declared only on the next line.
                if (!StockUtils2.isEmptyString(tabName) && categories.get(i).name.equals(tabName)) {
                    defaultIndex = i;
                }
                String tabName = categories.get(i).name;
                String categoryId = categories.get(i).key;
                UsEtfListFragment etfListFragment = new UsEtfListFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its category key under "categoryId".
                bundle.putString("categoryId", categoryId);
                etfListFragment.setArguments(bundle);
                tabList.add(new FragmentTab(tabName, etfListFragment));
            }
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabList);
            viewPager.setAdapter(adapter);
            tabLayout.setTabMode(0);
            tabLayout.setupWithViewPager(viewPager);
            // The default tab is selected without animation after the pager and tab layout are
            // connected.
            viewPager.setCurrentItem(defaultIndex, false);
        }
    }

    /** 读取页面参数（跳转参数 skipParam 已由 BaseStockActivity.onCreate 解析） */
    public void initParams() {
        title = getIntent().getStringExtra("title");
        tabName = getIntent().getStringExtra("tabName");
        // The unchecked cast relies on start having stored a list of SecondaryCategory under
        // "etfDatas".
        categories = (List<USEtfCategoryBean.SecondaryCategory>) getIntent().getSerializableExtra("etfDatas");
    }
}
