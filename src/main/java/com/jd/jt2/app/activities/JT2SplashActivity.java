/*
 * Runs the app's launch screen. It chooses between a user-agreement dialog and the normal start
 * flow, then either shows a timed splash advertisement or goes straight to MainActivity. Every
 * step is driven through one Handler by message codes: 4 makes the launch decision, 1 shows the
 * ad, 3 ticks the countdown, 2 navigates and 0 builds a two-page guide. startSplashFlow styles the
 * window, fires the version and splash requests in the background and picks a still-valid ad from
 * the cached list. A delayed code-2 message acts as a fallback that the ad page cancels, and
 * navigateToMain records the guide flag and finishes this activity.
 */
package com.jd.jt2.app.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.activity.events.SettingsDialogClickListener;
import app.activity.events.SplashNavigationCallback;
import app.activity.events.SplashImageSizeTarget;
import app.activity.events.SkinListConsumer;
import app.activity.events.SplashSkipClickListener;
import app.activity.events.SplashSkipClickListener2;
import app.activity.events.SplashErrorLogger;
import app.activity.events.SplashTimerResetAction;
import app.activity.events.SplashAdHandler;
import app.activity.events.SplashLoadErrorLogger;
import app.activity.events.SysConfigLoadAction;
import app.activity.events.SplashAdClickListener;
import app.ui.adapter.CouponPagerAdapter;
import app.stock.optional.ActionCallback;
import app.dialog2.DialogUtils;
import app.dialog2.DismissThenCallbackListener;
import app.dialog2.DialogOkClickListener;
import app.dialog2.DialogCancelClickListener;
import app.dialog2.ServiceAgreementSpan;
import app.dialog2.PrivacyPolicySpan;
import app.dialog2.ServiceAgreementLinkSpan;
import app.dialog2.PrivacyPolicyLinkSpan;
import app.dialog2.ConfirmDismissListener;
import app.util2.AppUtils;
import app.util.BuriedPointLogger;
import app.util.ErrorLogger;
import app.util.ImageUtils;
import app.util.KeyValueStore;
import app.util.NetworkClient;
import app.util.StartupHelper;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.SplashAdBean;
import com.jd.jt2.lib.model.NetModel;
import com.tencent.mmkv.MMKV;

import app.config.ApiUrls;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * application lunch activity
 */
//欢迎界面
public class JT2SplashActivity extends AppCompatActivity {
    public static final String TAG = JT2SplashActivity.class.getSimpleName();
    public ViewPager guidePager;
    /**
     * Read from the GuideIsShow key in startSplashFlow; while it is false, navigateToMain also
     * opens LoginActivity.
     */
    public boolean guideShown;
    public TextView countdownText;
    /**
     * Seconds left on the ad countdown; defaults to 3 and is replaced by the ad's stayTime when
     * that is positive.
     */
    public int remainingSeconds = 3;
    /**
     * The ad chosen from the cache in startSplashFlow; null means no unexpired ad was found.
     */
    public SplashAdBean splashAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When this activity is not the task root and was started by a MAIN/LAUNCHER intent, the
        // app already has a running task, so the splash closes and that task is shown instead of
        // starting over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The launch decision is deferred by one second through code 4 rather than made here.
        Message message = handler.obtainMessage(4);
        handler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping all pending messages stops delayed navigation, countdown ticks or layout
        // changes from running after destruction.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The start flow continues only when DialogUtils holds a dialog that is no longer showing;
        // with no dialog, or one still on screen, restart does nothing.
        if (DialogUtils.currentDialog == null || DialogUtils.currentDialog.isShowing()) {
            return;
        }
        startSplashFlow();
    }

    /**
     * Back presses are ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * One handler sequences the whole screen, and its messages are cleared in onDestroy.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Code 0 shows the two guide pages in a ViewPager; only the second page's button gets
            // a click listener.
            if (msg.what == 0) {
                setContentView(R.layout.activity_splash);
                guidePager = findViewById(R.id.view_pager);
                List<View> pagerList = new ArrayList<>();
                View page4 = View.inflate(JT2SplashActivity.this, R.layout.guide1, null);
                View page1 = View.inflate(JT2SplashActivity.this, R.layout.guide4, null);
                pagerList.add(page4);
                pagerList.add(page1);
                CouponPagerAdapter adapter = new CouponPagerAdapter(JT2SplashActivity.this, pagerList);
                guidePager.setAdapter(adapter);
                ((Button) page1.findViewById(R.id.btn)).setOnClickListener(new SplashSkipClickListener2(JT2SplashActivity.this));
            } else if (msg.what == 1) {//Advertisement page

                setContentView(R.layout.activity_splashad);
                ImageView splashImage = findViewById(R.id.imgIV);
                countdownText = findViewById(R.id.numTV);
                // Pending fallback navigation is cancelled so the ad page controls when navigation
                // happens. startSplashFlow queues code 1 and then a delayed code 2, and this
                // removal reaches that code 2 because code 1 is handled first.
                handler.removeMessages(2);
                // Without an ad or a cover URL, navigation follows one second later.
                if (splashAd != null && !TextUtils.isEmpty(splashAd.coverImgUrl)) {
                    BuriedPointLogger.logLong(TAG, splashAd.coverImgUrl);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Image area height is the screen height minus the pixels dp2px returns for
                    // 70dp; for instance, a 1920-pixel screen where dp2px gives 210 leaves 1710
                    // pixels.
                    int containerHeight = displayMetrics.heightPixels - AppUtils.dp2px(JT2SplashActivity.this, 70f);
                    SplashImageSizeTarget splashImageSizeTarget = new SplashImageSizeTarget(JT2SplashActivity.this, containerHeight, splashImage);
                    ImageUtils.loadBitmap(getApplicationContext(), splashAd.coverImgUrl, splashImageSizeTarget);
                    if (splashAd.stayTime > 0) {
                        remainingSeconds = splashAd.stayTime;
                    }
                    // Start the countdown immediately; each tick reschedules itself.
                    handler.sendEmptyMessage(3);
                    countdownText.setOnClickListener(new SplashSkipClickListener(JT2SplashActivity.this));
                    splashImage.setOnClickListener(new SplashAdClickListener(JT2SplashActivity.this));
                } else
                    handler.sendEmptyMessageDelayed(2, 1000);
            } else if (msg.what == 2) {
                navigateToMain();
            } else if (msg.what == 3) {
                // An isSkip of "0" shows only the number; any other value, including null, adds
                // the skip label after a full-width space.
                if (splashAd != null && "0".equals(splashAd.isSkip)) {
                    countdownText.setText(remainingSeconds + "");
                } else {
                    countdownText.setText(remainingSeconds + "　跳过");
                }
                // Trace with the default of 3: the label shows 3, 2, 1 and 0 at one-second steps,
                // and the tick that shows 0 drops the count to -1 and sends code 2 at once.
                remainingSeconds--;
                if (remainingSeconds >= 0) {
                    handler.sendEmptyMessageDelayed(3, 1000);
                } else {
                    handler.sendEmptyMessage(2);
                }
            } else if (msg.what == 4) {//Lunch


                // When isFirstStart returns true the start flow runs directly; otherwise the
                // agreement dialog comes first.
                if (AppApplication.isFirstStart(JT2SplashActivity.this)) {
                    startSplashFlow();
                } else {
                    showAgreementDialog();
                }

            }
        }
    };

    /**
     * 启动流程
     */
    public final void startSplashFlow() {
        // This MMKV cache holds both the guide flag and the cached splash-ad JSON.
        MMKV kv = KeyValueStore.cache;
        guideShown = kv.decodeBool("GuideIsShow", false);
        View decorView = getWindow().getDecorView();
        // The window leaves full-screen and translucent modes and draws content under a
        // transparent status bar with dark icons. It also uses a white navigation bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.WHITE);

        // Offline, no requests are made and navigation follows after one second.
        if (AppUtils.isNetworkConnected(this)) {
            // Both requests run on the io scheduler and are not awaited; the cache read below uses
            // whatever is already stored under splashad.
            requestVersionInfo();
            requestSplashAds();
            StartupHelper.getInstance().prefetchConfig();
            String cacheString = kv.decodeString("splashad");
            if (!TextUtils.isEmpty(cacheString)) {
                List<SplashAdBean> list = AppUtils.parseJsonArray(cacheString, SplashAdBean.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (int i = 0; i < list.size(); i++) {
                    // endDttm is compared in seconds, so the millisecond clock is divided by 1000,
                    // and the first entry not yet expired wins. Example: at 1000 s, entries ending
                    // at 900 and 1200 pick the second.
                    if (System.currentTimeMillis() / 1000 < list.get(i).endDttm) {
                        splashAd = list.get(i);
                        handler.removeMessages(2);
                        handler.sendEmptyMessage(1);
                        break;
                    }
                }
                // Returning here skips the network load below; the delayed code 2 is the fallback
                // that the code-1 handler removes.
                if (splashAd != null) {
                    handler.sendEmptyMessageDelayed(2, 1000);
                    return;
                }
            }
            // With no usable cached ad, loadSplashAd receives two callbacks bound to this
            // activity, and the delayed code 2 still navigates unless something removes it.
            ErrorLogger.loadSplashAd(
                    new SplashAdHandler(this), new SplashTimerResetAction(this));
            handler.sendEmptyMessageDelayed(2, 1000);
        } else
            handler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * 显示用户协议对话框
     */
    public final void showAgreementDialog() {
        // onBegin and onEnd are the two outcomes the dialog buttons feed into.
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onBegin() {//同意用户协议-检查通知权限，未开启时提示前往系统设置
                // Marked before the permission check, so it is stored whichever branch follows.
                AppApplication.instance.markFirstStart();
                boolean isOpened;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 26 the hidden method areNotificationsEnabledForPackage is called
                // through reflection; any failure counts as enabled.
                if (sdkInt >= Build.VERSION_CODES.O) {
                    ApplicationInfo appInfo = getApplicationInfo();
                    String pkg = getApplicationContext().getPackageName();
                    int uid = appInfo.uid;
                    try {
                        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        Method sService = mNotificationManager.getClass().getDeclaredMethod("getService");
                        sService.setAccessible(true);
                        Object iNotificationManager = sService.invoke(mNotificationManager);
                        Method method = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
                        method.setAccessible(true);
                        isOpened = (boolean) method.invoke(iNotificationManager, pkg, uid);
                    } catch (Exception e) {
                        isOpened = true;
                    }
                } else {
                    // Below API 26 the OP_POST_NOTIFICATION op is read by reflection and checked
                    // with checkOpNoThrow. Enabled means MODE_ALLOWED, and any failure counts as
                    // disabled.
                    AppOpsManager mAppOps =
                            (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    ApplicationInfo appInfo = getApplicationInfo();
                    String pkg = getApplicationContext().getPackageName();
                    int uid = appInfo.uid;
                    Class appOpsClass = null;
                    try {
                        appOpsClass = Class.forName(AppOpsManager.class.getName());
                        Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                        Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                        int value = (Integer) opPostNotificationValue.get(Integer.class);
                        isOpened = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                    } catch (Exception e) {
                        e.printStackTrace();
                        isOpened = false;
                    }
                }
                // Disabled notifications lead to a settings prompt instead of the start flow.
                if (!isOpened) {
                    DialogUtils.showConfirmDialog(
                            JT2SplashActivity.this, "前往系统设置开启消息通知权限",
                            "取消", "前往", new SettingsDialogClickListener(JT2SplashActivity.this));
                } else {
                    startSplashFlow();
                }
            }

            @Override
            public void onEnd() {//不同意用户协议-显示挽留对话框

                // Both buttons of the retention dialog get the same navigation callback along with
                // the dialog.
                SplashNavigationCallback navigationCallback = new SplashNavigationCallback(JT2SplashActivity.this);
                AlertDialog.Builder detainBuilder = new AlertDialog.Builder(JT2SplashActivity.this);
                View detainView = View.inflate(JT2SplashActivity.this, R.layout.detain_dialog, null);
                detainBuilder.setView(detainView);
                detainBuilder.setCancelable(false);
                TextView thinkText = detainView.findViewById(R.id.tv_think);
                TextView finishText = detainView.findViewById(R.id.tv_finish);
                AlertDialog detainDialog = detainBuilder.create();
                // A transparent window background lets the layout's own shape show; the size is
                // set after show() so it applies to the created window.
                detainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                detainDialog.show();
                detainDialog.getWindow().setLayout(AppUtils.dp2px(JT2SplashActivity.this, 305f), ViewGroup.LayoutParams.WRAP_CONTENT);
                finishText.setOnClickListener(new ConfirmDismissListener(detainDialog, navigationCallback));
                thinkText.setOnClickListener(new DialogCancelClickListener(detainDialog, navigationCallback));

            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.home_agreement_dialog, null);
        builder.setView(dialogView);
        // Not cancelable, so a back press or an outside tap cannot skip the choice.
        builder.setCancelable(false);
        TextView titleText = dialogView.findViewById(R.id.tv_title);
        TextView descText = dialogView.findViewById(R.id.tv_desc);
        TextView agreementText = dialogView.findViewById(R.id.tv_agreement);
        TextView refuseText = dialogView.findViewById(R.id.tv_refuse);
        TextView agreeText = dialogView.findViewById(R.id.tv_agree);
        //协议说明中的可点击链接
        SpannableStringBuilder descBuilder = new SpannableStringBuilder();
        descBuilder.append(getResources().getString(R.string.home_agreement_desc));
        // Span ranges are fixed character offsets into the string resource. The text must be at
        // least 102 characters or setSpan throws, and editing the string needs matching offsets.
        descBuilder.setSpan(new ServiceAgreementSpan(this), 90, 96, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descBuilder.setSpan(new PrivacyPolicySpan(this), 96, 102, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descText.setText(descBuilder);
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the tap color.
        descText.setMovementMethod(LinkMovementMethod.getInstance());
        descText.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder agreeBuilder = new SpannableStringBuilder();
        agreeBuilder.append(getResources().getString(R.string.home_agree_desc));
        // Same rule here: home_agree_desc needs at least 42 characters for these offsets.
        agreeBuilder.setSpan(new ServiceAgreementLinkSpan(this), 20, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreeBuilder.setSpan(new PrivacyPolicyLinkSpan(this), 31, 42, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementText.setText(agreeBuilder);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.getWindow().setLayout(AppUtils.dp2px(this, 305f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each button passes the dialog and the shared callback to its own listener class.
        refuseText.setOnClickListener(new DialogOkClickListener(dialog, callback));
        agreeText.setOnClickListener(new DismissThenCallbackListener(dialog, callback));
    }

    /**
     * 进入主页面
     */
    public final void navigateToMain() {
        MMKV mmkv = KeyValueStore.cache;
        // guideShown was already read in startSplashFlow, so the LoginActivity step below still
        // applies on this run but not on runs that read the stored true.
        mmkv.encode("GuideIsShow", true);
        Intent intent = new Intent(JT2SplashActivity.this, MainActivity.class);
        // A notification_push bundle from the launching intent is forwarded to MainActivity.
        if (getIntent().getBundleExtra("notification_push") != null)
            intent.putExtra("notification_push", getIntent().getBundleExtra("notification_push"));
        startActivity(intent);
        // LoginActivity is started after MainActivity, so it opens above it.
        if (!guideShown) {
            AppUtils.startActivityByClass(JT2SplashActivity.this, LoginActivity.class);
        }
        finish();
        // Zero animations switch screens without a transition.
        overridePendingTransition(0, 0);
    }

    public final void requestVersionInfo() {
        // Query parameters identify the platform and the app version.
        NetModel.RequestModel model = new NetModel.RequestModel()
                .url(ApiUrls.VERSION_INFO_URL)
                .addParam("drive", "android")
                .addParam("version", ApiUrls.version);

        // Results go to the shared SysConfigLoadAction and errors to SplashErrorLogger; no
        // observeOn is applied here.
        NetworkClient.INSTANCE
                .requestJson(model)
                .subscribeOn(Schedulers.io())
                .subscribe(SysConfigLoadAction.instance, SplashErrorLogger.instance, Functions.EMPTY_ACTION);
    }

    /**
     * 请求开屏页信息
     */
    public final void requestSplashAds() {
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.SPLASH_AD_URL);

        // Each call gets a new SkinListConsumer bound to this activity, and errors go to
        // SplashLoadErrorLogger.
        NetworkClient.INSTANCE
                .requestJson(model)
                .subscribeOn(Schedulers.io())
                .subscribe(new SkinListConsumer(this), SplashLoadErrorLogger.instance, Functions.EMPTY_ACTION);
    }

}
