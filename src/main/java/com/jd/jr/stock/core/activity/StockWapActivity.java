package com.jd.jr.stock.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.activity.base.BaseStockActivity;
import app.activity.listener.DelegateClickListener;
import app.activity.listener.NoOpClickListener;
import app.activity.listener.SkipClickListener;
import app.comment2.WriteCommentDialog;
import app.config.cache.ConfigCache;
import app.event.DefaultEvent;
import app.event.NullMessageEvent;
import app.event.WebViewCloseEvent;
import app.jump.UrlRouter;
import app.login.PostExecutor;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.quote.cache.CacheConfig;
import app.stock.market.AppConfig;
import app.topic.OnTopicCommentListener;
import app.track.ClickTracker;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.ui.web.WapFragmentListener;
import app.user.UserUtils;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.util2.MessageHelper;
import app.web.login.LoginWebFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.core.webview.bean.JsTextEditorBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5CustomKVBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5PvBean;
import com.jd.jr.stock.core.webview.inter.InJavaScriptBridge;
import com.jd.jr.stock.frame.bean.JsCallReportBean;
import com.jd.jr.stock.frame.bean.JsCallWebBtn;
import com.jd.jr.stock.frame.bean.JsPostsNotificationBean;
import com.jd.jr.stock.frame.bean.JsSetReportBean;
import com.ralrarix.stock.core.R;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.selroza.stock.utils.StockUtils;

/**
 * 通用WAP页面
 */
@Route(path = "/jdRouterGroupCore/w")
public class StockWapActivity extends BaseStockActivity implements InJavaScriptBridge.OnJsCallListener, WapFragmentListener {

    /**
     * Title view in the middle of the bar. setupTitleBar recreates it on every call, and
     * jsSetTitleName later changes its text from the page.
     */
    public TitleBar2 middleTitle;
    /**
     * Left title-bar item that finishes the activity directly. Unlike the back button, it does not
     * step back through the web history first.
     */
    public TitleBar2 closeButton;
    /**
     * Right title-bar item. It starts hidden and is shown only when the page sends a "report"
     * button through jsSetNavRightBtn.
     */
    public View reportButton;

    /**
     * Stays null until showWebFragment first runs. Every bridge callback below reaches the page
     * through this fragment's JS bridge.
     */
    public LoginWebFragment webFragment;

    /**
     * Filled by parseSkipParam from route parameters or intent extras. ptKey keeps "1" unless a
     * non-empty "checkPtkey" extra is given. fragmentParam is handed to the fragment as its
     * pendingUrl.
     */
    public String titleText, fromPage, wapUrl, shareTitle, shareDesc, shareImageUrl, shareLink,
            ptKey = "1", fragmentParam = "";
    /**
     * showHeader starts true and is only turned off by an explicit extra or by a URL flag. isShare
     * decides whether the share button is visible when the title bar is built.
     */
    public boolean isDirectBack, showHeader = true, isShare;
    /**
     * Holds the intent from onNewIntent until parseSkipParam overwrites it with getIntent().
     */
    public Intent intent;

    /**
     * One right-side text button shared by the "delegate" and "common" page buttons, so whichever
     * of them comes last sets its title.
     */
    public TitleBar2 delegateButton;

    /**
     * Recreated on each JsShowTextEditor call. onActivityResult shows it again for request code
     * 9061.
     */
    public WriteCommentDialog commentDialog;
    /**
     * Its visibility comes from isShare when the bar is built, and from a "share" entry sent by
     * the page.
     */
    public View shareButton;

    // 回调函数id
    public String jsCallbackId;
    /**
     * Callback name taken from the most recent "delegate" button sent by the page.
     */
    public String delegateCallBack;

    /**
     * Read only in initStatusBar, where true turns full-screen mode off.
     */
    public boolean isFromAnXin = false;

    /**
     * When true, setupTitleBar hides the whole title layout, not just the bar.
     */
    public boolean isFullscreen = false;
    /**
     * Sent to the web fragment as "isURLNeedOtherParam". It stays true unless the intent carries
     * that extra.
     */
    public boolean needOtherParam = true;

    /**
     * Type of the last "delegate", "report" or "common" button the page sent. A "share" button
     * does not change it.
     */
    public String navType = "";
    public String jumpInfo = "";
    /**后台配置的话题的最大长度*/
    public int  textMaxSize = 400;
    /**
     * Set from the "urlInfo" config callback.
     */
    public String urlInfo = "";

    /**
     * Runs before the layout is set up. With no "isFromAnXin" extra the flag stays false, so
     * setFullScreen(true) is called.
     */
    @Override
    public void initStatusBar() {
        // getExtras() can return null when the intent has no extras, so the bundle is checked
        // before it is read.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            if(bundle.containsKey("isFromAnXin")){
                isFromAnXin = bundle.getBoolean("isFromAnXin");
            }
        }
        setFullScreen(!isFromAnXin);
        StockUtils2.setStatusBarDarkMode(this);
    }

    /**
     * Builds the screen in a fixed order: the content view, then the title bar, which may already
     * add the web fragment, then two remote config fetches, then the event bus registration. The
     * config callbacks only change fields: textMaxSize is read later when a text editor is opened,
     * and urlInfo is kept for later use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wap);
        setupTitleBar();

        ConfigCache configCache = ConfigCache.getInstance();
        //获取默认的话题最大长度(字数)
        configCache.fetchConfig(AppUtils.appContext, "textInfo", new ConfigCache.ConfigListener() {

            @Override
            public boolean onConfigLoaded(CommonConfigBean config) {
                if(config == null || config.data == null || config.data.text == null){
                    return false;
                }
                CommonConfigBean.TextInfo textInfo = config.data.text;
                //1. 获取后台配置的话题内容的最大长度(字数)
                textMaxSize = ConvertUtils.parseInt(textInfo.textMaxSize);
                if(textMaxSize == 0){
                    textMaxSize = 400;
                }
                return true;
            }
        });

        //获取后台的跳转的配置文件
        configCache.fetchConfig(AppUtils.appContext, "urlInfo", new ConfigCache.ConfigListener() {

            @Override
            public boolean onConfigLoaded(CommonConfigBean config) {
                if(config == null || config.data == null || config.data.url == null){
                    return false;
                }
                if(StockUtils2.isEmptyString(urlInfo)){
                    return false;
                }
                urlInfo = config.data.url.myOrderN;
                return true;
            }
        });

        // Pairs with the unregister in onDestroy, so onEventMainThread receives DefaultEvent only
        // while this activity exists.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            this.intent = intent;
            parseSkipParam();
            setupTitleBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Route values from the superclass (pageName, channel, pageParam) take priority. The matching
     * intent extras ("wapTitle", "fromPage", "wapUrl") are only used when the route value is
     * empty.
     */
    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        intent = getIntent();
        if (intent == null) {
            return;
        }
        if (!StockUtils2.isEmptyString(pageName)) {
            titleText = pageName;
        } else {
            titleText = intent.getStringExtra("wapTitle");
        }
        if (!StockUtils2.isEmptyString(channel)) {
            fromPage = channel;
        } else {
            fromPage = intent.getStringExtra("fromPage");
        }
        if (!StockUtils2.isEmptyString(pageParam)) {
            wapUrl = pageParam;
        } else {
            wapUrl = intent.getStringExtra("wapUrl");
        }

        if (intent.hasExtra("checkPtkey") && !StockUtils2.isEmptyString(intent.getStringExtra("checkPtkey"))) {
            ptKey = intent.getStringExtra("checkPtkey");
        }

        if (!StockUtils2.isEmptyString(pageParam)) {
            wapUrl = pageParam;
        } else {
            wapUrl = intent.getStringExtra("wapUrl");
        }
        // When extras exist, the share values arrive as strings. isShare is true only for "true"
        // in any letter case; for example "1" gives false.
        if (null != extras) {
            shareTitle = ConvertUtils.getString(extras, "shareTitle");
            shareDesc = ConvertUtils.getString(extras, "shareContent");
            shareImageUrl = ConvertUtils.getString(extras, "shareImageUrl");
            shareLink = ConvertUtils.getString(extras, "shareUrl");
            isShare = Boolean.parseBoolean(ConvertUtils.getString(extras, "isShare"));
        } else {
            shareTitle = intent.getStringExtra("shareTitle");
            shareDesc = intent.getStringExtra("shareContent");
            shareImageUrl = intent.getStringExtra("shareImageUrl");
            shareLink = intent.getStringExtra("shareUrl");
            isShare = intent.getBooleanExtra("isShare", false);
        }

        // With no URL the activity finishes and returns at once. The header, full-screen and
        // extra-parameter flags then keep their earlier values.
        if (StockUtils2.isEmptyString(wapUrl)) {// 跳转地址为空，不展示页面
            finish();
            return;
        }
        getIntent().getStringExtra("expertId");
        isDirectBack = intent.getBooleanExtra("isDirectBack", false);

        // An explicit "isWebShowHeader" extra wins. Otherwise the URL decides:
        // ".../page?hideTitle=true" hides the header and any other URL shows it.
        if (null != intent.getExtras() && intent.getExtras().containsKey("isWebShowHeader")) {
            showHeader = intent.getExtras().getBoolean("isWebShowHeader");
        } else {
            showHeader = !wapUrl.contains("hideTitle=true");
        }

        if (null != intent.getExtras() && intent.getExtras().containsKey("isWebFullscreen")) {
            isFullscreen = intent.getExtras().getBoolean("isWebFullscreen");
        }

        if (null != intent.getExtras() && intent.getExtras().containsKey("isURLNeedOtherParam")) {
            needOtherParam = intent.getExtras().getBoolean("isURLNeedOtherParam");
        }
        if (!StockUtils2.isEmptyString(wapUrl)) {
            wapUrl.contains("stock-back-white");
        }
    }

    /**
     * The back key is always consumed here, so the superclass never handles it. goBackOrFinish
     * decides between web history and closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back in the WebView while it has history. Only when the fragment or its WebView is
     * missing, or there is no history, does the activity close.
     */
    public final void goBackOrFinish() {
        if (null != webFragment && null != webFragment.webView && webFragment.webView.canGoBack()) {
            if (null != webFragment.webView) {
                webFragment.webView.goBack();
            }
        } else {
            if (isDirectBack) {
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Reopens the current URL and ptKey as a new web page with FLAG_ACTIVITY_CLEAR_TOP.
     * onActivityResult calls it for result code 9073.
     */
    public void reloadWebView() {
        StockUtils.openWebPage(this, "", wapUrl, ptKey, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DefaultEvent event) {
        int loginState = UserUtils.initialValue;
    }

    /**
     * Can run more than once (from onCreate and onNewIntent). The background and status-bar
     * colours are reset first, and they are reset even when the method returns early because
     * wapUrl is empty.
     */
    public void setupTitleBar() {
        int colorDefault = CommonUtils.getColorCompat(StockWapActivity.this, R.color.shhxj_color_bg_level_two);

        if (null != titleLayout) {
            titleLayout.setBackgroundColor(colorDefault);
        }
        if (fullScreen) {
            getWindow().setStatusBarColor(colorDefault);
        }

        if (StockUtils2.isEmptyString(wapUrl)) {// 跳转地址为空，不展示页面
            return;
        }

        // The left, right and middle areas are emptied before any item is added, so that a second
        // call does not add the buttons twice.
        if (null != titleBar) {
            titleBar.leftLayout.removeAllViews();
        }
        if (null != titleBar) {
            titleBar.rightLayout.removeAllViews();
        }
        if (null != titleBar) {
            titleBar.middleLayout.removeAllViews();
        }

        TitleBarImageButton backButton = new TitleBarImageButton(StockWapActivity.this, R.drawable.shhxj_ic_common_arrow_left, new TitleBarImageButton.ButtonClickListener() {
            @Override
            public void onClick(View view) {
                goBackOrFinish();
            }
        });
        addTitleLeft(backButton);

        closeButton = new TitleBar2(StockWapActivity.this, "\u5173\u95ed", getResources().getDimension(R.dimen.common_title_sub_font_size), new TitleBar2.TitleClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, 8, 8, 8);
        addTitleLeft(closeButton);

        middleTitle = new TitleBar2(StockWapActivity.this, titleText,
                getResources().getDimension(R.dimen.stock_title_bar_middle_font_size));
        addTitleMiddle(middleTitle);

        setTitleLineColor(CommonUtils.getColorCompat(StockWapActivity.this, R.color.shhxj_color_line));

        // The three right buttons are added hidden. jsSetNavRightBtn shows them later according to
        // what the page asks for.
        shareButton = new TitleBarImageButton(StockWapActivity.this, CommonUtils.getDrawableCompat(this, R.drawable.shhxj_common_ic_titlebar_share), new SkipClickListener(StockWapActivity.this));
        shareButton.setVisibility(View.GONE);
        addTitleRight(shareButton);

        reportButton = new TitleBarImageButton(StockWapActivity.this, CommonUtils.getDrawableCompat(this, R.drawable.shhxj_common_ic_titlebar_report), new NoOpClickListener(StockWapActivity.this));
        reportButton.setVisibility(View.GONE);
        addTitleRight(reportButton);

        delegateButton = new TitleBar2(StockWapActivity.this, "", getResources().getDimension(R.dimen.stock_title_bar_middle_font_size), new DelegateClickListener(StockWapActivity.this));
        delegateButton.setVisibility(View.GONE);
        addTitleRight(delegateButton);

        // Applies the isShare value from parseSkipParam now that the share button exists.
        shareButton.setVisibility(isShare ? View.VISIBLE : View.GONE);

        if (!showHeader) {
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
            }
        }

        // Full-screen mode hides the whole title layout, whatever showHeader says.
        if (isFullscreen) {
            titleLayout.setVisibility(View.GONE);
        }

        LinearLayout commentBottomLayout = findViewById(R.id.ll_comment_bottom_root);
        // These URLs load only after the login flow calls back. showWebFragment runs in the
        // callback whatever result it reports.
        if (wapUrl.contains("zixuntopicType=1")) {
            StockUtils.loginWithCallback(this, new PostExecutor() {
                @Override
                public void onExecute(boolean result) {
                    showWebFragment();
                }
            });
        } else {
            int loginState = UserUtils.initialValue;
            // The URL is lowercased so the flags match in any case. For example "MustLogin=1"
            // matches "mustlogin=1", and "needRealSid=true" is compared as "needrealsid=true".
            String tempUrl = wapUrl.toLowerCase();
            if ( tempUrl.contains("needRealSid=true".toLowerCase()) || tempUrl.contains("mustlogin=1") || tempUrl.contains("jrlogin=true")) {
                StockUtils.loginWithCallback(this, new PostExecutor() {
                    @Override
                    public void onExecute(boolean result) {
                        showWebFragment();
                    }
                });
            } else {
                showWebFragment();
            }
        }
    }


    /**
     * The first call creates the fragment, gives it its arguments and listeners, and adds it.
     * Later calls reuse the added fragment, set its url and load it straight into the existing
     * WebView.
     */
    public final void showWebFragment() {
        if (null == webFragment || !webFragment.isAdded()) {
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
            LoginWebFragment fragment = new LoginWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wapUrl", wapUrl);
            bundle.putBoolean("isURLNeedOtherParam", needOtherParam);
            // isForgetPwd is true only when titleText equals the fixed string compared here.
            bundle.putBoolean("isForgetPwd", "\u5fd8\u8bb0\u5bc6\u7801".equals(titleText));
            fragment.setArguments(bundle);
            webFragment = fragment;
            // pendingUrl and both listeners are set before the transaction is committed, so the
            // fragment has them when it attaches.
            webFragment.pendingUrl = fragmentParam;
            webFragment.jsCallListener = this;
            webFragment.wapListener = this;
            ft.add(R.id.fragmentContent, webFragment);
            ft.commit();
        } else {
            webFragment.pendingUrl = fragmentParam;
            webFragment.url = wapUrl;
            if (!StockUtils2.isEmptyString(webFragment.url) && null != webFragment.webView) {
                webFragment.webView.loadUrl(webFragment.url);
            }
        }
        // The progress bar is hidden only when the page was opened from "zixun". It is shown for
        // every other source, including a null fromPage.
        if("zixun".equals(fromPage)){
            webFragment.setProgressVisible(false);
        }else{
            webFragment.setProgressVisible(true);
        }
    }

    @Override
    public void JSCallCommonFn(final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null == webFragment || StockUtils2.isEmptyString(json)){
                    return;
                }
                try{
                    JsonObject jsonObject = ConvertUtils.parseJsonObject(json);
                    int type =  ConvertUtils.getInt(jsonObject,"type");
                    final String callbackId = ConvertUtils.getString(jsonObject,"callbackId");

                    // Type 100 sends back a JSON object with app, device, OS, resolution and
                    // channel details. The same app key is used for both deviceId and UUID.
                    if(type == 100){
                        final JsonObject bean = new JsonObject();
                        bean.addProperty("appId","com.jd.stock");
                        bean.addProperty("clientVersion",DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
                        bean.addProperty("deviceId",CacheConfig.getInstance().getAppKey());
                        bean.addProperty("UUID",CacheConfig.getInstance().getAppKey());
                        bean.addProperty("osVersion",DeviceInfo2.getInstance(AppUtils.appContext).getOsVersion());
                        bean.addProperty("osPlatform","Android");
                        bean.addProperty("resolution",DeviceInfo2.getInstance(AppUtils.appContext).getResolution());
                        bean.addProperty("channelInfo",DeviceInfo2.getInstance(AppUtils.appContext).getChannel());
                        webFragment.getJsBridge().execCallBackById(callbackId, bean.toString());
                    }else if(type == 33){
                        JsonObject param = ConvertUtils.getJsonObject(jsonObject,"param");
                        String openUrl = ConvertUtils.getString(param,"openUrl");
                        JsonObject bean = new JsonObject();
                        if(!StockUtils2.isEmptyString(openUrl)){
                            Context context = webFragment.getContext();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            boolean isAvailable = false;
                            boolean isDataSet = false;
                            try{
                                intent.setData(Uri.parse(openUrl));
                                isDataSet = true;
                            }catch (Exception e){

                            }
                            if(isDataSet){
                                // MATCH_DEFAULT_ONLY limits the query to activities that accept
                                // CATEGORY_DEFAULT, which is what an implicit startActivity would
                                // consider.
                                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if(null != resolveInfoList && resolveInfoList.size() > 0){
                                    isAvailable = true;
                                }
                            }
                            if(isAvailable){
                                bean.addProperty("openFlag", 1);
                            }else{
                                bean.addProperty("openFlag", 0);
                            }
                        }else{
                            bean.addProperty("openFlag", 0);
                        }
                        webFragment.getJsBridge().execCallBackById(callbackId, bean.toString());
                    }

                }catch (Exception e){
                    // A bad request is dropped without calling back to the page. The stack trace
                    // is printed only in debug builds.
                    if (AppConfig.isDebug) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void jsCallNative(String param) {
        try {
            JsonObject jsonObject = ConvertUtils.parseJsonObject(param);
            if (null == jsonObject) {
                return;
            }
            String t = ConvertUtils.getString(jsonObject, "t");
            if (jsonObject.has("ex") && jsonObject.get("ex").isJsonObject()) {
                JsonObject extra = ConvertUtils.getJsonObject(jsonObject, "ex");
                //保存JS回调的id
                if (null != extra && extra.has("callback")) {
                    try {
                        jsCallbackId = ConvertUtils.getString(extra, "callback");
                    } catch (Exception e) {
                        if (AppConfig.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The "p" object is read into a report bean. If it cannot be parsed, the call is
            // dropped quietly.
            if ("jdreport".equals(t)) {// jdreport
                JsCallReportBean jsCallReportBean = null;
                try {
                    JsonObject p = ConvertUtils.getJsonObject(jsonObject, "p");
                    jsCallReportBean = new Gson().fromJson(p, JsCallReportBean.class);
                } catch (Exception e) {
                }
                if (null == jsCallReportBean) {
                    return;
                }
                jsReport(jsCallReportBean.srctype, jsCallReportBean.srcid);
            } else if ("jdstockfund".equals(t)) {// jdstockfund
                String nameSpace = ConvertUtils.getString(jsonObject, "n");
                JsonObject p = ConvertUtils.getJsonObject(jsonObject, "p");
                StockUtils.handleJsCallJump(this, nameSpace, new Gson().toJson(p));
            } else if ("post_new_topic".equals(t)) {// 发布话题
                // Request code 9074 is the code onActivityResult waits for to pass the new post
                // back to the page.
                UrlRouter.handleUrl(this, param, 9074);
            } else if ("callup_pay".equals(t)) {
                // Here "p" is read as a string, not an object. An empty string skips the cashier
                // call.
                String p = ConvertUtils.getString(jsonObject, "p");
                if(!StockUtils2.isEmptyString(p)){
                    JSCallJDPayCashier(p);
                }
            } else {
                // Any other value of "t" goes to the router with no request code (-1), so no
                // result comes back for it.
                UrlRouter.handleUrl(this, param, -1);
            }
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void JsSetReport(JsSetReportBean bean) {
    }

    @Override
    public void JsPostsNotification(JsPostsNotificationBean bean) {
        if (bean == null) {
            return;
        }
        // Only code "1000" has an effect: it posts a NullMessageEvent on the event bus. Other
        // codes are ignored.
        switch (bean.code) {
            case "1000":
                StockUtils2.postEvent(new NullMessageEvent());
                break;
        }
    }

    @Override
    public void JsShowTextEditor(JsTextEditorBean bean) {
        commentDialog = new WriteCommentDialog(this);
        commentDialog.setTextMaxSize(textMaxSize);
        commentDialog.setOnTopicCommentListener(new OnTopicCommentListener() {
            @Override
            public void doComment(String content) {
                // The editor's text goes back to the page's callback, and the editor closes.
                commentDialog.editText.setText("");
                commentDialog.dialog.dismiss();
                webFragment.getJsBridge().execCallBackById(bean.callbackId, content);
            }
        });
        int loginState = UserUtils.initialValue;
        StockUtils.loginWithCallback(this, new PostExecutor() {
            @Override
            public void onExecute(boolean result) {
                commentDialog.dialog.show();
            }
        });
    }

    @Override
    public void JsTrackCustomKeyValueEvent(JsTrackH5CustomKVBean bean) {
        // Shows the tracking event only in debug builds, as a toast of the event id and its
        // parameters.
        if (AppConfig.isDebug) {
            MessageHelper.showToast(StringHelper.startBuilder("").append(bean.event_id).append(" ").append(bean.params).toString());
        }
    }

    @Override
    public void JsTrackPageViewBegin(JsTrackH5PvBean bean) {
        // Shows the event id as a toast in debug builds.
        if (AppConfig.isDebug) {
            MessageHelper.showToast(StringHelper.startBuilder("").append(bean.event_id).toString());
        }
    }

    @Override
    public void JSCallJDPayCashier(String param) {
    }

    @Override
    public void jsSetTitleColor(final String color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int colorId;
                try {
                    colorId = Color.parseColor(color);
                } catch (Exception e) {
                    return;
                }
                if (null != titleLayout) {
                    titleLayout.setBackgroundColor(colorId);
                }
                if (fullScreen) {
                    // The status bar follows the title colour only in full-screen mode, the same
                    // as in setupTitleBar.
                    getWindow().setStatusBarColor(colorId);
                }
            }
        });
    }

    @Override
    public void jsSetTitleName(final String title) {
        // An empty title is dropped before any work is posted to the UI thread.
        if(StockUtils2.isEmptyString(title)){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != middleTitle) {
                    middleTitle.setBarTitle(title);
                }
            }
        });

    }

    @Override
    public void jsSetNavRightBtn(final List<JsCallWebBtn> btns) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == shareButton || null == delegateButton || null == reportButton) {
                    return;
                }
                if (null == btns || btns.size() <= 0) {
                    return;
                }
                for (int i = 0; i < btns.size(); i++) {
                    final JsCallWebBtn btn = btns.get(i);
                    // Entries without params are skipped, and so are entries of an unknown type.
                    if ("delegate".equals(btn.type) && null != btn.params) {// 显示委托回调到H5
                        navType = btn.type;
                        delegateButton.setVisibility(View.VISIBLE);
                        delegateButton.setBarTitle(btn.params.title);
                        delegateCallBack = btn.params.callBack;
                    } else if ("report".equals(btn.type) && null != btn.params) {
                        navType = btn.type;
                        reportButton.setVisibility(View.VISIBLE);
                        setReportEnable(btn.params.sourceId);
                    } else if ("share".equals(btn.type) && null != btn.params) {// 分享
                        shareButton.setVisibility(View.VISIBLE);
                        shareTitle = btn.params.title;
                        shareLink = btn.params.link;
                        shareDesc = btn.params.desc;
                        shareImageUrl = btn.params.imgUrl;
                    }else if("common".equals(btn.type) &&  null != btn.params){
                        navType = btn.type;
                        delegateButton.setVisibility(View.VISIBLE);
                        delegateButton.setBarTitle(btn.params.title);
                        // "common" reuses the delegate button and keeps jumpInfo as text. A
                        // delegate callback saved earlier is kept.
                        jumpInfo = btn.params.jumpInfo.toString();
                    }
                }
            }
        });
    }

    private void setReportEnable(String variableId) {
    }

    @Override
    public void jsReport(String srctype, String srcid) {
    }

    @Override
    public void jsCloseWebView() {
        StockUtils2.postEvent(new WebViewCloseEvent());
        if (isDirectBack) {
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9049) {
                if (null != webFragment && webFragment.getJsBridge() != null) {
                    // Without result data an empty string is passed on, so the page is still
                    // called back.
                    String topicContent = "";
                    if (data != null) {
                        topicContent = data.getStringExtra("topicContent");
                    }
                    webFragment.getJsBridge().addTopicCallBack(topicContent);
                }
            } else if (requestCode == 9074) {
                if (null != data) {//js 跳转页面发帖关闭后调用js
                    String data1 = data.getStringExtra("bean");
                    // Builds the script call from the saved callback name. Gson quotes and escapes
                    // the string, so with id "cb1" and bean x the call is cb1("x").
                    webFragment.getJsBridge().execCallBack(jsCallbackId + "(" + new Gson().toJson(data1) + ")");
                }
            }
        } else if (resultCode == 666) {//WAP打开新的页面失败时，给出提示消息toast
            // Result 666 carries a notice text, which is shown only when it is not empty.
            final String extraStr = data.getStringExtra("content_dialog_notice");
            if (!StockUtils2.isEmptyString(extraStr)) {
                MessageHelper.postMessage(this, extraStr);
            }
        } else if(resultCode == 9044){//人脸 or 视频
            if (null != webFragment && null != webFragment.getJsBridge()) {
                webFragment.getJsBridge().takeIDCardSuccessCallBack(null,"picture");
            }
        }else if(resultCode == 9046){
            if (null != webFragment && null != webFragment.getJsBridge()) {
                webFragment.getJsBridge().takeIDCardSuccessCallBack(null,"video");
            }
        }else if(requestCode == 9061){
            // Shows the comment dialog again if one was created earlier.
            if(null != commentDialog){
                commentDialog.dialog.show();
            }
        }else if(requestCode == 9070){
            // Reports a click with the channel name returned in "channelName", if the result
            // carries it.
            if(null != data){
                if(data.hasExtra("channelName")){
                    String channelName = data.getStringExtra("channelName");
                    ClickTracker clickTracker = new ClickTracker();
                    clickTracker.setMatId("",channelName);
                    clickTracker.reportClick("w","jdgp_newsdetails_topshareid");
                }
            }
        }else if(resultCode == 9073){
            // Result 9073 reloads the page by reopening it through reloadWebView.
            reloadWebView();
        }
    }
}
