/*
 * Base activity for the stock screens. onCreate reads a JSON jump parameter from saved state or
 * the launching intent, splits it into page fields, applies the theme and pushes the activity onto
 * the static ActivityStack. setContentView must be used so the title bar, the status-bar
 * placeholder and the default back button get wired up; the title helpers do nothing until
 * titleBar is found there. The lifecycle hooks share process-wide flags in AppConfig and AppUtils
 * to detect app start and return to the foreground, fetch remote config on that return, and flush
 * the memory cache to files on stop. onDestroy releases input-method and dialog references tied to
 * this activity.
 */
package app.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.activity.events.BaseActivity;
import app.config.cache.ConfigCache;
import app.util2.AppUtils;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.quote.cache.memory.CacheEntry;
import app.quote.cache.memory.MemoryCache;
import app.stock.market.AppConfig;
import app.track.ClickTracker;
import app.ui.adapter2.ActivityStack;
import app.ui.titlebar.TitleBarImageButton;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.DialogManager;
import app.util.JsonUtils;
import app.util2.MessageHelper;
import app.web.whitelist.UrlWhitelist;

import com.google.gson.JsonObject;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.core.view.titleBar.TitleBar;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.ralrarix.stock.core.R;

import com.selroza.stock.utils.StockUtils;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 * Activity基类
 *
 */
public class BaseStockActivity extends BaseActivity  {
    /**
     * 标题配置
     */
    public TitleBar titleBar;

    /**
     * Wall-clock millis of the last onPause, also restamped at the end of each onResume; onResume
     * subtracts it to get the time spent away.
     */
    public long lastPauseTime;
    /**
     * Last mode passed to setFullScreen; initStatusBar resets it to false.
     */
    public boolean fullScreen = false;

    /**
     * Subclasses may assign this; when it is non-null, onDestroy removes all its pending callbacks
     * and messages.
     */
    public HandlerHolder handler;
    /**
     * Set to true by the first onResume and never cleared here, so only later resumes take the
     * interval branch.
     */
    public boolean resumed;
    public LinearLayout titleLayout;
    /**
     * 沉浸式透明顶部条
     */
    public View statusLayout;

    /**
     * Raw string form of key "p" when that key is not a JSON object; it is kept even when it is
     * also parsed into pageParams.
     */
    public String pageTitle = "";
    public String pageParam = "";

    // 新版大数据参数
    /**
     * pageParams 转化为json格式
     */
    public JsonObject pageParams;
    /**
     * 页面备注说明
     */
    public String pageName = "";
    /**
     * 接入渠道
     */
    public String channel = "";
    /**
     * 扩展参数
     */
    public JsonObject extras;
    /**
     * String form of key "ex" when it is not an object; parseSkipParam also parses it into extras.
     */
    public String extraParamText = "";
    /**
     * JSON jump parameter taken from intent extra key_skip_param or from saved-state key
     * detail_model; parseSkipParam fills the page fields from it and onSaveInstanceState writes it
     * back.
     */
    public String skipParam;

    public void addTitleContent(View view) {
        if (titleBar != null) {
            titleBar.setContent(view);
        }
    }

    /**
     * Appends to the left area rather than using setLeft, tags that layout with TRUE and asks the
     * bar to refresh; a null view or a missing title bar is ignored.
     */
    public void addTitleLeft(View view) {
        if(titleBar != null){
            if (view != null) {
                titleBar.leftLayout.addView(view);
                titleBar.leftLayout.setTag(Boolean.TRUE);
                titleBar.refreshLayout();
            }
        }
    }

    public void addTitleMiddle(View view) {
        if (titleBar != null) {
            titleBar.setMiddle(view);
        }
    }

    public void addTitleRight(View view) {
        if (titleBar != null) {
            titleBar.setRight(view);
        }
    }

    @Override
    public void finish() {
        // The memory cache entry is keyed by the simple class name, so every instance of the same
        // activity class shares one entry.
        MemoryCache.getInstance().remove(getClass().getSimpleName());

        MessageHelper.dispatchDismiss(this, true);

        super.finish();
    }


    /**
     * Pins the font scale to 1 so the system font-size setting does not change text size in these
     * screens; for example a scale of 1.3 is rewritten to 1 and pushed back with
     * updateConfiguration, and later calls that already see 1 skip the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            // 非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Called from setContentView after statusLayout has been looked up, so the placeholder exists
     * when setFullScreen sizes it.
     */
    public void initStatusBar() {
        setFullScreen(false);
        StockUtils2.setStatusBarDarkMode(this);
    }

    /**
     * @param fullScreen 非 fullScreen : 显示状态栏占位并设置其高度 ; fullScreen : 设置状态栏颜色并隐藏状态栏占位
     */
    public final void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Both modes let the layout extend under the status bar; the non-fullscreen branch fills
        // that space with the statusLayout placeholder sized to the status bar height.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (!fullScreen) {
            if (statusLayout != null) {
                statusLayout.setVisibility(View.VISIBLE);
                statusLayout.getLayoutParams().height = AppUtils.getStatusBarHeight();
            }
        } else {
            // In full-screen mode the bar takes the title-bar colour, and fitsSystemWindows goes
            // on the first content child, or on the content frame itself when it has no child, so
            // the content is padded below the bar instead.
            window.setStatusBarColor(AppUtils.getColor(this, R.color.title_bar_bg_begin_color));
            ViewGroup mContentView = findViewById(android.R.id.content);
            if(mContentView.getChildCount() > 0){
                final View child = mContentView.getChildAt(0);
                if(child != null){
                    child.setFitsSystemWindows(true);
                }
            }else {
                mContentView.setFitsSystemWindows(true);
            }

            if (statusLayout != null) {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the title-bar back button both end in closeActivity, so a subclass
        // overrides one method to change both.
        BackKeyTracker.onBackKey();
        closeActivity();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android O
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);

        // If the package is not allowed, finish is requested but the rest of onCreate still runs.
        if (!UrlWhitelist.isAllowedHost(getPackageName())) {
            LogUtils.e("宿主app 身份未识别");
            finish();
        }

        // Static application context later read by onResume, onStart and onStop.
        if (AppUtils.appContext == null) {
            AppUtils.appContext = getApplicationContext();
        }
        if (StockUtils2.userInfo == null) {
            // 读取静态字段以触发 UserUtils 类初始化
            int initFlag = UserUtils.initialValue;
        }
        // A restored instance takes skipParam from saved state, a fresh one from the intent;
        // parseSkipParam is called in both branches and does nothing when skipParam is empty.
        if (savedInstanceState != null) {
            skipParam = savedInstanceState.getString("detail_model");
            parseSkipParam();
        } else {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("key_skip_param")) {
                skipParam = intent.getStringExtra("key_skip_param");
            }
            parseSkipParam();
        }
        StockUtils.applyAppTheme(this);

        // ActivityStack
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        if (ActivityStack.activities == null) {
            ActivityStack.activities = new Stack<>();
        }
        ActivityStack.activities.add(this);

        StockUtils.fetchTradeTimes(this);
    }

    private void fixOrientation() {
        /**
         * 已指定固定方向的透明、浮动或可滑动关闭的 Activity，
         * 通过反射把方向改为 SCREEN_ORIENTATION_BEHIND
         */
        int requestedOrientation = getRequestedOrientation();
        boolean bool = false;
        // Landscape, portrait and locked requests all count as a fixed orientation;
        // SCREEN_ORIENTATION_UNSPECIFIED, for example, leaves bool false and nothing is changed.
        bool = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        if (!bool) {
            bool = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        }
        if (!bool) {
            bool = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        }
        if (bool) {
            // checkActivityRequireFullScreen
            TypedArray properties = obtainStyledAttributes(new int[]{
                    android.R.attr.windowIsTranslucent,
                    android.R.attr.windowSwipeToDismiss,
                    android.R.attr.windowIsFloating});
            boolean translucent = properties.getBoolean(0, false);
            // swipeToDismiss is read from the theme only when windowIsTranslucent has no value
            // there.
            boolean swipeToDismiss = true;
            if (properties.hasValue(0)) {
                swipeToDismiss = false;
            } else {
                swipeToDismiss = properties.getBoolean(1, false);
            }
            boolean floating = properties.getBoolean(2, false);

            // The orientation is rewritten when any of the three values ends up true.
            boolean isOpaque = floating || translucent || swipeToDismiss;

            properties.recycle();
            if (isOpaque) {
                try{
                    // Sets the private mActivityInfo orientation to SCREEN_ORIENTATION_BEHIND so
                    // the following super.onCreate sees no fixed orientation; a reflection failure
                    // is only printed and leaves the requested orientation as it was.
                    Field field = Activity.class.getDeclaredField("mActivityInfo");
                    field.setAccessible(true);
                    ActivityInfo o = (ActivityInfo) field.get(this);
                    o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析跳转参数 skipParam（p、n、c、ex 等）
     */
    public void parseSkipParam(){
        // An empty skipParam leaves every page field unchanged.
        if(!StockUtils2.isEmptyString(skipParam)){
            // Any parse error is logged at info level and ends parsing, so fields assigned before
            // the error keep their new values.
            try {
                JsonObject object = app.util2.ConvertUtils.parseJsonObject(skipParam);
                if (object.has("p")) {
                    // 兼容 p 类型改变，可能是对象
                    Object o = object.get("p");
                    if (o instanceof JsonObject) {
                        pageParams = app.util2.ConvertUtils.getJsonObject(object, "p");
                    } else {
                        pageParam = app.util2.ConvertUtils.getString(object, "p");
                        if(pageParam != null && pageParam.contains("{")){
                            pageParams = app.util2.ConvertUtils.parseJsonObject(pageParam);
                        }
                    }
                }
                // pageName and channel are reassigned on every parse with whatever getString
                // returns for keys "n" and "c".
                pageName = app.util2.ConvertUtils.getString(object, "n");
                channel = app.util2.ConvertUtils.getString(object, "c");
                String module = app.util2.ConvertUtils.getString(object, "m");
                String shopCode = app.util2.ConvertUtils.getString(object, "s");

                // Key "ex" follows the same object-or-string split as "p", except that a string is
                // always parsed into extras, so a string that is not JSON ends in the catch.
                if(object.has("ex")){
                    Object o = object.get("ex");
                    if (o instanceof JsonObject) {
                        extras = app.util2.ConvertUtils.getJsonObject(object, "ex");
                    } else {
                        extraParamText = app.util2.ConvertUtils.getString(object, "ex");
                        extras = app.util2.ConvertUtils.parseJsonObject(extraParamText);
                    }
                }
                app.util2.ConvertUtils.getString(object, "ex2");
            } catch (Exception e) {
                LogUtils.i("JSONException", e.toString());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        if (imm != null) {
            // The input-method manager can keep views of a destroyed activity reachable; each
            // named field is read by reflection and set to null when it holds a view of this
            // activity, and any failure is only printed.
            String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
            Field f = null; //当前处理的字段
            Object obj_get = null; //该字段当前引用的对象
            for (int i = 0; i < arr.length; i++) {
                String param = arr[i];
                try {
                    f = imm.getClass().getDeclaredField(param);
                    if (f.isAccessible() == false) {
                        f.setAccessible(true); //使之不检查权限
                    }
                    obj_get = f.get(imm);
                    boolean dangerous = (obj_get != null) && (obj_get instanceof View);
                    if (dangerous) {
                        View v_get = (View) obj_get;
                        // The loop stops at the first field whose view belongs to another context,
                        // so later names in arr are not checked.
                        if (v_get.getContext() == this) { //判断是否引用了当前 Activity
                            f.set(imm, null); //置空引用，避免内存泄露
                        } else {
                            //不是当前 Activity，跳出
                            break;
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        try {
            // Glide's memory cache is dropped on every destroy; exceptions are ignored.
            com.bumptech.glide.Glide.get(this).clearMemory();
        } catch (Exception e) {
        }

        boolean foreground = AppUtils.foreground;

        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        finish();
        // Removes this activity from the static stack, dismisses dialogs registered for it and
        // drops queued handler work so nothing runs against the destroyed activity.
        ActivityStack.activities.remove(this);
        DialogManager.getInstance().dismissDialog(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it; fields are parsed again only when it
        // carries key_skip_param, and that parse overwrites earlier values without clearing the
        // others.
        setIntent(intent);
        if (intent != null && intent.hasExtra("key_skip_param")) {
            skipParam = intent.getStringExtra("key_skip_param");
            parseSkipParam();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by onResume to work out how long the activity was paused.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {

        super.onResume();

        //activity上次暂停的时间和这次resume的时间间隔，单位millisecond
        long lastActiveInterval = System.currentTimeMillis() - lastPauseTime;
        if (resumed) {
            int compareResult = lastActiveInterval < (30 * 60 * 1000) ? -1 : (lastActiveInterval == (30 * 60 * 1000) ? 0 : 1);
        }
        // Restamped so the next interval starts from this resume even if no onPause follows.
        lastPauseTime = System.currentTimeMillis();
        resumed = true;


        boolean launched = AppConfig.launched;
        // The foreground flag is process-wide and is set before the fetch, so activities resumed
        // afterwards skip it until something clears the flag again.
        if (!AppUtils.foreground) {
            AppUtils.foreground = true;
            // 获取 baseInfo 配置
            ConfigCache.getInstance().fetchConfig(this, "baseInfo", new ConfigCache.ConfigListener() {
                @Override
                public boolean onConfigLoaded(CommonConfigBean tokenBean) {
                    // Returns true only when the config carries text; that text turns the
                    // security-channel and certificate switches on when their values are 1, saves
                    // the login cache interval, and stores the local-cache version in shared
                    // preferences under stock_localcache_version.
                    if (tokenBean != null && tokenBean.data != null && tokenBean.data.text != null) {
                        AppUtils.setUseSecurityChannel(BaseStockActivity.this, tokenBean.data.text.useSecurityChannel == 1);
                        AppUtils.setUseCertificate(BaseStockActivity.this, tokenBean.data.text.useHttpsVerify == 1);
                        StockUtils2.saveAuthInterval(tokenBean.data.text.userLoginCacheTime);
                        String local_cachetime = tokenBean.data.text.sdk_localCache_version;
                        if (AppUtils.appContext != null) {
                            SharedPrefs.getInstance(AppUtils.appContext).putString("stock_localcache_version", local_cachetime);
                        }
                        return true;
                    } else {
                        return false;
                    }

                }
            });

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under detail_model, the key onCreate reads on restore; an empty value is not
        // saved, so a restore then leaves skipParam null and parseSkipParam does nothing.
        if (!StockUtils2.isEmptyString(skipParam)) {
            outState.putString("detail_model", skipParam);
        }
    }

    @Override
    public void onStart() {

        super.onStart();
        // 只针对单次启动计算一次
        if (!AppConfig.started) {
            AppConfig.started = true;
            boolean launched = AppConfig.launched;
            // The pending DAU report, armed by onStop on backgrounding, is cleared after one
            // attempt; it is sent only when tracking is enabled, and the handler and debug paths
            // each also need appContext.
            if (AppConfig.pendingDauReport) {
                new ClickTracker();
                if (ClickTracker.enabled) {
                    if (ClickTracker.handler != null) {
                        Context context = AppUtils.appContext;
                        if (context != null) {
                            ClickTracker.handler.reportDAUData(context, "", "", "0", "2", "");
                        }
                    }
                    if (ClickTracker.debug) {
                        Context context = AppUtils.appContext;
                        if (context != null) {
                            MessageHelper.report(context, "token_type=,token_str=,status=0,refer=2,refer_param=");
                        }
                    }
                }
                AppConfig.pendingDauReport = false;
            }
        }
    }

    @Override
    public void onStop() {

        super.onStop();

        // When the app is no longer in the foreground, this arms the DAU report and the started
        // flag for the next onStart and drops the recorded click times.
        if (!AppUtils.isAppForeground(getApplicationContext())) {
            // 应用进入后台
            AppConfig.pendingDauReport = true;
            AppConfig.started = false;

            AppUtils.clickTimes.clear();
        }

        MemoryCache memoryCache = MemoryCache.getInstance();
        // Under the cache's lock each entry is written to a file and then removed, so a full pass
        // empties the map; an exception stops the pass and leaves the remaining entries for the
        // next onStop.
        synchronized (memoryCache) {
            Map cacheMap = memoryCache.entries;
            if (cacheMap != null && cacheMap.size() != 0) {
                try {
                    Iterator iterator = memoryCache.entries.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        CacheEntry value = (CacheEntry) entry.getValue();
                        StockUtils2.writeCacheFile(AppUtils.appContext, value.tag, (String) entry.getKey(), value.url);
                        iterator.remove();
                    }
                } catch (Exception e) {
                    if (AppConfig.debug) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 设置中间布局（返回内容以外的区域)
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflates through the delegate, then looks the title views up by id; a layout without
        // them leaves titleBar and statusLayout null, and the title helpers then do nothing.
        getDelegate().setContentView(layoutResID);
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        statusLayout = findViewById(R.id.statusLayout);
        titleBar = (TitleBar) findViewById(R.id.tb_common_title_bar);
        initStatusBar();
        // The default left button is a back arrow whose click goes through BackClickListener to
        // closeActivity.
        setTitleLeft(new TitleBarImageButton(this,R.drawable.shhxj_ic_common_arrow_left,new BackClickListener(this)));

        setTitleLineColor(AppUtils.getColor(this, R.color.shhxj_color_line));
    }

    public void setTitleLeft(View v) {
        if (titleBar != null) {
            titleBar.setLeft(v);
        }
    }

    public void setTitleLineColor(int lineColor) {
        if (titleBar != null) {
            titleBar.setLineColor(lineColor);
        }
    }

    public void setTitleHideLine(boolean hideLine) {
        if (titleBar != null) {
            titleBar.setHideLine(hideLine);
        }
    }

    /**
     * 静态内部类 Handler，不持有外部 Activity 的引用
     */
    public static class HandlerHolder extends Handler {
        /**
         * Without a looper argument the handler binds to the creating thread's looper, so that
         * thread must have one.
         */
        public HandlerHolder() {
        }

        public HandlerHolder(Looper looper) {
            super(looper);
        }
    }

}
