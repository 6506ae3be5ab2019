/*
 * Shows the market home screen: a custom title bar, one navigation item and a pager holding a
 * single TemplatePageFragment. onCreate fetches the urlWhiteList and baseInfo configs. The
 * baseInfo listener then starts the channel-config load, whose AdvertCallback reports back through
 * onAdvertLoaded. onViewCreated builds or restores the page fragment, wires the title bar and
 * pager, and then calls selectTab so the nav item matches currentTab. currentTab survives
 * recreation under "tabPosition", and the poll timer is set up in onResume and reset in onPause.
 */
package app.market.main;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.base.BaseFragment;
import app.config.cache.ConfigCache;
import app.market.fundflow.ui.TemplatePageFragment;
import app.prefs.StockUtils2;
import app.quote.cache.memory.MemoryCache;
import app.ticker.PollTimer;
import app.track.ClickTracker;
import app.util2.AppUtils;
import app.util2.AppUtils;
import app.util2.DomainWhitelist;
import app.util2.MessageHelper;

import channel.data.ChannelManager;

import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.core.view.titleBar.TitleBar;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.frame.widget.CustomViewPager;
import com.selroza.frame.utils.DesUtils;
import com.selroza.stock.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情首页 Fragment：自定义标题栏、行情导航项与承载行情页的 ViewPager。
 */
public class MarketFragment extends BaseFragment implements View.OnClickListener {

    // 默认选中的 Tab 索引常量
    public static final int DEFAULT_TAB_INDEX = 0;

    // 当前选中的 Tab 索引
    public int currentTab = DEFAULT_TAB_INDEX;

    // 行情页 Fragment
    public TemplatePageFragment marketFragment;

    // 切屏控件
    public CustomViewPager viewPager;

    // 导航行情容器、标题
    public RelativeLayout navLayout;
    public TextView navTitleView;

    // Fragment 集合列表，与 ViewPager 和导航 Tab 一一对应
    public List<Fragment> fragmentList;
    //定义自定义标题栏
    public View titleBarView;
    /**
     * Both are set in onViewCreated from the inflated title bar and are dereferenced by selectTab.
     */
    public TextView titleText;
    public ImageView searchIcon;

    /**
     * 基础信息配置处理完成后加载频道配置，并调用 StockUtils2.fetchTradeTimes。
     */
    public static void loadChannelAdverts(MarketFragment fragment) {
        // Both the success and failure paths of the baseInfo listener call this, so the channel
        // config and trade times load even when baseInfo is missing.
        ChannelManager.getInstance().loadChannelConfig(fragment.host,
                true, new AdvertCallback(fragment));

        StockUtils2.fetchTradeTimes(fragment.host);
    }

    /**
     * 用户点击 Tab 时，完成导航状态切换与 ViewPager 页面跳转
     *
     * @param tab Tab 索引，对应 fragmentList 的下标
     */
    public final void selectTab(int tab) {
        // Views and currentTab stay untouched when AppUtils reports the host context invalid.
        if (!AppUtils.isContextValid(host)) {
            return;
        }
        //重置导航项为未选中状态
        if (navTitleView != null) {
            // Only index 0 has a nav item and title bar styling, so any other tab leaves the item
            // deselected and the title bar unchanged.
            navTitleView.setSelected(false);
            //根据目标 Tab 设置对应导航项为选中状态
            if (tab == 0) {
                titleText.setText("行情");
                searchIcon.setVisibility(View.VISIBLE);
                titleBarView.setBackgroundColor(Color.TRANSPARENT);
                navTitleView.setSelected(true);
            }
        }
        // 对应Fragment集合，跳转viewpager到对应页面
        if (fragmentList != null && fragmentList.size() != 0 && tab >= 0 && tab < fragmentList.size()) {
            // An empty list or an out-of-range index skips paging, and with the one-page list only
            // 0 passes. While the pager reports dragging, the jump is also skipped, yet currentTab
            // below still changes.
            if (!viewPager.dragging) {
                viewPager.setCurrentItem(tab, false);
            }
        }

        // 更新当前选中的Tab索引
        currentTab = tab;
    }

    @Override
    public void onAttach(Context context) {
        // Sets fontScale to 1.0 on the context's resources before attaching, so the system font
        // size does not scale this screen. If the font update throws, the catch still attaches the
        // fragment.
        try {
            // 重置字体大小为1.0f
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.fontScale = 1.0f;
            // 更新配置，应用新的字体大小设置
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            super.onAttach(context);
        } catch (Exception e) {
            // 异常时也要调用父类
            super.onAttach(context);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedState) {
        // The tab index and, when attached, the page fragment are stored under the keys that
        // onViewCreated reads back.
        savedState.putInt("tabPosition", currentTab);
        // putFragment needs the fragment to be added to this child manager, hence the isAdded
        // check.
        if (this.marketFragment != null && this.marketFragment.isAdded()) {
            getChildFragmentManager().putFragment(savedState, "stockMarketFragment", this.marketFragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (LogUtils.DEBUG) {
            logLifeCycle("onStart");
        }
        // Runs on every start, so each return to the screen reports another "market" page view.
        ClickTracker tracker = new ClickTracker();
        tracker.reportPv("market");
    }

    /**
     * 创建行情页 Fragment（或从保存状态恢复）、填充自定义标题栏、初始化 ViewPager 并选中当前 Tab
     *
     * @param savedBundle 保存的状态
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedBundle) {
        super.onViewCreated(rootView, savedBundle);
        // Any arguments bundle forces tab 0, but a saved state below overrides it again.
        if (getArguments() != null) {
            currentTab = 0;
        }

        // A null bundle means a first creation, so a new page is made and currentTab keeps its
        // default or argument value.
        if (savedBundle == null) {
            marketFragment = new TemplatePageFragment();
        } else {
            // Reuses the page the child manager restored under "stockMarketFragment", or makes a
            // fresh one if none was saved (for example, when it was not added at save time).
            // getInt below gives 0 when "tabPosition" is absent.
            marketFragment = (getChildFragmentManager().getFragment(savedBundle, "stockMarketFragment") != null) ? ((TemplatePageFragment) getChildFragmentManager().getFragment(savedBundle, "stockMarketFragment"))
                    : new TemplatePageFragment();
            //恢复之前显示的选中 Tab
            currentTab = savedBundle.getInt("tabPosition");
        }
        // 1. 填充标题栏
        titleBarView = LayoutInflater.from(host).inflate(R.layout.stock_main_title, null);
        // Both listeners hold this fragment: back finishes the host activity and search opens
        // global search.
        titleBarView.findViewById(R.id.back_iv).setOnClickListener(new BackClickListener(this));
        titleBarView.findViewById(R.id.search_iv).setOnClickListener(new SearchClickListener(this));
        titleText = (TextView) titleBarView.findViewById(R.id.title_tv);
        searchIcon = (ImageView) titleBarView.findViewById(R.id.search_iv);
        // 2. 将自定义标题栏设置到父类标题栏
        if (titleViewsFound) {
            // titleViewsFound and titleBar are inherited fields, and the custom view is placed
            // only when both are available.
            TitleBar titleBar = this.titleBar;
            if (titleBar != null) {
                titleBar.setContent(titleBarView);
            }
        }
        // 3. ViewPager + Fragment 集合
        viewPager = (CustomViewPager) rootView.findViewById(R.id.main_layout_pager);
        // List order defines page indices, and the market page is the only entry, at index 0,
        // matching the nav item selectTab handles.
        fragmentList = new ArrayList<>();
        fragmentList.add(marketFragment);
        navLayout = (RelativeLayout) rootView.findViewById(R.id.rl_nav_stockmarket_layout);
        navTitleView = (TextView) rootView.findViewById(R.id.tv_nav_stockmarket_title);

        // getContext is non-null here because a fragment is attached while its view is being
        // created.
        Context context = getContext();
        // 解析颜色资源，获取颜色值
        int color = context.getColor(com.jd.jr.stock.market.R.color.shhxj_color_bg_level_one);
        // 获取标题栏的容器布局，用于设置背景颜色
        if (titleViewsFound) {
            LinearLayout titleContainer = this.titleContainer;
            if (titleContainer != null) {
                // 设置标题栏背景色
                titleContainer.setBackgroundColor(color);
            }
        }
        viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragmentList));
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCanScroll(false);
        // The pager is positioned before selectTab, so the restored page shows even if selectTab
        // returns early on an invalid host.
        viewPager.setCurrentItem(currentTab, false);
        navLayout.setOnClickListener(this);
        selectTab(currentTab);
        // Paired with unregisterIfNeeded in onDestroy.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onClick(View view) {
        // Only the nav item switches tabs, and only when another tab is current. That early return
        // also skips the page-view report, while any other view id still reports.
        if (view.getId() == R.id.rl_nav_stockmarket_layout) {
            // 已选中该Tab则不重复处理
            if (currentTab == 0) return;
            selectTab(0);
        }
        //上报点击
        ClickTracker tracker = new ClickTracker();
        tracker.reportPv("market");
    }

    /**
     * 频道广告配置可用时的回调，当前为空实现
     */
    public final void onAdvertLoaded() {}

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        StockUtils2.setStatusBarDarkMode(host);
        // 预先调用 DesUtils 的各取值方法，忽略任何异常
        try {
            // Each getter is called and its result dropped. Any Exception or Error, such as a
            // failed class load, is swallowed so onCreate carries on.
            DesUtils.get_DES_KEY();
            DesUtils.get_BUGLY_APP_ID();
            DesUtils.get_HASH_KEY();
            DesUtils.get_PUSH_APP_ID();
            DesUtils.get_PUSH_APP_SECRET();
        } catch (Exception | Error e) {
        }
        //白名单配置
        ConfigCache.getInstance().fetchConfig(host, "urlWhiteList", new ConfigCache.ConfigListener() {
            @Override
            public boolean onConfigLoaded(CommonConfigBean config) {
                // A missing config, data or text returns false and leaves the whitelist as is.
                // Otherwise true is returned even when no hosts were applied.
                if (config == null
                        || config.data == null
                        || config.data.text == null) {
                    return false;
                }
                DomainWhitelist whitelist = DomainWhitelist.getInstance();
                List<String> hosts = config.data.text.host;
                // An empty host list keeps the current whitelist, and a non-empty one replaces it
                // fully; for example, [a, b] followed by [c] gives [c].
                if (hosts != null && hosts.size() != 0) {
                    whitelist.hosts.clear();
                    whitelist.hosts.addAll(hosts);
                }
                return true;
            }
        });
        //基础信息配置
        ConfigCache.getInstance().fetchConfig(host, "baseInfo", new ConfigCache.ConfigListener() {
            /**
             * 应用安全通道、HTTPS 校验与登录缓存时间开关；无论结果如何都会加载频道配置
             */
            @Override
            public boolean onConfigLoaded(CommonConfigBean config) {
                // The channel load starts before returning false, so the false result only tells
                // ConfigCache that the config was not usable.
                if (config == null
                        || config.data == null
                        || config.data.text == null) {
                    loadChannelAdverts(MarketFragment.this);
                    return false;
                }
                //安全通道
                AppUtils.setUseSecurityChannel(host, config.data.text.useSecurityChannel == 1);
                //HTTPS 校验
                AppUtils.setUseCertificate(host, config.data.text.useHttpsVerify == 1);
                //登录缓存时间
                StockUtils2.saveAuthInterval(config.data.text.userLoginCacheTime);
                // Each switch is on only when its value is exactly 1 (0 or 2 both turn it off).
                // The switches and the login cache time are applied before the channel load
                // begins.
                loadChannelAdverts(MarketFragment.this);
                return true;
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedBundle) {
        // A null parent means the layout root's own layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_stock_main_layout, null);
    }

    // 资源清理:移除内存缓存+取消注册
    @Override
    public void onDestroy() {
        // The cache entry keyed by the host class's simple name is dropped only while a host is
        // set. onDestroyView drops the same key.
        if (host != null) {
            MemoryCache.getInstance()
                    .remove(host.getClass().getSimpleName());
        }
        StockUtils2.unregisterIfNeeded(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references and the page list are cleared once the view is gone, and a later
        // onViewCreated rebuilds them.
        marketFragment = null;
        navLayout = null;
        navTitleView = null;
        fragmentList = null;
        MessageHelper.release(host, true);
        MemoryCache.getInstance()
                .remove(host.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which adds intervals 3 and 5 again and calls start2 on every
        // resume.
        PollTimer.getInstance().reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        PollTimer.getInstance()
                .addInterval(3);
        PollTimer.getInstance()
                .addInterval(5);
        PollTimer.getInstance()
                .start2();
    }

    @Override
    public void showStatusBar() {
        // Overrides the base behaviour by passing true to setStatusBarHidden.
        setStatusBarHidden(true);
    }

    /**
     * ViewPager 适配器
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the list passed in without copying it, so it is the same list built in
         * onViewCreated.
         */
        public List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, which is the list size.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }


}
