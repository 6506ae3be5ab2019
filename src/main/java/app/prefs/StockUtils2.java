/*
 * Static helpers for the stock pages, with no instance state. The chart builders create one
 * ChartTabManager per chart area and a fixed list of fragments, all pointing back at that manager
 * through dataBean. Each fragment's arguments come from createKlineBundle or createChartBundle,
 * and setTabs fixes the tab order. Trading state moves through SharedPrefs: updateTradeStatus (or
 * fetchTradeTimes) checks the stored time ranges and writes is_cn_trade, is_hk_trade and
 * is_us_trade, which isCnTrade, isHkTrade, isUsTrade and the market checks then read. The rest
 * formats numbers, sizes and rise/fall colours, and wraps files, EventBus, Glide, permissions,
 * networking and the jumpService bridge.
 */
package app.prefs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.activity.base.BaseStockActivity;
import app.chart.callback.ChartEventListener;
import app.chart.config.ChartPeriods;
import app.chart.config.ChartPeriods.KlinePeriod;
import market.detail.chart.NetValueFragment;
import market.detail.chart.StockChartBaseFragment;
import market.detail.chart.TradeDetailFragment;
import market.detail.chart.TrendFragment;
import market.detail.chart.TrendFragmentVariant;
import app.chart.popup.ChartTabManager;
import app.market.rzrq.DzjyItemData;
import stock.detail.state.DetailState.DisplayOptions;
import app.stock.market.AppConfig;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.ui.adapter2.BaseEvent;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.util2.FlymeHelper;
import app.util2.ThreadPoolManager;
import app.util.EventDataToCallBackFunction;
import app.util.WebViewCallbackConsumer;
import com.bumptech.glide.request.RequestOptions;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.chart.ui.widget.StockChartTabLayout;
import com.jd.jrapp.library.tools.security.Base64;
import com.jd.jrapp.library.tools.security.MD5;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.lib.model.EventData;

import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 工具类
 */
public class StockUtils2 {
    /**
     * Cached result of the first isRom call, together with romVersion below; once set, isRom
     * answers from this value without probing system properties again.
     */
    public static String romName;
    public static long authHostInterval;
    public static String romVersion;


    /**
     * 判断K线数据固定小数保留位数
     */
    public static int getDecimalPlaces(String value) {
        // Only integer parts of 5 to 11 characters get decimals: length 7 or 11 (remainder 3)
        // gives 1, lengths 5, 6, 9 and 10 give 2, and length 8 gives 0. For example "123456" has
        // length 6 (remainder 2), so it gets 2 places; anything with 4 or fewer characters, or 12
        // or more, gets 0.
        if (value.length() < 12 && value.length() > 4) {
            if (value.length() % 4 == 3) {
                return 1;
            } else if (value.length() % 4 != 0) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 将bundle转换成Map
     *
     * @param bundle bundle对象
     * @return Map对象
     */
    public static Map<String, String> bundleToMap(Bundle bundle) {
        // Copies each key with Bundle.getString, so a key whose value is not a String ends up
        // mapped to null instead of being left out.
        Map<String, String> map = new HashMap<>();
        Set<String> keSet = bundle.keySet();
        for (String key : keSet) {
            map.put(key, bundle.getString(key));
        }
        return map;
    }

    public static boolean checkTradeStatus(Context context) {
        if (!isCnTrade(context) && !isHkTrade(context)) {
            isUsTrade(context);
        }
        return true;
    }

    /**
     * Clears filesDir/netHistorys/temp through deleteDirectoryContents, which removes files but
     * leaves the folder tree in place. Any exception is swallowed and printed only in debug
     * builds.
     */
    public static void clearNetHistoryTemp(Context context) {
        try {
            String internalpath = context.getFilesDir().getPath();
            File dir = new File(internalpath + "/netHistorys/temp");
            if (dir.exists()) {
                deleteDirectoryContents(dir);
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示分时选择的Tab
     */
    public static ChartTabManager buildAShareChartTabs(final BaseStockActivity ctx,
                                                       final FragmentManager host,
                                                       final String stockCode,
                                                       final boolean isLandscape,
                                                       final boolean showAvg,
                                                       final StockChartTabLayout chartTabLayout,
                                                       final ChartEventListener callback,
                                                       final DisplayOptions mDisplayOptions) {
        // The area is the part of the code before the first '-', so "AU-xyz" gives "AU"; a code
        // with no '-' is used whole as its own area.
        String stockArea = stockCode.contains("-") ? stockCode.substring(0, stockCode.indexOf("-")) : stockCode;
        // The first tab shows the current-day minute view only when the AU or AG market value ends
        // with the area. An empty area (a code that starts with '-') also matches, because every
        // string ends with "".
        boolean isMinuteDisplayCnCurrentDay = (Market.AU.getValue().endsWith(stockArea) || Market.AG.getValue().endsWith(stockArea)) ? true : false;
        // These three periods serve as the lookup table for the variant tab below, and they are
        // also passed to the manager.
        KlinePeriod klinePeriods[] = new KlinePeriod[]{KlinePeriod.K_DAY, KlinePeriod.K_WEEK, KlinePeriod.K_MONTH};
        // Every fragment below gets this same manager as dataBean, so all tabs share one manager
        // and the caller holds the same object.
        final ChartTabManager result = new ChartTabManager(ctx, host, isLandscape, chartTabLayout, klinePeriods, mDisplayOptions);

        Bundle bundle1 = createMinuteBundle(stockCode, isMinuteDisplayCnCurrentDay, showAvg, StockCategory.BASE.getValue(), ChartPeriods.TimeFrame.CUR_DAY.getValue(), isLandscape);
        bundle1.putString("stockArea", stockArea);
        StockChartBaseFragment fragment1 = TradeDetailFragment.newInstance(bundle1, "分时");
        if (callback != null) {
            // Only the time-share tab receives the period callback; the K-line tabs get none.
            fragment1.periodSelector = callback;
        }
        fragment1.dataBean = result;

        Bundle bundle2 = createKlineBundle(stockCode, StockCategory.BASE.getValue(), KlinePeriod.K_5MIN.getValue(), false, isLandscape);
        bundle2.putString("stockArea", stockArea);
        StockChartBaseFragment fragment2 = TrendFragment.newInstance(bundle2, "5分钟");
        fragment2.dataBean = result;

        Bundle bundle3 = createKlineBundle(stockCode, StockCategory.BASE.getValue(), KlinePeriod.K_15MIN.getValue(), false, isLandscape);
        bundle3.putString("stockArea", stockArea);
        StockChartBaseFragment fragment3 = TrendFragment.newInstance(bundle3, "15分钟");
        fragment3.dataBean = result;

        Bundle bundle4 = createKlineBundle(stockCode, StockCategory.BASE.getValue(), KlinePeriod.K_30MIN.getValue(), false, isLandscape);
        bundle4.putString("stockArea", stockArea);
        StockChartBaseFragment fragment4 = TrendFragment.newInstance(bundle4, "30分钟");
        fragment4.dataBean = result;


        /**
         * K线 Variant type
         */
        KlinePeriod klinePeriod = null;
        // lineCount is used directly as an index into klinePeriods, so with textSize above 3 it
        // must be 0, 1 or 2. The check bounds it only from above, so a negative value would throw
        // here.
        if (mDisplayOptions != null && mDisplayOptions.textSize > 3 && mDisplayOptions.lineCount < 3) {
            klinePeriod = klinePeriods[mDisplayOptions.lineCount];
        }

        // With no saved choice, the variant tab is built with type -1 and the generic "K线" title
        // instead of a real period.
        Bundle bundle5 = createKlineBundle(stockCode, StockCategory.BASE.getValue(), klinePeriod != null ? klinePeriod.getValue() : -1, false, isLandscape);
        bundle5.putString("stockArea", stockArea);

        String title = klinePeriod != null ? klinePeriod.getName() : "K线";

        TrendFragmentVariant fragment5 = new TrendFragmentVariant();
        fragment5.setArguments(bundle5);
        fragment5.title = title;
        fragment5.dataBean = result;

        // The order of the arguments is the order of the tabs: time-share, 5, 15 and 30 minutes,
        // then the variant K-line tab.
        result.setTabs(fragment1, fragment2, fragment3, fragment4, fragment5);

        chartTabLayout.setOnChartTabClickedListener(new StockChartTabLayout.ChartTabClickListener() {
            @Override
            public void onTabClicked(View tab) {
            }

            @Override
            public void onTabSelected(int position) {
            }


        });

        return result;
    }

    /**
     * 沪深行情的Tab
     */
    public static ChartTabManager buildCnChartTabs(final BaseStockActivity ctx,
                                                   final FragmentManager host,
                                                   final String stockCode,
                                                   final String stockType,
                                                   final boolean isLandscape,
                                                   final boolean showAvg,
                                                   final StockChartTabLayout chartTabLayout,
                                                   final ChartEventListener callback,
                                                   final DisplayOptions mDisplayOptions) {
        // Unlike the other builders, this constructor call passes no period table, and none of
        // these tabs is a variant tab.
        final ChartTabManager result = new ChartTabManager(ctx, host, isLandscape, chartTabLayout, mDisplayOptions);
        Bundle Bundle1 = createMinuteBundle(stockCode, true, showAvg, stockType, ChartPeriods.TimeFrame.CUR_DAY.getValue(), isLandscape);
        Bundle1.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment1 = TradeDetailFragment.newInstance(Bundle1, "分时");
        if (callback != null) {
            fragment1.periodSelector = callback;
        }
        fragment1.dataBean = result;

        // The second tab is a net-value chart. Its arguments are built by hand: it receives only
        // isLandscape, stockCode (under "stockCode", not the "stockUnicode" key the other bundles
        // use) and stockType, and it gets no stockArea.
        NetValueFragment fragment2 = new NetValueFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("isLandscape", isLandscape);
        bundle2.putString("stockCode", stockCode);
        bundle2.putString("stockType", stockType);
        fragment2.setArguments(bundle2);
        fragment2.dataBean = result;

        Bundle bundle3 = createKlineBundle(stockCode, stockType, KlinePeriod.K_DAY.getValue(), false, isLandscape);
        bundle3.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment3 = TrendFragment.newInstance(bundle3, "日K");
        fragment3.dataBean = result;

        Bundle bundle4 = createKlineBundle(stockCode, stockType, KlinePeriod.K_WEEK.getValue(), false, isLandscape);
        bundle4.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment4 = TrendFragment.newInstance(bundle4, "周K");
        fragment4.dataBean = result;

        Bundle bundle5 = createKlineBundle(stockCode, stockType, KlinePeriod.K_MONTH.getValue(), false, isLandscape);
        bundle5.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment5 = TrendFragment.newInstance(bundle5, "月K");
        fragment5.dataBean = result;

        // Tab order: time-share, net value, then day, week and month K-lines.
        result.setTabs(fragment1, fragment2, fragment3, fragment4, fragment5);

        chartTabLayout.setOnChartTabClickedListener(new StockChartTabLayout.ChartTabClickListener() {
            @Override
            public void onTabSelected(int position) {
            }

            @Override
            public void onTabClicked(View tab) {
            }

        });

        return result;
    }

    /**
     * 分钟-K-xx
     */
    public static ChartTabManager buildMinuteChartTabs(final BaseStockActivity ctx,
                                                       final FragmentManager host,
                                                       final String stockCode,
                                                       final boolean isKcb,
                                                       final String stockType,
                                                       final boolean isLandscape,
                                                       final boolean showAvg,
                                                       final StockChartTabLayout chartTabLayout,
                                                       final ChartEventListener callback,
                                                       final DisplayOptions mDisplayOptions) {
        // The five minute periods indexed by the variant tab, in order from 1 to 60 minutes.
        KlinePeriod klinePeriods[] = new KlinePeriod[]{KlinePeriod.K_1MIN, KlinePeriod.K_5MIN, KlinePeriod.K_15MIN, KlinePeriod.K_30MIN, KlinePeriod.K_60MIN};
        final ChartTabManager result = new ChartTabManager(ctx, host, isLandscape, chartTabLayout, klinePeriods, mDisplayOptions);

        // The first tab has isShowFive true for every security type except indices and plates. The
        // five-day tab below always passes false.
        Bundle Bundle1 = createDayBundle(stockCode, !(StockCategory.INDEX.getValue().equals(stockType)
                || StockCategory.PLATE.getValue().equals(stockType)), showAvg, stockType, ChartPeriods.TimeFrame.CUR_DAY.getValue(), isLandscape, isKcb);
        Bundle1.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment1 = TradeDetailFragment.newInstance(Bundle1, "分时");
        if (callback != null) {
            fragment1.periodSelector = callback;
        }
        fragment1.dataBean = result;

        // A five-day time-share chart built through createDayBundle, so the isKcb flag reaches it
        // as well.
        Bundle bundle2 = createDayBundle(stockCode, false, showAvg, stockType, ChartPeriods.TimeFrame.FIVE_DAY.getValue(), isLandscape, isKcb);
        bundle2.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment2 = TradeDetailFragment.newInstance(bundle2, "五日");
        fragment2.dataBean = result;

        Bundle bundle3 = createKlineBundle(stockCode, stockType, KlinePeriod.K_DAY.getValue(), isKcb, isLandscape);
        bundle3.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment3 = TrendFragment.newInstance(bundle3, "日K");
        fragment3.dataBean = result;

        Bundle bundle4 = createKlineBundle(stockCode, stockType, KlinePeriod.K_WEEK.getValue(), isKcb, isLandscape);
        bundle4.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment4 = TrendFragment.newInstance(bundle4, "周K");
        fragment4.dataBean = result;

        Bundle bundle5 = createKlineBundle(stockCode, stockType, KlinePeriod.K_MONTH.getValue(), isKcb, isLandscape);
        bundle5.putString("stockArea", Market.CN.getValue());
        StockChartBaseFragment fragment5 = TrendFragment.newInstance(bundle5, "月K");
        fragment5.dataBean = result;


        /**
         * K线 Variant type
         */
        KlinePeriod klinePeriod = null;
        // Here the guard is textSize above 4 and lineCount below 5, matching the five-entry table.
        // As in the A-share builder, a negative lineCount would index out of range.
        if (mDisplayOptions != null && mDisplayOptions.textSize > 4 && mDisplayOptions.lineCount < 5) {
            klinePeriod = klinePeriods[mDisplayOptions.lineCount];
        }

        // When there is no valid saved choice, the sixth tab is built with type -1 and titled
        // "分钟".
        Bundle bundle6 = createKlineBundle(stockCode, stockType, klinePeriod != null ? klinePeriod.getValue() : -1, isKcb, isLandscape);
        bundle6.putString("stockArea", Market.CN.getValue());

        String title = klinePeriod != null ? klinePeriod.getName() : "分钟";

        TrendFragmentVariant fragment6 = new TrendFragmentVariant();
        fragment6.setArguments(bundle6);
        fragment6.title = title;
        fragment6.dataBean = result;

        // Six tabs, the only builder in this set with more than five; the variant minute tab comes
        // last.
        result.setTabs(fragment1, fragment2, fragment3, fragment4, fragment5, fragment6);

        chartTabLayout.setOnChartTabClickedListener(new StockChartTabLayout.ChartTabClickListener() {
            @Override
            public void onTabClicked(View tab) {
            }

            @Override
            public void onTabSelected(int position) {
            }


        });

        return result;
    }

    /**
     * Hong Kong layout: time-share, five-day, then day, week and month K-lines, every one tagged
     * with the HK area. This builder takes no callback, so no tab gets a periodSelector.
     */
    public static ChartTabManager buildHkChartTabs(final BaseStockActivity ctx,
                                                   final FragmentManager host,
                                                   final String stockCode,
                                                   final String stockType,
                                                   final boolean isLandscape,
                                                   final boolean showAvg,
                                                   final StockChartTabLayout chartTabLayout,
                                                   final DisplayOptions mDisplayOptions) {
        ChartTabManager result = new ChartTabManager(ctx, host, isLandscape, chartTabLayout, mDisplayOptions);
        Bundle Bundle1 = createMinuteBundle(stockCode, false, showAvg, stockType, ChartPeriods.TimeFrame.CUR_DAY.getValue(), isLandscape);
        Bundle1.putString("stockArea", Market.HK.getValue());
        StockChartBaseFragment fragment1 = TradeDetailFragment.newInstance(Bundle1, "分时");
        fragment1.dataBean = result;

        Bundle bundle2 = createMinuteBundle(stockCode, false, showAvg, stockType, ChartPeriods.TimeFrame.FIVE_DAY.getValue(), isLandscape);
        bundle2.putString("stockArea", Market.HK.getValue());
        StockChartBaseFragment fragment2 = TradeDetailFragment.newInstance(bundle2, "五日");
        fragment2.dataBean = result;

        Bundle bundle3 = createKlineBundle(stockCode, stockType, KlinePeriod.K_DAY.getValue(), false, isLandscape);
        bundle3.putString("stockArea", Market.HK.getValue());
        StockChartBaseFragment fragment3 = TrendFragment.newInstance(bundle3, "日K");
        fragment3.dataBean = result;

        Bundle bundle4 = createKlineBundle(stockCode, stockType, KlinePeriod.K_WEEK.getValue(), false, isLandscape);
        bundle4.putString("stockArea", Market.HK.getValue());
        StockChartBaseFragment fragment4 = TrendFragment.newInstance(bundle4, "周K");
        fragment4.dataBean = result;

        Bundle bundle5 = createKlineBundle(stockCode, stockType, KlinePeriod.K_MONTH.getValue(), false, isLandscape);
        bundle5.putString("stockArea", Market.HK.getValue());
        StockChartBaseFragment fragment5 = TrendFragment.newInstance(bundle5, "月K");
        fragment5.dataBean = result;

        result.setTabs(fragment1, fragment2, fragment3, fragment4, fragment5);

        chartTabLayout.setOnChartTabClickedListener(new StockChartTabLayout.ChartTabClickListener() {
            @Override
            public void onTabSelected(int position) {
            }

            @Override
            public void onTabClicked(View tab) {
            }

        });

        return result;
    }

    /**
     * Same tab set as the Hong Kong builder but tagged with the US area, and likewise without a
     * period callback.
     */
    public static ChartTabManager buildUsChartTabs(final BaseStockActivity ctx,
                                                   final FragmentManager host,
                                                   final String stockCode,
                                                   final String stockType,
                                                   final boolean isLandscape,
                                                   final boolean showAvg,
                                                   final StockChartTabLayout chartTabLayout,
                                                   final DisplayOptions mDisplayOptions) {
        ChartTabManager result = new ChartTabManager(ctx, host, isLandscape, chartTabLayout, mDisplayOptions);
        Bundle Bundle1 = createMinuteBundle(stockCode, false, showAvg, stockType, ChartPeriods.TimeFrame.CUR_DAY.getValue(), isLandscape);
        Bundle1.putString("stockArea", Market.US.getValue());
        StockChartBaseFragment fragment1 = TradeDetailFragment.newInstance(Bundle1, "分时");
        fragment1.dataBean = result;

        Bundle bundle2 = createMinuteBundle(stockCode, false, showAvg, stockType, ChartPeriods.TimeFrame.FIVE_DAY.getValue(), isLandscape);
        bundle2.putString("stockArea", Market.US.getValue());
        StockChartBaseFragment fragment2 = TradeDetailFragment.newInstance(bundle2, "五日");
        fragment2.dataBean = result;

        Bundle bundle3 = createKlineBundle(stockCode, stockType, KlinePeriod.K_DAY.getValue(), false, isLandscape);
        bundle3.putString("stockArea", Market.US.getValue());
        StockChartBaseFragment fragment3 = TrendFragment.newInstance(bundle3, "日K");
        fragment3.dataBean = result;

        Bundle bundle4 = createKlineBundle(stockCode, stockType, KlinePeriod.K_WEEK.getValue(), false, isLandscape);
        bundle4.putString("stockArea", Market.US.getValue());
        StockChartBaseFragment fragment4 = TrendFragment.newInstance(bundle4, "周K");
        fragment4.dataBean = result;

        Bundle bundle5 = createKlineBundle(stockCode, stockType, KlinePeriod.K_MONTH.getValue(), false, isLandscape);
        bundle5.putString("stockArea", Market.US.getValue());
        StockChartBaseFragment fragment5 = TrendFragment.newInstance(bundle5, "月K");
        fragment5.dataBean = result;

        result.setTabs(fragment1, fragment2, fragment3, fragment4, fragment5);

        chartTabLayout.setOnChartTabClickedListener(new StockChartTabLayout.ChartTabClickListener() {
            @Override
            public void onTabSelected(int position) {
            }

            @Override
            public void onTabClicked(View tab) {
            }

        });

        return result;
    }

    /**
     * K线图表参数
     */
    public static Bundle createKlineBundle(String stockCode, String stockType, int type, boolean isKcb, boolean isLandscape) {
        // K-line arguments carry no isShowAvg or isShowFive keys, which only the time-share
        // bundles set. A fragment reading those keys from a K-line bundle would get the Bundle
        // defaults.
        Bundle bundle = new Bundle();
        try {
            bundle.putBoolean("isLandscape", isLandscape);
            bundle.putString("stockType", stockType);
            bundle.putInt("type", type);
            bundle.putBoolean("isKcb", isKcb);
            // The code is stored under "stockUnicode" here and in createChartBundle. The fragments
            // built above read it under that key, except the net-value tab.
            bundle.putString("stockUnicode", stockCode);
            bundle.putString("chartLayout", "0");
        } catch (Exception e) {
        }
        return bundle;
    }

    /**
     * Time-share arguments with isKcb forced to false and chartLayout "0".
     */
    public static Bundle createMinuteBundle(String stockCode, boolean isShowFive, boolean isShowAvg, String stockType,
                                            int type, boolean isLandscape) {
        return createChartBundle(stockCode, isShowFive, isShowAvg, stockType, type, isLandscape, false, "0");
    }

    /**
     * The same as createMinuteBundle, except that it passes the caller's isKcb on.
     */
    public static Bundle createDayBundle(String stockCode, boolean isShowFive, boolean isShowAvg, String stockType,
                                         int type, boolean isLandscape, boolean isKcb) {
        return createChartBundle(stockCode, isShowFive, isShowAvg, stockType, type, isLandscape, isKcb, "0");
    }

    /**
     * 分时图表参数
     */
    public static Bundle createChartBundle(String stockCode, boolean isShowFive, boolean isShowAvg, String stockType,
                                           int type, boolean isLandscape, boolean isKcb, String chartLayout) {
        // The full set of time-share chart arguments; both wrapper methods above end up here.
        Bundle bundle = new Bundle();
        try {
            bundle.putBoolean("isLandscape", isLandscape);
            bundle.putBoolean("isShowAvg", isShowAvg);
            bundle.putBoolean("isShowFive", isShowFive);
            bundle.putString("stockType", stockType);
            bundle.putInt("type", type);
            bundle.putBoolean("isKcb", isKcb);
            bundle.putString("stockUnicode", stockCode);
            bundle.putString("chartLayout", chartLayout);
        } catch (Exception e) {
        }
        return bundle;
    }

    /**
     * 返回客户端版本号名称
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns "" when the app's own package cannot be found, so callers always get a
            // non-null string on that path.
            return "";
        }
    }

    /**
     * 是否包含空字符串
     *
     * @param src
     * @return
     */
    public static boolean isEmptyString(String src) {

        // Null, blank after trimming, or the literal text "null" in any case all count as empty.
        // The "null" test runs on the untrimmed text, so " null " is not treated as empty.
        if (src == null) {
            return true;
        }

        String tem = src.trim();
        return TextUtils.isEmpty(tem) || "null".equalsIgnoreCase(src);
    }

    /**
     * 是否是Emui
     */
    public static boolean isEmui() {
        return isRom("EMUI");
    }

    /**
     * ROM 内容
     */
    public static boolean isRom(String name) {
        // Only the first call probes the system; after that the cached name decides, so a call
        // with a different name compares against the same cached value.
        if (romName != null) {
            return romName.equals(name);
        }

        // The probes run in a fixed order, and the first non-empty property wins.
        // TextUtils.isEmpty covers both a null result (the read failed) and an empty one.
        romVersion = readSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(romVersion)) {
            romName = "MIUI";
        } else {
            romVersion = readSystemProperty("ro.build.version.emui");
            if (!TextUtils.isEmpty(romVersion)) {
                romName = "EMUI";
            } else {
                romVersion = readSystemProperty("ro.build.version.opporom");
                if (!TextUtils.isEmpty(romVersion)) {
                    romName = "OPPO";
                } else {
                    romVersion = readSystemProperty("ro.vivo.os.version");
                    if (!TextUtils.isEmpty(romVersion)) {
                        romName = "VIVO";
                    } else {
                        romVersion = readSystemProperty("ro.smartisan.version");
                        if (!TextUtils.isEmpty(romVersion)) {
                            romName = "SMARTISAN";
                        } else {
                            // With no vendor property set, the build display string decides Flyme,
                            // matched case-insensitively by uppercasing it.
                            romVersion = Build.DISPLAY;
                            if (romVersion.toUpperCase().contains("FLYME")) {
                                romName = "FLYME";
                            } else {
                                // The fallback names the ROM after the uppercased manufacturer and
                                // records "unknown" as its version.
                                romVersion = "unknown";
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        }
                    }
                }
            }
        }
        // romName is non-null at this point on every path above, so the comparison cannot meet
        // null.
        return romName.equals(name);
    }

    /**
     * 生成PDF打开的intent
     * 低于7.0、高于7.0 同时判断；是否能在Android手机和Android pad上查看PDF文件
     *
     * @param pdfPath
     * @return 返回null: Android手机和Android pad上不可以查看PDF文件
     */
    public static Intent createPdfViewIntent(Context context, String pdfPath) {
        // Returns null when no URI can be built, when no activity handles the intent, or when the
        // only exported handler belongs to the one excluded package. Otherwise it returns a
        // new-task intent that views the file as application/pdf.
        File file = new File(pdfPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = null;
        try {
            // From API 24 (N) a content URI from FileProvider is used, with the provider authority
            // equal to the package name, plus a read grant. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
        }

        // Any exception from getUriForFile leaves uri null, and that case is reported as "cannot
        // view".
        if (uri == null) {
            return null;
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/pdf");

        //检测是否可以打开pdf
        PackageManager pm = context.getPackageManager();
        // Resolution has to run after the data, type, category and flags are set, because
        // queryIntentActivities matches against all of them.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<ResolveInfo> appInfoList = new ArrayList<>();
        for (ResolveInfo info : list) {
            // Only exported activities are kept, since other apps' non-exported activities cannot
            // be started from here.
            if (info.activityInfo.exported) {
                appInfoList.add(info);
            }
        }

        // A single remaining handler from that one package is treated as no viewer at all. If that
        // package appears alongside other handlers, the intent is still returned.
        if (appInfoList.isEmpty() || (appInfoList.size() == 1 && appInfoList.get(0).activityInfo.packageName.contains("com.tencent.mobileqq"))) {
            return null;
        }
        return intent;
    }

    /**
     * Runs the getprop command and returns the first line of its output. It returns null if the
     * process cannot run or there is no output, and the process is destroyed afterwards either
     * way.
     */
    public static String readSystemProperty(String propName) {
        Process process = null;
        BufferedReader bufferedReader = null;
        String output = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only one line is read, which is enough for a single property value.
            output = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (process != null) {
                process.destroy();
            }
        }
        return output;
    }

    /**
     * 加载系统参数
     * @param propName 参数名称
     * @return 参数值
     */
    public static String readSystemPropertyLogged(String propName) {
        // Same getprop read as readSystemProperty, but failures are logged through LogUtils
        // instead of printed, and the process is not destroyed here.
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = bufferedReader.readLine();
            bufferedReader.close();
            return line;
        } catch (IOException e) {
            if (LogUtils.DEBUG) {
                LogUtils.e("Unable to read sysprop " + propName + e);
            }
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    if (LogUtils.DEBUG) {
                        LogUtils.e("Exception while closing InputStream" + e);
                    }
                }
            }
        }
    }

    /**
     * 颜色选择
     *
     * @param color
     * @return
     */
    public static ColorStateList createUpColorStateList(int color) {
        // Colours for the "up" selector come from the passed colour by fixed offsets; the disabled
        // and unchecked entries are constants that ignore it.
        int colorEnable = color - 0xe1000000;
        int red = color - 0xd0000000;
        int disabled = 0x10000000;
        int none = 0x20000000;

        // ColorStateList takes the first state set that matches, so the more specific combinations
        // come first. Disabled-and-checked must come before plain disabled, and the pressed pairs
        // before plain checked or unchecked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_checked, android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_checked, android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked},
        };
        int[] colors = new int[]{
                colorEnable,
                disabled,
                red,
                none,
                red,
                none,
        };
        return new ColorStateList(states, colors);
    }

    /**
     * 颜色选择
     *
     * @param color
     * @return
     */
    public static ColorStateList createDownColorStateList(int color) {
        // The "down" variant: red forces the colour fully opaque by OR-ing in the alpha bits, and
        // both pressed states share the colour derived by the fixed offset.
        int colorEnable = color - 0xaa000000;
        int red = color | 0xff000000;
        int disabled = 0xffbababa;
        int abt = color - 0x99000000;
        int none = 0xffeeeeee;

        // The same first-match ordering rule as the up list. Pressed is tested here with both
        // checked states before the plain checked and unchecked entries.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed, android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                colorEnable,
                disabled,
                abt,
                abt,
                red,
                none
        };
        return new ColorStateList(states, colors);
    }

    /**
     * @param secretKey
     */
    public static void saveSecretKey(Context context, String secretKey) {
        // Stored in SharedPrefs under "secretkey" (all lowercase), unlike the "accessKey" key used
        // below.
        SharedPrefs.getInstance(context).putString("secretkey", secretKey);
    }

    /**
     * @param accessKey
     */
    public static void saveAccessKey(Context context, String accessKey) {
        SharedPrefs.getInstance(context).putString("accessKey", accessKey);
    }

    /**
     * @param authHostInterval
     */
    public static void saveAuthInterval(long authHostInterval) {
        // Writes through the application context held by AppUtils, so this works without a caller
        // context as long as that context has been set.
        SharedPrefs.getInstance(AppUtils.appContext).putLong("stock_auth_host_interval", authHostInterval);
    }

    /**
     * 是否中国交易时间
     *
     * @param ctx
     * @return
     */
    public static boolean isCnTrade(Context ctx) {
        // Reads the flag that updateTradeStatus writes. It stays false until a server time has
        // matched one of the stored CN ranges.
        return SharedPrefs.getInstance(ctx).getBoolean("is_cn_trade", false);
    }

    /**
     * 是否香港交易时间
     *
     * @param ctx
     * @return
     */
    public static boolean isHkTrade(Context ctx) {
        return SharedPrefs.getInstance(ctx).getBoolean("is_hk_trade", false);
    }


    /**
     * 是否美股交易时间
     *
     * @param ctx
     * @return
     */
    public static boolean isUsTrade(Context ctx) {
        return SharedPrefs.getInstance(ctx).getBoolean("is_us_trade", false);
    }

    /**
     * 是否市场交易时间
     *
     * @param ctx
     * @return
     */
    public static boolean isMarketTrading(Context ctx, String marketCode) {
        // Starts from true, so any market code other than CN, HK or US, including GJS, counts as
        // trading.
        boolean isMarketTrading = true;

        // Uppercasing makes "cn" and "Cn" match too. A null code throws here, which isMarketOpen
        // avoids by checking for empty first.
        String marketCode2 = marketCode.toUpperCase();
        if ("CN".equals(marketCode2)) {
            isMarketTrading = isCnTrade(ctx);
        } else if ("HK".equals(marketCode2)) {
            isMarketTrading = isHkTrade(ctx);
        } else if ("US".equals(marketCode2)) {
            isMarketTrading = isUsTrade(ctx);
        } else if ("GJS".equals(marketCode2)) {

        }
        // Example: "hk" reads is_hk_trade, while "GJS" or "XX" returns true without reading any
        // preference.
        return isMarketTrading;
    }

    /**
     * 按市场区域判断是否交易时间
     *
     * @param ctx
     * @param stockArea
     * @return
     */
    public static boolean isAreaTrading(Context ctx, String stockArea) {
        // Unlike isMarketTrading, this compares exact Market values with no case folding.
        if (Market.CN.getValue().equals(stockArea)) {
            return isCnTrade(ctx);
        } else if (Market.HK.getValue().equals(stockArea)) {
            return isHkTrade(ctx);
        } else if (Market.US.getValue().equals(stockArea)) {
            return isUsTrade(ctx);
        }
        // AU and AG areas are always treated as trading; any other unknown area is not.
        return Market.AU.getValue().equals(stockArea) || Market.AG.getValue().equals(stockArea);
    }

    /**
     * 显示设置
     *
     * @param context
     * @return
     */
    public static int getDisplaySetting(Context context) {
        // 0 is the default. getChangeColor treats 1 as the setting that swaps the rise and fall
        // colours.
        return SharedPrefs.getInstance(context).getInt("display_setting_value", 0);
    }

    /**
     * 判断是否是测试环境
     *
     * @param context
     * @return
     */
    public static boolean isTestEnvironment(Context context) {
        // Release builds never report the test environment, whatever is stored.
        if (!AppConfig.DEBUG) {
            return false;
        }

        // A null context falls back to the default type 2, which gives false.
        int env_id = context != null ?
                SharedPrefs.getInstance(context).getInt("stock_server_env_type", 2)
                : 2;

        // Only a stored type of 0 means test.
        return env_id == 0;
    }

    /**
     * 刷新所有的WebView容器
     */
    public static void reloadWebContainers() {

        // Every activity in the list is cast to NoActionBarWebContainer, so this list must hold
        // only that type.
        final ArrayList<Activity> activities = AppApplication.getWebContainerActivities(null);
        for (int i = 0; i < activities.size(); i++) {
            NoActionBarWebContainer webContainer = (NoActionBarWebContainer) activities.get(i);
            // The page handler runs only if the page has defined window.onReload, because the &&
            // stops before the call when it is missing.
            webContainer.webView.loadUrl("javascript:window.onReload && window.onReload()");
        }
    }

    /**
     * 如果String为空，返回默认值
     *
     * @param src
     * @param defaultValue
     * @return
     */
    public static String defaultIfEmpty(String src, String defaultValue) {
        // Unlike isEmptyString, whitespace is not treated as empty here: "  " is returned as it
        // is, while null, "" and "null" in any case give the default.
        if (TextUtils.isEmpty(src) || "null".equalsIgnoreCase(src)) {
            return defaultValue;
        } else {
            return src;
        }
    }

    /**
     * 将字符串或者数字转成float
     *
     * @param input
     * @return
     */
    public static float parseFloatSafe(String input) {
        // Empty, null and "null" give 0, and so does text that fails to parse. Surrounding spaces
        // are trimmed, so " 2.5 " gives 2.5f.
        if (TextUtils.isEmpty(input) || "null".equalsIgnoreCase(input)) {
            return 0;
        }
        float out = 0;
        try {
            out = Float.parseFloat(input.trim());
        } catch (NumberFormatException e) {
        }
        return out;
    }

    /**
     * 将字符串或者数字转成Boolean
     * 1 true ,其他 false
     *
     * @param input
     * @return
     */
    public static boolean parseBoolean(String input) {
        if (isEmptyString(input)) {
            return false;
        }

        // Case matters here: "TRUE" and "True" give false. parseBooleanIgnoreCase below accepts
        // them.
        return "1".equals(input) || "true".equals(input);
    }

    /**
     * 将字符串或者数字转成Boolean
     * 1 true ,其他 false (忽略大小写)
     *
     * @param input
     * @return
     */
    public static boolean parseBooleanIgnoreCase(String input) {
        if (isEmptyString(input)) {
            return false;
        }

        // "1" or "true" in any case; everything else, including "yes" and "0", gives false.
        return "1".equals(input) || "true".equalsIgnoreCase(input);
    }

    /**
     * 将字符串或者数字转成int
     *
     * @param input
     * @return
     */
    public static int parseIntSafe(String input) {
        // Text is not trimmed, so " 5" fails to parse. That failure, like "abc" or an out-of-range
        // number, returns 0 after the stack trace is printed.
        if (input == null) {
            return 0;
        }
        int result = 0;
        try {
            result = Integer.parseInt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Intent createComponentIntent(Context context, String className) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        return intent;
    }

    /**
     * 将Map中的值放入Intent
     *
     * @param intent
     * @param params
     */
    public static void putIntentExtras(Intent intent, Map<String, Object> params) {
        // A null map leaves the intent untouched. Null values inside the map match none of the
        // branches and are skipped.
        if (params == null) {
            return;
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // The boxed types are tested before Serializable because all of them are Serializable
            // too. Testing them first picks the typed putExtra overloads. Other types that are not
            // Serializable are dropped silently.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
    }

    /**
     * 返回客户端版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            int version = info.versionCode;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns 1, not 0, when the package lookup fails.
            return 1;
        }
    }

    /**
     * 获取列表的key
     *
     * @param plateType
     * @param param
     * @return
     */
    public static String getPlateListKey(int plateType, int param) {
        // plateType 1 knows only params 1 and 2. Every other plateType goes through the larger
        // table, and unknown params get one of the two "undefined" keys, so the result is never
        // null.
        if (plateType == 1) {
            switch (param) {
                case 1:
                    return "hs_gnbk_list";
                case 2:
                    return "hs_hybk_list";
                default:
                    return "undefined_list_mPlateType_1";
            }
        } else {
            switch (param) {
                case 1:
                    return "sh_a_list";
                case 2:
                    return "sz_a_list";
                case 9:
                    return "hk_ah_list";
                case 10:
                    return "us_all_list";
                case 40:
                    return "sz_bond_list";
                case 41:
                    return "sh_bond_list";
                case 60:
                    return "risk_list";
                case 61:
                    return "de_list";
                case 3:
                    return "zxb_list";
                case 4:
                    return "cyb_list";
                case 6:
                    return "sh_b_list";
                case 7:
                    return "sz_b_list";
                case 20:
                    return "sh_fund_list";
                case 21:
                    return "sz_fund_list";
                case 22:
                    return "etf_fund_list";
                case 23:
                    return "lof_fund_list";
                case 5:
                    return "kcb_list";
                case 0:
                    return "hs_all_list";
                case 80:
                    return "us_zgg_list";
                case 81:
                    return "us_mxg_list";
                case 82:
                    return "us_jd_list";
                default:
                    return "undefined_list";
            }

        }
    }


    /**
     * 将Map转成Bundle
     *
     * @param map
     * @return
     */
    public static Bundle mapToBundle(Map<String, String> map) {
        Bundle result = new Bundle();
        // A null map gives an empty Bundle rather than null.
        if (map == null) {
            return result;
        }

        Set<String> keys = map.keySet();
        for (String key : keys) {
            result.putString(key, map.get(key));
        }
        return result;
    }

    /**
     * md5加密
     *
     * @param value 需要加密的值
     * @return 加密之后的值
     */
    public static String md5Encode(String value) {
        // Null or empty input returns null. Otherwise the text is Base64-encoded first, using the
        // platform default charset for the bytes, and the MD5 helper is applied to that encoding,
        // not to the raw text.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String encoded = Base64.encodeBytes(value.getBytes());
        String md5 = null;
        md5 = MD5.md5(encoded, null);
        return md5;
    }

    /**
     * 发送事件
     *
     * @param event
     */
    public static void postEvent(BaseEvent event) {
        if (LogUtils.DEBUG) {
            LogUtils.d("-----Event请求-----", event.getEventMsg());
        }
        // Posts on the default EventBus instance, the same one that registerIfNeeded and
        // hasSubscribers use.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * 过滤权限数据
     *
     * @param context
     * @param permissionList
     * @return
     */
    public static String[] filterUngrantedPermissions(Context context, String[] permissionList) {
        // Null or empty input gives an empty array, never null.
        if (permissionList == null || permissionList.length == 0) {
            return new String[0];
        }

        List<String> permissionArray = new ArrayList<>();
        permissionArray.addAll(Arrays.asList(permissionList));

        // 过滤已经给的权限
        for (int i = permissionArray.size() - 1; i >= 0; i--) {
            // The loop walks from the end because remove(i) shifts the later elements left; going
            // backwards means none are skipped. Example: for [A, B, C] with A and C granted, only
            // B remains.
            String permission = permissionArray.get(i);
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)) {
                permissionArray.remove(i);
            }
        }

        // The result keeps the original order of the permissions that are not yet granted.
        String[] result = new String[permissionArray.size()];
        for (int i = 0; i < permissionArray.size(); i++) {
            result[i] = permissionArray.get(i);
        }
        return result;
    }

    public static String readCacheFile(Context cxt, String cacheName, String cacheMark) {

        // A null context gives "", but a missing file or a read error gives null, so callers must
        // handle both.
        if (cxt == null) {
            return "";
        }

        FileReader fr = null;
        BufferedReader localReader = null;
        try {
            // An Activity is swapped for its application context; only the files directory is
            // used, and both give the same one.
            Context appContext = cxt;
            if (cxt instanceof Activity) {
                appContext = cxt.getApplicationContext();
            }

            String internalpath = appContext.getFilesDir().getPath();
            // cacheName is appended to the files path with no separator, so it must begin with
            // "/". For example "/cache" with mark "list" and version "1" gives
            // filesDir/cache/list_1.jd. The folder is created even on a read.
            File dir = new File(internalpath + cacheName);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String version = getLocalCacheVersion();
            // Putting the cache version in the name means raising stock_localcache_version makes
            // every older file invisible to this reader.
            File file = new File(dir, cacheMark + "_" + version + ".jd");

            if (!file.exists()) {
                return null;
            }

            fr = new FileReader(file);
            localReader = new BufferedReader(fr);

            // Only the first line is read. writeCacheFile strips line breaks before writing, so a
            // file it wrote fits on one line.
            String content = localReader.readLine();
            return content;
        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
                if (localReader != null) {
                    localReader.close();
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    /**
     * 读取App缓存的版本号
     *
     * @return
     */
    public static String getLocalCacheVersion() {
        Context ctx = AppUtils.appContext;
        if (ctx == null) {
            // "1" is used when no app context exists yet as well as when no version is stored, so
            // both cases share one file name.
            return "1";
        } else {
            return SharedPrefs.getInstance(ctx).getString("stock_localcache_version", "1");
        }
    }

    /**
     * 字符串转化成List
     *
     * @param json
     * @return
     */
    public static List<DzjyItemData> toStockItems(List<List<String>> json) {
        List<DzjyItemData> stockItems = new ArrayList<DzjyItemData>();
        // Null or empty input gives an empty list. Otherwise each inner list becomes one
        // DzjyItemData, in order.
        if (json == null || json.size() <= 0) {
            return stockItems;
        }
        for (int i = 0; i < json.size(); i++) {
            DzjyItemData item = new DzjyItemData(json.get(i));
            stockItems.add(item);
        }
        return stockItems;
    }

    public static void loadImage(String url, ImageView imageView) {
        if (imageView == null)
            return;
        if (isEmptyString(url)) {
            return;
        }

        // Glide treats Integer.MIN_VALUE as its "original size" marker, so the image is decoded at
        // full size, not scaled to the view. An empty URL returns before this, so the view keeps
        // whatever it showed before.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .override(Integer.MIN_VALUE)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderId) {
        if (imageView == null)
            return;
        if (isEmptyString(url)) {
            return;
        }

        // The same resource is used for the placeholder, the error image and the fallback (used
        // when the model is null).
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .override(Integer.MIN_VALUE)
                .error(placeholderId)
                .fallback(placeholderId)
                .placeholder(placeholderId)
                .into(imageView);
    }

    public static void loadImageWithTransform(String url, ImageView imageView, int defaultResId, RequestOptions transformation) {
        if (imageView == null)
            return;
        if (isEmptyString(url)) {
            return;
        }

        // apply runs after placeholder, so options set in the passed RequestOptions take
        // precedence over the placeholder set here.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .override(Integer.MIN_VALUE)
                .placeholder(defaultResId)
                .apply(transformation)
                .into(imageView);
    }

    /**
     * WebView开启缩放
     *
     * @param webView
     */
    public static void enableWebViewZoom(@NonNull WebView webView) {
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    public static void sendEventToWeb(WebView webView, EventData eventData) {
        // A null event, or a mapper that returns null, leaves the Optional empty, and then nothing
        // is sent to the WebView.
        Optional<EventData> eventDataOptional = Optional.ofNullable(eventData);
        eventDataOptional.map(EventDataToCallBackFunction.INSTANCE)
                .ifPresent(new WebViewCallbackConsumer(webView));
    }

    public static boolean hasSubscribers(Class<?> clazz) {
        // True as soon as the class or any of its supertypes has at least one subscription.
        return org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(clazz);
    }

    /**
     * 是否注册
     */
    public static boolean isRegistered(Object subscriber) {
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        boolean registered;
        // The check runs while holding the bus object's lock.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }
        return registered;
    }

    public static void registerIfNeeded(Object subscriber) {
        if (!isRegistered(subscriber)) {
            // The check and the register are two separate steps. The catch also swallows
            // EventBus's exception for a subscriber class with no @Subscribe methods.
            try {
                org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
            } catch (Exception e) {
            }
        }
    }

    public static void unregisterIfNeeded(Object subscriber) {
        // Unregistering happens only when registered; errors are printed only in debug builds.
        if (isRegistered(subscriber)) {
            try {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void updateTradeStatus(Context context, long serverTime) {
        if (context == null) {
            return;
        }

        try {
            // A server time of 0 or less leaves all three flags as they were.
            if (serverTime > 0) {
                // The stored ranges are comma-separated "start-end" pairs in the same unit as
                // serverTime. For example "100-200,300-400" with serverTime 350 fails the first
                // pair, matches the second, and sets the flag to true.
                String times = SharedPrefs.getInstance(context).getString("cn_trade_times", "");
                boolean flag = false;
                long startTime = 0;
                long endTime = 0;

                if (!StockUtils2.isEmptyString(times)) {
                    String[] kTimeArr = times.split(",");
                    for (int i = 0; i < kTimeArr.length; i++) {
                        String divider = kTimeArr[i];
                        // Both ends are inclusive. A negative number inside a pair would add extra
                        // '-' splits, and only the first two pieces are read.
                        String[] timeCoupleList = divider.split("-");
                        if (timeCoupleList != null && timeCoupleList.length > 1) {
                            startTime = ConvertUtils.parseLong(timeCoupleList[0]);
                            endTime = ConvertUtils.parseLong(timeCoupleList[1]);
                            if (serverTime >= startTime && serverTime <= endTime) {
                                flag = true;
                                break;
                            }
                        } else {
                            // A segment without a '-' clears the stored ranges, but the loop goes
                            // on over the array already split, so later pairs in this call still
                            // count.
                            SharedPrefs.getInstance(context).putString("cn_trade_times", "");
                        }
                    }
                }
                // Written even when no pair matched, so an empty or fully cleared list gives
                // false.
                SharedPrefs.getInstance(context).putBoolean("is_cn_trade", flag);
            }
        } catch (Exception e) {
        }

        // Each market has its own try block, so an exception while reading HK cannot stop the US
        // check, and a CN failure did not stop this one.
        try {
            if (serverTime > 0) {
                String times = SharedPrefs.getInstance(context).getString("hk_trade_times", "");
                boolean flag = false;
                long startTime = 0;
                long endTime = 0;

                if (!StockUtils2.isEmptyString(times)) {
                    String[] kTimeArr = times.split(",");

                    for (int i = 0; i < kTimeArr.length; i++) {
                        String divider = kTimeArr[i];
                        String[] timeCoupleList = divider.split("-");
                        if (timeCoupleList != null && timeCoupleList.length > 1) {
                            startTime = ConvertUtils.parseLong(timeCoupleList[0]);
                            endTime = ConvertUtils.parseLong(timeCoupleList[1]);
                            if (serverTime >= startTime && serverTime <= endTime) {
                                flag = true;
                                break;
                            }
                        } else {
                            SharedPrefs.getInstance(context).putString("hk_trade_times", "");
                        }
                    }
                }

                SharedPrefs.getInstance(context).putBoolean("is_hk_trade", flag);
            }
        } catch (Exception e) {
        }

        // The US ranges follow the same rules: inclusive ends, any segment without a '-' clears
        // the list, and the flag is written once per call.
        try {
            if (serverTime > 0) {
                String times = SharedPrefs.getInstance(context).getString("us_trade_times", "");
                boolean flag = false;
                long startTime = 0;
                long endTime = 0;

                if (!StockUtils2.isEmptyString(times)) {
                    String[] kTimeArr = times.split(",");
                    for (int i = 0; i < kTimeArr.length; i++) {
                        String divider = kTimeArr[i];
                        String[] timeCoupleList = divider.split("-");
                        if (timeCoupleList != null && timeCoupleList.length > 1) {
                            startTime = ConvertUtils.parseLong(timeCoupleList[0]);
                            endTime = ConvertUtils.parseLong(timeCoupleList[1]);
                            if (serverTime >= startTime && serverTime <= endTime) {
                                flag = true;
                                break;
                            }
                        } else {
                            SharedPrefs.getInstance(context).putString("us_trade_times", "");
                        }
                    }
                }

                SharedPrefs.getInstance(context).putBoolean("is_us_trade", flag);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 删除文件夹下所有的内容
     *
     * @param directory
     */
    public static void deleteDirectoryContents(final File directory) {

        // Only files are deleted: subfolders are emptied recursively but stay in place, so the
        // directory tree survives. A path that is not a directory is left alone.
        if (directory.isDirectory()) {
            String[] children = directory.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    File file = new File(directory, children[i]);
                    // Recursing before moving on empties nested folders to any depth.
                    if (file.isDirectory()) {
                        deleteDirectoryContents(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 删除目录下所有的内容
     *
     * @param dir
     * @return
     */
    public static boolean deleteRecursively(File dir) {
        // Works depth first and stops at the first child that cannot be deleted, returning false.
        // Items already removed stay removed.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // Reached for files and for directories whose children are all gone, so the directory
        // itself is removed last.
        return dir.delete();
    }

    /**
     * 删除目录
     *
     * @param file
     */
    public static boolean deleteFileTree(final File file) {
        // The same depth-first removal as deleteRecursively, but a null argument returns false
        // instead of throwing.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteFileTree(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file != null && file.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file
     * @return
     * @throws Exception
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a path that is not a directory or cannot be read. The loop
            // then throws inside the try, and the sum gathered so far is returned, 0 at the top
            // level.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size += getDirectorySize(fileList[i]);
                } else {
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 将内容写入缓存文件
     *
     * @param cxt
     * @param cacheName
     * @param cacheMark
     * @param content
     */
    public static void writeCacheFile(final Context cxt, final String cacheName,
                                      final String cacheMark, final String content) {

        // Nothing is written when there is no context or no background executor.
        if (cxt == null || ThreadPoolManager.getInstance().normalExecutor == null) {
            return;
        }

        Context appContext = cxt;
        if (cxt instanceof Activity) {
            appContext = cxt.getApplicationContext();
        }

        String internalpath = appContext.getFilesDir().getPath();
        // The path is built exactly as in readCacheFile (cacheName appended, then
        // mark_version.jd), so a file written here is found there until the version changes.
        File dir = new File(internalpath + cacheName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String version = getLocalCacheVersion();
        File cacheFile = new File(dir, cacheMark + "_" + version + ".jd");

        // The path is resolved on the calling thread, but creating and writing the file happen
        // later on the executor, so a read straight after this call may not see the new content
        // yet.
        ThreadPoolManager.getInstance().normalExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!cacheFile.exists()) {
                        cacheFile.createNewFile();
                    }
                    // Opening with append false overwrites the whole file each time.
                    FileWriter fw = new FileWriter(cacheFile, false);
                    BufferedWriter localWriter = new BufferedWriter(fw);
                    // Carriage returns, newlines and tabs are all removed, so the single readLine
                    // in readCacheFile gets the whole content, tabs included in what is lost.
                    String format1 = content.replaceAll("\r|\n|\t", "");
                    localWriter.write(format1);
                    localWriter.flush();
                    localWriter.close();
                    fw.close();
                } catch (Exception e) {
                    if (AppConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置状态栏深色模式
     */
    public static void setStatusBarDarkMode(Activity activity) {

        DeviceInfo2 deviceInfo2 = DeviceInfo2.getInstance(activity);
        // The brand is stored into the shared DeviceInfo2 object the first time it is missing, so
        // later calls reuse it.
        if (TextUtils.isEmpty(deviceInfo2.deviceTag)) {
            try {
                deviceInfo2.deviceTag = android.os.Build.BRAND;
            } catch (Exception e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        // The brand check is case-insensitive; only the "xiaomi" brand takes the MIUI reflection
        // path.
        if ("xiaomi".equals(deviceInfo2.deviceTag.toLowerCase())) {        //小米
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    Class clazz = window.getClass();
                    Class layoutParams = null;
                    try {
                        // The MIUI flag is read by reflection from a class that exists only on
                        // that ROM. Any lookup failure is caught, and then nothing below in this
                        // block runs.
                        layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int darkModeFlag = field.getInt(layoutParams);
                        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                        // Passing the flag as both value and mask sets just that bit and leaves
                        // the window's other extra flags unchanged.
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                        // The standard light-status-bar flag (API 23 and later) is applied as
                        // well, in addition to the MIUI flag.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } catch (Exception e) {
                        if (AppConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    if (AppConfig.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        } else { // 修改魅族Flyme状态栏的色值
            String sysVer = "";
            try {
                // Reads ro.build.display.id through the hidden SystemProperties class. On failure
                // sysVer stays "", which is not a Flyme match.
                Class propsClass = Class.forName("android.os.SystemProperties");
                Method method = propsClass.getMethod("get", String.class, String.class);
                sysVer = (String) method.invoke(propsClass, "ro.build.display.id", "");
            } catch (Exception e) {
            }
            // Flyme is detected by the display id, case-insensitively, independent of the brand
            // read above.
            if (sysVer.toLowerCase().contains("flyme")) {

                // The reflected FlymeHelper method is preferred when it exists; otherwise its flag
                // is OR-ed into the system UI visibility.
                if (FlymeHelper.darkModeMethod != null) {
                    try {
                        FlymeHelper.darkModeMethod.invoke(activity, true);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                } else {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        int vis = decorView.getSystemUiVisibility();
                        // The visibility is written only when the OR actually adds a bit, which
                        // avoids a redundant update.
                        int newVis = vis | FlymeHelper.darkModeFlag;
                        if (newVis != vis) {
                            decorView.setSystemUiVisibility(newVis);
                        }

                        WindowManager.LayoutParams lp = window.getAttributes();
                        try {
                            if (FlymeHelper.meizuFlagsField != null) {
                                // A non-zero value in FlymeHelper's reflected layout field is
                                // reset to 0, and the attributes are written back only in that
                                // case.
                                int meizuFlags = FlymeHelper.meizuFlagsField.getInt(lp);
                                if (meizuFlags != 0) {
                                    FlymeHelper.meizuFlagsField.set(lp, 0);
                                    window.setAttributes(lp);
                                }
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // On every other device only the standard light-status-bar flag, with full-screen
                // layout, is set.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 设置文字样式
     *
     * @param context
     * @param textView
     * @param resId
     */
    public static void setTextAppearance(Context context, TextView textView, int resId) {
        // The context serves only as a null guard. The one-argument TextView.setTextAppearance
        // needs API 23 or later.
        if (context != null) {
            textView.setTextAppearance(resId);
        }
    }

    /**
     * 格式化数字类型，不进行每千分位分组
     *
     * @param num
     * @return
     */
    public static String formatNumberNoGrouping(float num) {
        // Uses the default locale's formatter, which keeps at most three fraction digits. For
        // example 1234567f gives "1234567", not "1,234,567".
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(num);
    }

    /**
     * 跳转系统设置权限设置界面
     *
     * @param context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // The new-task flag lets this start from a non-Activity context. If no settings screen
        // resolves, the failure is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (LogUtils.DEBUG) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    public static String formatFileSize(double fileSize) {

        String filesize = "";
        // Each step divides by 1024, and the first step below 1 picks the unit. Anything under
        // 1024 bytes prints "0KB", and 1536 bytes gives 1.5, printed as "1.50KB".
        double value = fileSize / 1024;
        if (value < 1) {
            filesize = "0KB";
        } else if ((value = value / 1024) < 1) {
            // Going through Double.toString keeps the short decimal form before rounding half up
            // to two places. For example 5242880 bytes reaches the MB branch and prints "5.00MB".
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024));
            filesize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        } else if ((value = value / 1024) < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024 / 1024));
            filesize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        } else if ((value = value / 1024) < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024 / 1024 / 1024));
            filesize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        } else {
            // The TB branch builds the BigDecimal straight from the double, not from its string
            // form, and still rounds to two places.
            BigDecimal bigDecimal = new BigDecimal(fileSize / 1024 / 1024 / 1024 / 1024);
            filesize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB";
        }
        return filesize;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        if (dp == 0) {
            return 0;
        }
        if (context != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds positive results to the nearest pixel. For
            // example 10dp at density 2.75 is 27.5 + 0.5, which gives 28.
            return (int) (dp * density + 0.5f);
        }
        return 0;
    }


    /**
     * 格式化成万x
     *
     * @param count
     * @return
     */
    public static String formatCountW(int count) {
        if (count > 1000) {
            // Counts above 1000 are divided by 10000 and printed with one decimal and "w+"; for
            // example 25000 gives "2.5w+". Counts of 1000 or less are printed as plain numbers.
            return String.format(Locale.CHINA, "%.1fw+", count / 10000f);
        } else {
            return count + "";
        }
    }

    /**
     * 格式化成kx
     *
     * @param count
     * @return
     */
    public static String formatCountK(int count) {
        if (count > 1000) {
            // For example 1500 gives "1.5k+", while 1000 stays "1000" because the test is strictly
            // greater.
            return String.format(Locale.CHINA, "%.1fk+", count / 1000f);
        } else {
            return count + "";
        }
    }



    /**
     * sp转px
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int dpToSp(Context context, float pxValue) {
        if (pxValue == 0) {
            return 0;
        }
        if (context != null) {
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // Multiplies by scaledDensity and rounds like dpToPx. For example 14 at a
            // scaledDensity of 2.0 gives 28; a null context or a 0 input gives 0.
            return (int) (pxValue * scaledDensity + 0.5f);
        }
        return 0;
    }

    /**
     * 格式化成金额
     *
     * @param input 输入字符串
     * @param unit
     * @return
     */
    public static String formatVolume(String input, boolean unit) {
        if (TextUtils.isEmpty(input)) {
            return "0";
        }
        // This constructor sits outside the try, so the input must be numeric text; anything else
        // throws to the caller. Empty or null input returns "0" before this point.
        BigDecimal bigDecimal = new BigDecimal(input);
        String ssss = bigDecimal.toPlainString();
        String integerPart = ssss;
        if (ssss.contains(".")) {
            // Only the integer part of the plain form decides the decimals, through
            // getDecimalPlaces.
            integerPart = ssss.substring(0, ssss.indexOf("."));
        }
        try {
            boolean isNumber = true;
            // A '-' sign is not a digit, so any negative amount returns "0".
            for (int i = integerPart.length() - 1; i >= 0; i--) {
                if (!Character.isDigit(integerPart.charAt(i))) {
                    isNumber = false;
                    break;
                }
            }

            if (!isNumber) {
                return "0";
            }

            BigDecimal bigDecimal10 = new BigDecimal("1");
            BigDecimal bigDecimal10000 = new BigDecimal("10000");
            BigDecimal bigDecimal100000000 = new BigDecimal("100000000");
            BigDecimal bigDecimal1000000000000 = new BigDecimal("1000000000000");
            String result;
            String suffix = "";
            // Below 10000 the value is kept in its own unit (divided by 1), with an integer part
            // of at most 4 characters, so 0 decimals: "12.6" gives "13".
            if (bigDecimal.compareTo(bigDecimal10000) == -1) {
                result = bigDecimal.divide(bigDecimal10, getDecimalPlaces(integerPart), BigDecimal.ROUND_HALF_UP).toString();
            } else if ((bigDecimal.compareTo(bigDecimal10000) == 0 || bigDecimal.compareTo(bigDecimal10000) == 1) && bigDecimal.compareTo(bigDecimal100000000) == -1) {
                result = bigDecimal.divide(bigDecimal10000, getDecimalPlaces(integerPart), BigDecimal.ROUND_HALF_UP).toString();
                if (unit) {
                    suffix = "万";
                }
            } else if ((bigDecimal.compareTo(bigDecimal100000000) == 0 || bigDecimal.compareTo(bigDecimal100000000) == 1) && bigDecimal.compareTo(bigDecimal1000000000000) == -1) {
                result = bigDecimal.divide(bigDecimal100000000, getDecimalPlaces(integerPart), BigDecimal.ROUND_HALF_UP).toString();
                if (unit) {
                    suffix = "亿";
                }
            } else {
                // At 10^12 and above the value is still counted in 亿, but rounded to a whole
                // number: 1234567890123 gives 12346 (plus "亿" when unit is set).
                result = bigDecimal.divide(bigDecimal100000000, 0, BigDecimal.ROUND_HALF_UP).toString();
                if (unit) {
                    suffix = "亿";
                }
            }
            StringBuilder builder = new StringBuilder();
            builder.append(result);
            builder.append(suffix);
            // The builder always holds at least the digits of result, so this branch cannot be
            // reached once result is set.
            if (builder.length() == 0) {
                return "0";
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssss;
    }

    /**
     * 格式化数字
     *
     * @param param
     * @param format
     * @return
     */
    public static String formatDecimal(float param, String format) {
        // The pattern is applied with HALF_UP, not DecimalFormat's default HALF_EVEN. So 2.5f with
        // pattern "0" gives "3", where the default would give "2".
        DecimalFormat df = new DecimalFormat(format);//格式化小数
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(param);//返回的是String类型的
    }

    /**
     * 是否有资金账号
     *
     * @return
     */
    public static Boolean getAssetsStatus() {
        // Returns a boxed Boolean, false when nothing is stored.
        return SharedPrefs.getInstance(AppUtils.appContext).getBoolean("stock_assets_status", false);
    }

    public static String pickCode003(String codelists) {
        if (isEmptyString(codelists)) return "";
        String[] codes = codelists.split(",");
        String code = "";
        for (String item : codes) {
            // Returns the first entry that begins with "003", without trimming;
            // "600001,003001,003002" gives "003001". An empty or unmatched list gives "".
            if (item.startsWith("003")) {
                code = item;
                break;
            }
        }
        return code;
    }

    // ------------------------------------------------------------------ stock SDK glue

    /** The host app's side of the stock pages (login, share, reports, JR jumps). */
    public static app.stock.bridge.StockBridge jumpService;
    /** The user of the stock pages, when the host has one. */
    public static com.jd.jr.stock.core.bean.UserInfoBean userInfo;

    // ------------------------------------------------------------------ rise and fall colours

    /** Red for a rise and green for a fall, swapped when the display setting is 1; grey when flat. */
    public static int getChangeColor(Context context, double change) {
        // A change of 0 or NaN is flat and uses the neutral level-one colour, regardless of the
        // display setting.
        if (change == 0 || Double.isNaN(change)) {
            return ContextCompat.getColor(context, cn.com.cs.app.R.color.shhxj_color_level_one);
        }
        // Every display setting except 1 uses red for a rise.
        boolean redUp = getDisplaySetting(context) != 1;
        // Red is chosen when the direction matches the convention. With setting 0, a change of
        // -1.2 is false == true, so green; with setting 1, +0.5 is true == false, so also green.
        int res = (change > 0) == redUp ? cn.com.cs.app.R.color.shhxj_color_red : cn.com.cs.app.R.color.shhxj_color_green;
        return ContextCompat.getColor(context, res);
    }

    public static int getChangeColor(Context context, Double change) {
        // A null change is treated as 0, so it gets the flat colour.
        return getChangeColor(context, change == null ? 0 : change.doubleValue());
    }

    public static int getChangeColorFloat(Context context, float change) {
        return getChangeColor(context, (double) change);
    }

    /** The colour for a change given as text ("-1.2%", "+0.5"); text that is no number is flat. */
    public static int getChangeColorFromString(Context context, String change) {
        if (isEmptyString(change)) return getChangeColor(context, 0);
        // "%" and "+" are removed before parsing, so "-1.2%" becomes "-1.2" and "+0.5" becomes
        // "0.5".
        String s = change.trim().replace("%", "").replace("+", "");
        return getChangeColor(context, ConvertUtils.parseDouble(s));
    }

    /** The rise/fall colour, or defaultColor when the value is flat. */
    public static int getColorOrDefault(Context context, double change, int defaultColor) {
        return change == 0 || Double.isNaN(change) ? defaultColor : getChangeColor(context, change);
    }

    public static int getColorOrDefault(Context context, String change, int defaultColor) {
        // Empty text, or text that is still not a number once "%" and "+" are removed, gives
        // defaultColor directly.
        return isEmptyString(change) || !ConvertUtils.isNumber(change.replace("%", "").replace("+", ""))
                ? defaultColor : getColorOrDefault(context, ConvertUtils.parseDouble(change.replace("+", "")), defaultColor);
    }

    public static void setChangeTextColor(Context context, TextView textView, double change) {
        textView.setTextColor(getChangeColor(context, change));
    }

    /** A rise/fall label: the colour as background behind white text. */
    public static void setChangeRatioBackground(Context context, TextView textView, double change) {
        textView.setBackgroundColor(getChangeColor(context, change));
        textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
    }

    // ------------------------------------------------------------------ markets and digits

    public static boolean isMarketOpen(Context context, String marketType) {
        // The empty check comes first, which keeps a null market type away from the uppercase call
        // in isMarketTrading.
        return !isEmptyString(marketType) && isMarketTrading(context, marketType);
    }

    /** A-share stocks (not indices, funds or bonds), whose volume is counted in lots of 100. */
    public static boolean isCnEquity(String marketType, String securityType) {
        // The market compare ignores case; the security type must equal the BASE or B value
        // exactly.
        return Market.CN.getValue().equalsIgnoreCase(marketType)
                && (StockCategory.BASE.getValue().equals(securityType) || StockCategory.B.getValue().equals(securityType));
    }

    /** Price decimals: three for Hong Kong, funds and bond repos, two otherwise. */
    public static int getPriceDigits(String marketType, String stockUnicode, String securityType) {
        if (Market.HK.getValue().equalsIgnoreCase(marketType)
                || StockCategory.FUND.getValue().equals(securityType)
                || StockCategory.FUND_EQUITY.getValue().equals(securityType)
                || StockCategory.DEBT_REVE.getValue().equals(securityType)) {
            return 3;
        }
        return 2;
    }

    /** The volume unit: lots ("手") in the A-share market, shares ("股") elsewhere. */
    public static String getUnitSuffix(String marketType) {
        return Market.CN.getValue().equalsIgnoreCase(marketType) ? "手" : "股";
    }

    /** The market's name ("沪深", "港股", "美股" ...), "" for an unknown one. */
    public static String getMarketTitle(String marketType, String symbol) {
        // Market constants are scanned in declaration order and compared ignoring case, so the
        // first match decides.
        for (Market market : Market.values()) {
            if (market.getValue().equalsIgnoreCase(marketType)) return market.getName();
        }
        return "";
    }

    /** The name of the security's type ("股票", "指数" ...) from its main type code. */
    public static String getStockType(String marketType, String mainType, String subType) {
        for (app.config.cache.StockType type : app.config.cache.StockType.values()) {
            // mainType may be either the type's value or its constant name (any case). The first
            // constant in declaration order that matches wins.
            if (type.getValue().equals(mainType) || type.name().equalsIgnoreCase(mainType)) return type.getName();
        }
        return "";
    }

    /** Shows the market's tag icon (a drawable named market_tag_<market>) before the code. */
    public static void setStockMarketIcon(TextView codeView, String marketType, String code) {
        Context context = codeView.getContext();
        // The lookup is by resource name, so "HK" looks for market_tag_hk. A missing drawable
        // yields 0, and so does an empty market type.
        int id = isEmptyString(marketType) ? 0 : context.getResources().getIdentifier(
                "market_tag_" + marketType.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        // Passing id 0 clears the left drawable, so a view reused for another row does not keep a
        // stale tag.
        codeView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    /** Works out the trade state of each market from the clock. */
    public static void fetchTradeTimes(Context context) {
        // Uses wall-clock milliseconds, so the stored time ranges only match if they are in epoch
        // milliseconds.
        updateTradeStatus(context, System.currentTimeMillis());
    }

    public static String convertFuncCode(String funcCode) {
        // Null gives "", otherwise surrounding whitespace is trimmed.
        return funcCode == null ? "" : funcCode.trim();
    }

    // ------------------------------------------------------------------ JSON

    public static List<List<String>> parseStringListList(com.google.gson.JsonArray array) {
        List<List<String>> rows = new ArrayList<>();
        if (array == null) return rows;
        for (com.google.gson.JsonElement row : array) {
            List<String> cells = new ArrayList<>();
            // A row that is not an array is still added, as an empty list, so row positions stay
            // aligned with the source.
            if (row.isJsonArray()) {
                for (com.google.gson.JsonElement cell : row.getAsJsonArray()) {
                    // JSON null becomes "", primitives give their string form, and nested arrays
                    // or objects give their JSON text. For example ["a", 1, null] becomes ["a",
                    // "1", ""].
                    cells.add(cell.isJsonNull() ? "" : cell.isJsonPrimitive() ? cell.getAsString() : cell.toString());
                }
            }
            rows.add(cells);
        }
        return rows;
    }

    public static List<com.jd.jr.stock.core.bean.stock.BaseInfoBean> parseBaseInfoList(com.google.gson.JsonArray array) {
        List<com.jd.jr.stock.core.bean.stock.BaseInfoBean> list = new ArrayList<>();
        if (array == null) return list;
        // One Gson instance is reused for every element of this call. Null input returns the empty
        // list.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (com.google.gson.JsonElement element : array) {
            list.add(gson.fromJson(element, com.jd.jr.stock.core.bean.stock.BaseInfoBean.class));
        }
        return list;
    }

    // ------------------------------------------------------------------ jumps

    /** Opens a stock web page; ptKey asks the page to check the login key. */
    public static void openWebPage(Context context, String title, String url, String ptKey, int flags) {
        Intent intent = new Intent(context, com.jd.jr.stock.core.activity.StockWapActivity.class);
        intent.putExtra("wapTitle", title);
        intent.putExtra("wapUrl", url);
        // The login-key check is requested only when ptKey is not empty.
        if (!isEmptyString(ptKey)) intent.putExtra("checkPtkey", ptKey);
        intent.addFlags(flags);
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an Activity caller
        // keeps only the flags it passed.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Pages behind a login: a user who is not logged in goes to the login screen first. */
    public static void loginWithCallback(Context context, app.service.marker.ServiceMarker action) {
        // Without a host bridge, or when a user is already logged in, this does nothing.
        if (!app.util.LoginHelper.isLoggedIn() && jumpService != null) {
            jumpService.jumpLogin(context);
        }
    }

    public static void jumpToFundDetail(Context context, String fundCode) {
        if (jumpService != null) jumpService.jumpJrFundDetail(context, fundCode);
    }

    public static void jumpToFundAccount(Context context, String pin, String isOrg) {
        // The query is plain concatenation without encoding; pin "p1" with isOrg "0" gives
        // "fundaccount?pin=p1&isOrg=0".
        if (jumpService != null) jumpService.jumpJrPageByScheme(context, "fundaccount?pin=" + pin + "&isOrg=" + isOrg);
    }

    /** A page's call into the JR app: handed to the host by scheme. */
    public static void handleJsCallJump(Context context, String nameSpace, String params) {
        // The whole params text is URI-encoded into a single p value, so "a b" becomes "p=a%20b".
        if (jumpService != null) jumpService.jumpJrPageByScheme(context, nameSpace + "?p=" + Uri.encode(params));
    }

    /** Shares a link (title, text, address, picture) or, with no address, the picture file. */
    public static void shareStock(Activity activity, String title, String content, String url, String image) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("content", content);
        params.put("url", url);
        params.put("image", image);
        // An empty URL switches the share type to "image", so only the picture is shared.
        params.put("type", isEmptyString(url) ? "image" : "url");
        new app.dialog2.SharePopup(activity).showWithParams(params);
    }

    public static String getJrChannel(Context context) {
        // Null when no host bridge is set, like the other jump helpers, which do nothing without
        // one.
        return jumpService == null ? null : jumpService.getJrChannel(context);
    }

    // ------------------------------------------------------------------ device

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceInfo2.isNetworkConnected(context);
    }

    public static app.device.net.NetworkType getNetworkType(Context context) {
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, gives NO. Wi-Fi is decided by the
            // connection type before any subtype is read.
            if (info == null || !info.isConnected()) return app.device.net.NetworkType.NO;
            if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) return app.device.net.NetworkType.WIFI;
            // Mobile subtypes are grouped by generation: LTE and NR give _4G, GPRS, EDGE and CDMA
            // give _2G, the unknown subtype gives UNKNOWN, and every other subtype gives _3G.
            switch (info.getSubtype()) {
                case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                    return app.device.net.NetworkType._4G;
                case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
                case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
                case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
                    return app.device.net.NetworkType._2G;
                case android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return app.device.net.NetworkType.UNKNOWN;
                default:
                    return app.device.net.NetworkType._3G;
            }
        } catch (Exception e) {
            return app.device.net.NetworkType.UNKNOWN;
        }
    }

    /** The Wi-Fi MAC address, "" where the system withholds it. */
    public static String getMacAddress(Context context) {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 (any case) is used. If it is absent, the loop
                // ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                // Each byte is printed as two uppercase hex digits followed by a colon; the
                // trailing colon is cut off below.
                for (byte b : mac) sb.append(String.format("%02X:", b));
                // An empty hardware address leaves the builder empty, so "" is returned.
                if (sb.length() > 0) sb.setLength(sb.length() - 1);
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The first non-loopback address (IPv4 only when asked), "" when there is none. */
    public static String getLocalIpAddress(boolean ipv4Only) {
        try {
            for (java.net.NetworkInterface ni : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(ni.getInetAddresses())) {
                    // Loopback addresses are skipped. The first remaining address, in the system's
                    // interface order, is returned, so which one wins depends on that order.
                    if (address.isLoopbackAddress()) continue;
                    if (ipv4Only && !(address instanceof java.net.Inet4Address)) continue;
                    return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static int getScreenWidth(Context context) {
        // The width in pixels for the current configuration, so it changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getFilesDirPath(Context context) {
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }

    /** The tracking folder under the app's files. */
    public static String getQidianDirectory() {
        Context context = AppUtils.appContext;
        // "" when AppUtils has no application context yet.
        return context == null ? "" : getFilesDirPath(context) + File.separator + "qidian";
    }

    public static String getParentPath(String path) {
        if (path == null) return null;
        File parent = new File(path).getParentFile();
        // Null for a null path or a path with no parent component, such as "name.txt".
        return parent == null ? null : parent.getAbsolutePath();
    }

    /** Writes the text to the file, creating its folder. */
    public static boolean saveTextToFile(String path, String text) {
        if (path == null || text == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing parent folders are created first. If that fails, the FileWriter below throws and
        // false is returned.
        if (parent != null && !parent.exists()) parent.mkdirs();
        // Overwrites the file, using the platform default charset, and try-with-resources closes
        // the writer on both paths.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String sha256(String text) {
        try {
            // Hashes the UTF-8 bytes and returns 64 lowercase hex characters. Null text throws
            // inside the try and gives "".
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A stored device id file holds the id in Base64. */
    public static String decodePayload(String content) {
        try {
            // Surrounding whitespace is trimmed before decoding, and the bytes are read as UTF-8.
            // Null or malformed input gives "".
            return new String(android.util.Base64.decode(content.trim(), android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The market of a code ("CN", "HK", "US" ...), as MarketUtils reads it. */
    public static String parseMarketType(String code) {
        return market.util.MarketUtils.parseMarketType(code);
    }

    /** Today as "yyyy-MM-dd", the date form the quote pages send. */
    public static String getTodayDate() {
        return ConvertUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** A server switch that is on: "1" or "true" (any case). */
    public static boolean isTrue(String value) {
        // Needs no null check, because both comparisons return false for null.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** The value with that many decimals. */
    public static String formatDecimal(double value, int digits) {
        return ConvertUtils.formatDecimal(value, digits);
    }
}
