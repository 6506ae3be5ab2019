/*
 * Static entry points the host app calls into the stock module. They turn external link strings
 * and JSON payloads into screen launches, router calls or attention-tracking events, start the
 * module's singletons and SDKs when the app starts, and supply display helpers for rise/fall
 * colors, security tags and sharing. onAppInit has to run first, because it sets
 * AppUtils.appContext and installs the config holder, handlers, trackers, DNS manager and
 * certificate checker that later calls read. onAppExit clears that shared context. A listener
 * given to setOnStockCallJrListener is kept in the inherited static jumpService and used by
 * loginWithCallback.
 */
package com.selroza.stock.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.http.task.TradeStatusTask;
import app.service.marker.ServiceMarker;
import app.util.KeyValueStore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.activity.StockWapActivity;
import com.jd.jr.stock.core.bean.TradeStatusBean;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import ui.color.ChangeColorUtils;
import market.util.MarketUtils;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.cert.store.CertResponseHandler;
import app.cert.store.CertificateChecker;
import app.channel.ChannelConfig;
import app.common.CommonTools;
import app.config.cache.ConfigCache;
import app.dns.config.DnsSettings;
import app.dns.resolve.DnsResultCallback;
import app.dns.resolve.HttpDnsManager;
import app.jump.UrlRouter;
import app.statistics.EmptyStatisticsHandler;
import app.net.StringHelper;
import app.prefs.PutIntTask;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.sdkcore.CallbackRegistry;
import app.sdkcore.DnsRegistry;
import app.sdkcore.HandlerRegistry;
import app.sdkcore.cert.CertHolder;
import app.sdkhandler.HandlerProvider;
import app.sdkinit.LocalCacheConfigCallback;
import app.sdkinit.SdkCallback;
import app.sdkinit.SdkConfigHolder;
import app.sdkinit.UrlWhiteListConfigCallback;
import app.sdkinit.X5InitCallback;
import app.sdkservice.SearchStatTrackerService;
import app.provider.BlockSearchProvider;
import app.sdkservice.StockStatTrackerCallback;
import app.security.SecurityUtils;
import app.stat.report.ReportJsonBuilder;
import app.stock.market.AppConfig;
import app.stock.market.StockCategory;
import app.stock.track.SearchStatTracker;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.util.AppState;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;
import app.util2.ThreadPoolManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfListMainActivity;
import com.selroza.stock.listener.OnStockAttCallback;
import com.selroza.stock.listener.OnStockCallJrListener;
import com.selroza.stock.sdk.ui.activity.StockMainActivity;
import com.tencent.smtt.sdk.QbSdk;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标题：股票模块工具类
 */

public class StockUtils extends app.prefs.StockUtils2 {
    /**
     * 股票详情页面跳转
     */
    private static void jump(Context context, String activityName, String stockType, String code) {
        // Starts no screen; it only records an attention event through StockStatTracker for the
        // given type and code.
        if (context == null) {
            return;
        }
        StockStatTracker.getInstance().trackStockAttention(context, 0, stockType, code);
    }

    /**
     * 外部传进来的内容
     */
    public static void jumpInner(Context context, String content) {
        if (context == null) {
            return;
        }

        //代码
        String code = "";
        // Only content that carries the detail-code marker is handled; any other content is
        // ignored. Example: ".../code=600000/isFigure=true/name=X" gives the code 600000 and
        // routes to the index detail.
        if (content.contains("jdgp://stock/detail/code=")) {
            //代表外部跳转股票模块
            if (content.indexOf("/isFigure=") != -1) {
                // The text after code= is cut at /isFigure, so with the example above
                // "600000/isFigure=true/name=X" becomes "600000".
                String nameCode = content.split("code=")[1];
                code = nameCode.substring(0, nameCode.indexOf("/isFigure"));
            } else {
                // Without an isFigure segment, the whole remainder after code= is taken as the
                // code.
                code = content.split("code=")[1];
            }
            //判断是否指数，true代表是
            boolean isa1stock = true;
            if (content.indexOf("/isFigure=") != -1) {
                String isFigure = content.split("isFigure=")[1];
                if (content.indexOf("/name=") != -1) {
                    isFigure = isFigure.substring(0, isFigure.indexOf("/name"));
                }
                if ("true".equals(isFigure)) {
                    isa1stock = false;
                }
            }

            if (isa1stock) {
                //个股
                jumpStockDetail(context, code);
            } else {
                //指数
                jumpMarketDetail(context, code);
            }
        }
    }

    /**
     * 外部传进来的内容
     */
    public static void jumpOuter(Context context, String content) {
        if (context == null) {
            return;
        }
        if (isEmptyString(content)) {
            return;
        }
        //获取参数
        String[] paramsArray = content.split("params=");
        // The decision waits on the sdkOpenAppOpt config. The callback returns true only when the
        // bean, its data, text and url are all non-null; otherwise it launches nothing and returns
        // false.
        ConfigCache.getInstance().fetchConfig(context, "sdkOpenAppOpt", new ConfigCache.ConfigListener() {
            @Override
            public boolean onConfigLoaded(CommonConfigBean configBean) {
                if (configBean != null && configBean.data != null && configBean.data.text != null && configBean.data.url != null) {
                    //结尾参数
                    String params = "";
                    if (paramsArray != null && paramsArray.length > 1) {
                        params = paramsArray[1];
                    }

                    //android下载地址
                    String android_downloadUrl = configBean.data.url.android_downloadUrl;

                    if (context != null) {
                        //	1.判断是否安装XC
                        if (DeviceInfo2.getInstance(context.getApplicationContext()).isPackageInstalled("com.tf.stock")) {
                            //已安装，则跳转至XC
                            Intent toxc = new Intent("android.intent.action.VIEW", Uri.parse("openapp.tfstock://"));
                            toxc.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            if (!isEmptyString(params)) {
                                toxc.putExtra("params", params);
                            }
                            context.startActivity(toxc);
                        } else {
                            //	未安装，vivo、google-play以外的渠道跳转下载页面
                            Context appContext = context.getApplicationContext();
                            int channelType = ChannelConfig.channelType;
                            // When the package is missing, the configured download URL is opened
                            // in a viewer, except for two excluded channels or an empty URL, in
                            // which case nothing happens.
                            if (!"vivo".equals(StockUtils2.getJrChannel(appContext))
                                    && !"google-play".equals(StockUtils2.getJrChannel(appContext))
                                    && !isEmptyString(android_downloadUrl)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(android_downloadUrl));
                                context.startActivity(intent);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 登录成功回调
     */
    public static void onLoginIn(Context context, String access_token, String pin) {
    }

    /**
     * 退出登录回调
     */
    public static void onLoginOut(Context context) {
    }

    /**
     * 应用初始化
     */
    public static void onAppInit(Context context, String serPin) {
        if (context == null) {
            return;
        }
        // Set first, because the statistics, X5 and certificate steps below read
        // AppUtils.appContext.
        AppUtils.appContext = context;

        //懒加载配置持有者
        if (SdkConfigHolder.instance == null) {
            synchronized (SdkConfigHolder.class) {
                if (SdkConfigHolder.instance == null) {
                    SdkConfigHolder.instance = new SdkConfigHolder();
                }
            }
        }
        SdkConfigHolder configHolder = SdkConfigHolder.instance;
        Context appContext = context.getApplicationContext();
        Context applicationContext = appContext.getApplicationContext();

        //config缓存赋值
        ConfigCache.getInstance().fetchConfig(appContext, "baseInfo", new LocalCacheConfigCallback(configHolder, appContext));
        ConfigCache.getInstance().fetchConfig(appContext, "urlWhiteList", new UrlWhiteListConfigCallback(configHolder));

        HandlerProvider handlerProvider = HandlerProvider.Holder.INSTANCE;
        // DefaultHandler is an inner class, so it is created through the provider instance before
        // being placed in the handler registry.
        HandlerRegistry.Holder.INSTANCE.handler = handlerProvider.new DefaultHandler(null);
        CallbackRegistry.getInstance().callback = new SdkCallback(configHolder);

        //埋点服务初始化
        SearchStatTracker.getInstance().statisticsService = new SearchStatTrackerService();

        StockStatTracker.getInstance().listener = new StockStatTrackerCallback();

        //日志设置
        LogUtils.setLogEnable(AppConfig.logEnabled, AppConfig.logVerbose);

        //注册arouter
        ARouter.init((Application) applicationContext.getApplicationContext());

        //初始化统计
        ClickTracker.handler = new EmptyStatisticsHandler();
        //初始化埋点
        boolean statEnable = AppConfig.statsEnabled;
        if (AppUtils.isContextValid(applicationContext)) {
            if (statEnable && ClickTracker.handler != null) {
                Context statContext = AppUtils.appContext;
                if (statContext != null) {
                    ClickTracker.enabled = ClickTracker.handler.initStatistics(statContext);
                }
            }
            // Debug toasts need both logging enabled and the stored isToast preference set to
            // true.
            ClickTracker.debug = AppConfig.logEnabled && SharedPrefs.getInstance(applicationContext).getBoolean("isToast", false);
        }

        if (LogUtils.DEBUG) {
            LogUtils.e("Application", "---->X5浏览器");
        }
        // 在调用TBS初始化、创建WebView之前进行如下配置
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        // The X5 environment is initialised with the shared appContext, and its callback receives
        // the config holder.
        QbSdk.initX5Environment(AppUtils.appContext, new X5InitCallback(configHolder));

        //证书校验
        CertHolder certHolder = CertHolder.getInstance();
        CertificateChecker checker = CertificateChecker.getInstance(AppUtils.appContext);
        certHolder.certificateChecker = checker;
        StringBuilder builder = new StringBuilder();
        // The certificate list is pipe-separated. When it is loaded from the local cache, the
        // split entries are also saved into certCache.
        if (TextUtils.isEmpty(checker.certList)) {
            //内存中为空时读取本地缓存
            checker.certList = CommonTools.loadCachedString(checker.context);
            if (!TextUtils.isEmpty(checker.certList)) {
                String[] cachedCerts = checker.certList.split("\\|");
                checker.appendCerts(builder, cachedCerts);
                checker.certCache.save(cachedCerts);
            }
        }
        if (!TextUtils.isEmpty(checker.certList)) {
            checker.appendCerts(builder, checker.certList.split("\\|"));
        }
        //去掉末尾分隔符
        String certs = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        // The signed request carries the joined certificates and is sent to the base URL's
        // /down/cert path; CertResponseHandler handles the reply.
        String request = checker.requestBuilder.buildSign("0001", "0001", certs);
        checker.downloader.send(request, app.config.ApiUrls.baseUrl + "/down/cert", new CertResponseHandler(checker));

        //dns的默认处理
        DnsRegistry dnsRegistry = DnsRegistry.getInstance();
        String deviceId = DeviceInfo2.getDeviceId(applicationContext);
        // Double-checked creation guarded by instanceLock, using the device id read just above, so
        // every caller shares one HttpDnsManager.
        if (HttpDnsManager.instance == null) {
            synchronized (HttpDnsManager.instanceLock) {
                if (HttpDnsManager.instance == null) {
                    HttpDnsManager.instance = new HttpDnsManager(applicationContext, deviceId);
                }
            }
        }
        dnsRegistry.dnsManager = HttpDnsManager.instance;

        // These hosts are resolved ahead of use at start-up when the switch allows it.
        List<String> domainList = new ArrayList<>();
        domainList.add("gps.service.example");
        domainList.add("quoteapi.service.example");
        domainList.add("stockapi.service.example");
        HttpDnsManager dnsManager = DnsRegistry.getInstance().dnsManager;
        if (dnsManager != null) {
            DnsSettings.getInstance().update(null);
            if (!TextUtils.isEmpty(null)) {
                CommonTools.handleValue(null);
                throw null;
            }
            //功能开关第二位为0时不预解析
            String funcList = SecurityUtils.getString2(dnsManager.context, "func_list", "11111010");
            String dnsSwitch;
            if ((funcList == null || funcList.length() < 4 || (dnsSwitch = funcList.substring(1, 2)) == null || !dnsSwitch.equals("0"))
                    && domainList.size() > 0) {
                for (String domain : domainList) {
                    // Each host is lowercased before the request, and each one gets its own
                    // DnsResultCallback.
                    dnsManager.requestIp(domain.toLowerCase(), 0, new DnsResultCallback(dnsManager), null);
                }
            }
        }
        int appState = AppState.state;
        new HashMap<>(16);

        // Only with logging enabled, stock_server_env_type is set to 2 on the shared thread pool.
        // A failure to schedule the write is swallowed, so init goes on.
        if (AppConfig.logEnabled) {
            SharedPrefs prefs = SharedPrefs.getInstance(context);
            try {
                if (prefs.prefs != null) {
                    ThreadPoolManager.getInstance().executor.execute(new PutIntTask(prefs, "stock_server_env_type", 2));
                }
            } catch (Exception e) {
                //写入失败时忽略
            }
        }
    }


    /**
     * 应用退出前回调
     */
    public static void onAppExit(Context context) {
        // Clears the shared context set by onAppInit; anything that reads AppUtils.appContext
        // afterwards sees null.
        AppUtils.appContext = null;
        int appState = AppState.state;
        new HashMap<>(16);
    }

    private static void attentionOperationStock(Context context, final String stockCode, final OnStockAttCallback callback, final boolean addStock) {
        if (context == null) {
            return;
        }

        BlockSearchProvider tracker = SearchStatTracker.getInstance().statisticsService;
    }

    /**
     * 添加关注股票
     *
     * @param stockCode 股票代码
     */
    public static void addAttStock(Context context, final String stockCode, final OnStockAttCallback callback) {
    }

    /**
     * 取消关注股票
     *
     * @param stockCode 股票代码
     */
    public static void cancelAttStock(Context context, final String stockCode, final OnStockAttCallback callback) {
    }

    /**
     * 关注恢复任务
     */
    private static void execStockAttTask(Context context) {
    }


    /**
     * 注册外部回调接口
     */
    public static void setOnStockCallJrListener(OnStockCallJrListener listener) {
        // Stored in a static field, so a later call replaces the earlier listener.
        StockUtils2.jumpService = listener;
    }

    public static void jumpMarketPage(Context context) {
        if (context == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", "finance_market");
        jsonObject.addProperty("name", "行情");
        // ReportJsonBuilder is a shared singleton, so reset clears fields left by any earlier use
        // before the page-shell type and the market page JSON are set.
        ReportJsonBuilder builder = ReportJsonBuilder.getInstance();
        builder.reset();
        builder.setType("go_modular_pageShell");
        builder.setPage(jsonObject.toString());
        // The built JSON goes to UrlRouter with -1 as the last argument, as in every UrlRouter
        // call in this class.
        UrlRouter.handleUrl(context, builder.toJson(), -1);
    }

    public static void jumpStockPage(Context context, String content) {
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String type = jsonObject.optString("t");
            // Type skstock_home_page opens StockMainActivity directly with p as the tab. For
            // example, {"t":"skstock_home_page","p":2} opens tab 2, and a missing p gives 0, the
            // activity's default. Any other type is routed unchanged through UrlRouter.
            if ("skstock_home_page".equals(type)) {
                int p = jsonObject.optInt("p");
                Intent intent = new Intent(context, StockMainActivity.class);
                intent.putExtra("tabPosition", p);
                context.startActivity(intent);
            } else {
                UrlRouter.handleUrl(context, content, -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*************下列为跳转代码*****/
    //跳转个股详情
    public static void jumpStockDetail(Context context, String stockCode) {
        if (context == null) {
            return;
        }
        // Detail jumps record an attention event tagged with a stock category: BASE for stocks,
        // INDEX for indices, FUND for ETFs.
        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.BASE.getValue(), stockCode);
    }

    //跳转指数详情
    public static void jumpMarketDetail(Context context, String stockCode) {
        if (context == null) {
            return;
        }
        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.INDEX.getValue(), stockCode);
    }

    //对外：个股详情接口
    public static void jumpCustomDetail(Context context, String content1, String content2, String code) {
        if (context == null) {
            return;
        }
        // Records through trackStockCode, passing only the code.
        StockStatTracker.getInstance().trackStockCode(context, code);
    }

    //对外：ETF列表
    public static void jumpUsETFList(Context context) {
        if (context == null) {
            return;
        }
        // Launches the US ETF list screen with title_name set to ETF.
        StringHelper.launchWithExtra(context, USMarketEtfListMainActivity.class, "title_name", "ETF");
    }

    //对外：ETF详情
    public static void jumpUsETFDetail(Context context, String code) {
        if (context == null) {
            return;
        }
        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.FUND.getValue(), code);
    }

    //跳转到美股个股详情
    public static void jumpUsStockDetail(Context context, String code) {
        if (context == null) {
            return;
        }
        // US stock and index jumps use the same categories as the general stock and index jumps.
        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.BASE.getValue(), code);
    }

    //跳转到美股指数详情
    public static void jumpUsIndexDetail(Context context, String code) {
        if (context == null) {
            return;
        }
        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.INDEX.getValue(), code);
    }

    //对外：进入顶级专家
    @Deprecated
    public static void jumpExpertTop(Context context) {
    }

    //对外：进入顶级专家
    @Deprecated
    public static void jumpExpertTop(Context context, int vipPosition) {
    }

    //对外：进入专家详情页
    @Deprecated
    private void jumpExpertDetail(Context context, String code) {
    }

    /**
     * 按当前日夜模式设置状态栏：日间用深色状态栏文字
     */
    public static void applyAppTheme(Activity activity) {
        // A null activity or night mode leaves the status bar unchanged.
        if (activity != null && !KeyValueStore.isNightMode(activity)) {
            StockUtils2.setStatusBarDarkMode(activity);
        }
    }

    /**
     * 清除与账户相关的本地缓存数据（退出登录时调用）
     */
    public static void clearTradeCache(Context context) {
        if (context != null) {
            StockUtils2.clearNetHistoryTemp(context);
        }
    }

    /**
     * 拉取沪深、港股、美股的交易时段并保存，随后按服务器时间刷新各市场是否在交易
     */
    public static void fetchTradeTimes(final Context context) {
        if (context == null) {
            return;
        }
        // The success callback writes preferences through the application context rather than the
        // passed context.
        final Context appContext = context.getApplicationContext();
        new TradeStatusTask(context, "") {
            @Override
            public void onExecSuccess(Object bean) {
                super.onExecSuccess(bean);
                TradeStatusBean result = (TradeStatusBean) bean;
                // A null bean or missing data leaves the stored trade times as they were.
                if (result == null || result.data == null) {
                    return;
                }
                SharedPrefs prefs = SharedPrefs.getInstance(appContext);
                // Null market strings are stored as empty strings. updateTradeStatus then
                // recomputes each market's trading state from the server time in systime.
                prefs.putString("cn_trade_times", result.data.cnTradeTimes == null ? "" : result.data.cnTradeTimes);
                prefs.putString("hk_trade_times", result.data.hkTradeTimes == null ? "" : result.data.hkTradeTimes);
                prefs.putString("us_trade_times", result.data.usTradeTimes == null ? "" : result.data.usTradeTimes);
                StockUtils2.updateTradeStatus(appContext, result.systime);
            }

            // Errors are ignored, so the times saved earlier remain in use.
            @Override
            public void onExecError(String title, String code, String msg) {
            }
        }.exec(false);
    }

    /** 由统一代码（如 "SH-600000"）得出市场，认不出时为 "" */
    public static String getMarketType(String code) {
        return MarketUtils.marketOf(code);
    }

    /** 统一代码：已带市场前缀的原样返回，否则加上市场前缀 */
    public static String getUniqueCode(String marketType, String category, String code) {
        // Returns the code unchanged when it is null, when it already has a dash after its first
        // character, or when no market is given. Example: (SH, any, 600000) gives SH-600000, while
        // SH-600000 comes back as is. A leading dash does not count as a prefix.
        if (code == null || code.indexOf('-') > 0 || TextUtils.isEmpty(marketType)) {
            return code;
        }
        return marketType + "-" + code;
    }

    public static int getChangeColor(Context context, double change) {
        return ChangeColorUtils.getChangeColor(context, change);
    }

    public static int getChangeColorFloat(Context context, float change) {
        return ChangeColorUtils.getChangeColor(context, change);
    }

    /**
     * 涨跌色；为 0 或不是数字时用 defaultColor
     */
    public static int getColorOrDefault(Context context, String change, int defaultColor) {
        // Strips spaces, percent signs and thousands commas before parsing. Example: " +1,234.5% "
        // parses to 1234.5 and gets the rise color, while "0.00%" or "--" fall back to
        // defaultColor.
        if (change == null) {
            return defaultColor;
        }
        try {
            return getColorOrDefault(context, Double.parseDouble(change.trim().replace("%", "").replace(",", "")), defaultColor);
        } catch (NumberFormatException e) {
            return defaultColor;
        }
    }

    public static int getColorOrDefault(Context context, double change, int defaultColor) {
        // Only an exact zero uses defaultColor; any nonzero value, however small, takes the
        // rise/fall color.
        return change == 0 ? defaultColor : ChangeColorUtils.getChangeColor(context, change);
    }

    /**
     * H5 的 jdstockfund 跳转：命名空间作为页面类型，参数原样带上
     */
    public static void handleJsCallJump(Context context, String nameSpace, String paramJson) {
        if (context == null || TextUtils.isEmpty(nameSpace)) {
            return;
        }
        JsonObject jump = new JsonObject();
        jump.addProperty("t", nameSpace);
        // Empty params become {}, so the route always carries a p object; for example nameSpace x
        // with no params gives {"t":"x","p":{}}. JsonParser throws on malformed paramJson, and
        // nothing here catches it.
        jump.add("p", new com.google.gson.JsonParser().parse(TextUtils.isEmpty(paramJson) ? "{}" : paramJson));
        UrlRouter.handleUrl(context, jump.toString(), -1);
    }

    /**
     * 需要登录时交给宿主的登录页
     */
    public static void loginWithCallback(Context context, ServiceMarker data) {
        // Does nothing when no listener has been registered through setOnStockCallJrListener.
        if (context != null && StockUtils2.jumpService != null) {
            StockUtils2.jumpService.jumpLogin(context);
        }
    }

    /**
     * 用行情模块的 H5 容器打开网页
     */
    public static void openWebPage(Context context, String title, String url, String ptKey, int flags) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, StockWapActivity.class);
        intent.putExtra("wapTitle", title);
        intent.putExtra("wapUrl", url);
        // checkPtkey is attached only when ptKey is non-empty.
        if (!TextUtils.isEmpty(ptKey)) {
            intent.putExtra("checkPtkey", ptKey);
        }
        // Caller flags are added to, not replacing, the intent's flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static List<BaseInfoBean> parseBaseInfoList(JsonArray array) {
        // A new Gson is made on each call. The TypeToken keeps the generic element type, so
        // elements become BaseInfoBean objects rather than maps.
        return new Gson().fromJson(array, new TypeToken<List<BaseInfoBean>>() {
        }.getType());
    }

    public static List<List<String>> parseStringListList(JsonArray array) {
        return new Gson().fromJson(array, new TypeToken<List<List<String>>>() {
        }.getType());
    }

    /**
     * 涨跌幅底色：涨红、跌绿、平灰，文字为白色
     */
    public static void setChangeRatioBackground(Context context, TextView textView, double change) {
        if (textView == null) {
            return;
        }
        // Zero change always uses gray. Only nonzero values are passed to the color utility.
        int color = change == 0 ? Color.GRAY : ChangeColorUtils.getChangeColor(context, change);
        textView.setBackgroundColor(color);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * 证券标签（如 "融"、"通"、"HK"）画成带边框的小角标
     */
    public static void setTagImage(ImageView imageView, String tag) {
        // Regular tags use 12sp text and small tags use 9sp.
        setTag(imageView, tag, 12);
    }

    public static void setSmallTagImage(ImageView imageView, String tag) {
        setTag(imageView, tag, 9);
    }

    private static void setTag(ImageView imageView, String tag, int textSizeSp) {
        if (imageView == null || TextUtils.isEmpty(tag)) {
            return;
        }
        // scaledDensity turns sp into pixels, so tags follow the user's font scale. Example: 12sp
        // at scale 3.0 gives 36px text with 9px padding.
        float density = imageView.getResources().getDisplayMetrics().scaledDensity;
        imageView.setImageDrawable(new TagDrawable(tag, textSizeSp * density));
    }

    /**
     * 用系统分享面板分享标题、描述与链接
     */
    public static void shareStock(Activity activity, String title, String desc, String link, String imageUrl) {
        if (activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text joins title, description and link, each only when non-empty, with a newline
        // after the title and after the description. A title A and link L give "A\nL".
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(desc)) {
            text.append(desc).append('\n');
        }
        if (!TextUtils.isEmpty(link)) {
            text.append(link);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser dialog is titled with the share title.
        activity.startActivity(Intent.createChooser(send, title));
    }

    /**
     * 文字角标：圆角边框加文字
     */
    private static final class TagDrawable extends Drawable {
        private final String text;
        /**
         * A single paint is shared by the border and the text; its style switches during each
         * draw.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float padding;

        TagDrawable(String text, float textSize) {
            this.text = text;
            paint.setTextSize(textSize);
            // The border and the text share one fixed color.
            paint.setColor(Color.rgb(0x35, 0x7C, 0xE8));
            // Padding is a quarter of the text size and serves as both the inset and the corner
            // radius.
            padding = textSize / 4;
        }

        @Override
        public int getIntrinsicWidth() {
            // Intrinsic size is the text width or text size plus padding on both sides. Example:
            // text size 36 gives a height of 36 + 2×9 = 54.
            return (int) (paint.measureText(text) + 2 * padding);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (paint.getTextSize() + 2 * padding);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The outline is stroked first, then the same paint switches to fill for the text.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(new RectF(b), padding, padding, paint);
            paint.setStyle(Paint.Style.FILL);
            // The baseline sits padding plus the descent above the bottom edge, so descenders stay
            // inside the border.
            canvas.drawText(text, b.left + padding, b.bottom - padding - paint.descent(), paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only the outline and glyphs are painted, leaving the
            // rest of the bounds clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
