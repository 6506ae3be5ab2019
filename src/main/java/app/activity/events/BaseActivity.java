/*
 * Base for the app's activities: it fixes portrait orientation and font scale 1.0, can desaturate
 * the whole window, keeps each instance in AppApplication's activity stack and tears down its
 * WebView. A Handler does deferred work: message 123, posted on each focus gain, shows or hides
 * the music float window by the type of topActivity and retries while overlay permission is
 * missing; message 124, posted from onResume, installs a stored update. pendingResult carries a
 * share result into the next onResume, which toasts it and may report a lucky-draw share. webView
 * must be set before observeWebEvents is called.
 */
package app.activity.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import app.config.ApiUrls;
import app.dialog2.DialogUtils;
import app.mvp.BasePresenter;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.ui.adapter.LuckyDrawRuleAdapter;
import app.ui.depth.ProgressFragment;
import app.luckydraw.ActivityMapConsumer;
import app.luckydraw.LuckyDrawView2;
import app.util.BuriedPointLogger;
import app.util.FontScaleHelper;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.MusicFloatWindow;
import app.util.NetworkClient;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InfoMusicActivity;
import com.jd.jt2.app.activities.ObleRaActivity;
import com.jd.jt2.app.activities.LuckyDrawActivity;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.activities.ShortVideoActivity;
import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

/**
 * 含有底部播放条和手机方向置为竖向
 */
@SuppressLint("HandlerLeak")
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final int DEFAULT_MODE = 0;
    /**
     * Null until a subclass assigns it; onBackPressed, onResume and onDestroy check for null, but
     * observeWebEvents dereferences it.
     */
    public WebView webView = null;
    /**
     * Set to this instance in onCreate; the handler uses it both as the context for the overlay
     * check and to choose behaviour by screen type.
     */
    public BaseActivity topActivity;
    public Context context;
    /**
     * The first onResume only clears this flag; later resumes call showWebView on the WebView.
     */
    public boolean firstResume = true;
    /**
     * Empty means nothing to report; ShareEventObserver fills it and onResume toasts and then
     * clears it.
     */
    public String pendingResult = "";
    /**
     * Overlay-permission checks left for one focus gain. From 2, a denial drops it to 1 and
     * retries after 1500 ms; a second denial drops it to 0 and stops, so at most two checks run.
     */
    public int overlayRetryCount = 2;
    /**
     * Runs on the looper of the thread that creates the activity; what 123 drives the music float
     * window, what 124 a pending APK install.
     */
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                MusicPlayerController musicController = (MusicPlayerController) PlayerProvider.controller;
                if (musicController.isPlaying()) { //已经开始播放后才出现浮窗
                    if (!Settings.canDrawOverlays(topActivity)) { // 检查是否有系统悬浮窗权限
                        overlayRetryCount--;
                        if (musicController.isPlaying() && overlayRetryCount > 0) {
                            handler.sendEmptyMessageDelayed(123, 1500L);
                        }
                    } else {
                        // Permission is present, so queued retries are dropped before deciding the
                        // window's state.
                        handler.removeMessages(123);
                        // Music detail screens hide the window; the video and pager screens toggle
                        // playback and hide it; every other screen shows it.
                        if (topActivity instanceof MusicDetailActivity ||
                                topActivity instanceof InfoMusicActivity) {
                            MusicFloatWindow.INSTANCE.hide();
                        } else if (topActivity instanceof ObleRaActivity ||
                                topActivity instanceof PagerSnapActivity ||
                                topActivity instanceof ShortVideoActivity) {
                            musicController.togglePlayPause();
                            MusicFloatWindow.INSTANCE.hide();
                        } else {
                            if (musicController.hasVoiceUrl()) {
                                MusicFloatWindow.INSTANCE.show();
                            } else {
                                MusicFloatWindow.INSTANCE.show();
                            }
                        }
                    }
                } else {
                    // Nothing is playing: a paused voice is closed without resuming the list it
                    // interrupted, and the window is hidden until a later 123 message.
                    if (musicController.service != null) musicController.service.playingFromList = false;
                    musicController.playNext();
                    MusicFloatWindow.INSTANCE.hide();
                }
            } else if (msg.what == 124) {
                // -1 means no stored update id. canRequestPackageInstalls needs API 26, and on
                // those versions the key is removed after one try whether or not installing was
                // allowed, so a refusal is not asked again; below API 26 the key stays.
                long refId = KeyValueStore.cache.decodeLong("update_app", -1L);
                if (refId != -1L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        KeyValueStore.installApk(topActivity, refId);
                    }
                    KeyValueStore.cache.remove("update_app");
                }
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        Log.i("BaseActivity", "getResources");
        Configuration c = newBase.getResources().getConfiguration();
        Log.i(FontScaleHelper.TAG, "changeActivityFontScaleA " + c.fontScale + ", " + 1.0f);
        c.fontScale = 1.0f;
        super.attachBaseContext(newBase.createConfigurationContext(c));
    }

    public void changeActionBarHeight(View v) {
        // Top padding equals the status bar height, keeping a header below the transparent status
        // bar that applyStatusBarStyle sets up.
        v.setPadding(0, KeyValueStore.getStatusBarHeight(this.topActivity), 0, 0);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            return createConfigurationContext(configuration).getResources();
        }
        return resources;
    }

    public void initBackButton() {
        // Layouts without ll_top_back are left without a back handler instead of failing.
        final View viewById = this.findViewById(R.id.ll_top_back);
        if (viewById == null) {
            return;
        }
        viewById.setOnClickListener(new BackClickListener(this));    // 返回
    }

    /**
     * 设置是否保持屏幕常亮状态。
     *
     * @param keepScreenOn true 表示保持常亮，false 表示关闭常亮。
     *                     <p>
     *                     作用：
     *                     调用此方法可控制当前页面是否保持屏幕常亮，底层通过添加/清除
     *                     {@link android.view.WindowManager.LayoutParams#FLAG_KEEP_SCREEN_ON}
     *                     标志实现。
     */
    public void setKeepScreenOn(boolean keepScreenOn) {
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {// WebView 可后退时先后退页面
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            AppApplication.removeActivity(this, true);
            AppExitHelper.exit();
        }
    }

    /**
     * 系统调用：创建Activity
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //true 灰色模式
        if (ApiUrls.GRAY_MODE) {
            // Zero saturation on the paint of a hardware layer turns everything drawn in the
            // window gray.
            final Paint grayPaint = new Paint();
            final ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        if (MusicFloatWindow.INSTANCE.rootView != null) {
            ((MusicPlayerController) PlayerProvider.controller).isPlaying();
        }
        // Paired with removeActivity in onDestroy and onBackPressed.
        AppApplication.activityStack.add(this);
        pendingResult = "";
        topActivity = this;
        context = this;
    }

    // <editor-fold defaultstate="collapsed" desc="Activity生命周期">

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppApplication.removeActivity(this, true);
        // The WebView is destroyed and nulled so later null checks skip it.
        if (webView != null) {
            KeyValueStore.destroyWebView(webView);
            webView = null;
        }
        // Drops queued 123 and 124 messages so none run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        // 首次 onResume 之外恢复 WebView
        if (!firstResume && webView != null) {
            KeyValueStore.showWebView(webView);
        } else {
            firstResume = false;
        }

        getClass().getSimpleName();
        // Runs on every resume, not only the first.
        DialogUtils.checkOverlayPermission(this);

        if (!AppUtils.isEmptyStr(pendingResult)) {
            AppUtils.showToast(this, pendingResult);
            // Only a share_back result on a lucky-draw screen can report a share, and only when
            // the view recorded a rule position and the share came from an invite.
            if (getResources().getString(R.string.share_back).equals(pendingResult) &&
                    (topActivity instanceof LuckyDrawActivity)) {
                LuckyDrawView2 luckyDrawView =
                        ((ProgressFragment) ((LuckyDrawActivity) topActivity).contentFragment).progressView;
                if (luckyDrawView != null && luckyDrawView.shareRulePosition != -1 && luckyDrawView.shareFromInvite) {
                    LuckyDrawRuleAdapter ruleAdapter = luckyDrawView.ruleAdapter;
                    // The holder at shareRulePosition must exist, as its button tag is read
                    // without a null check; a tag of "0" is required to report.
                    LuckyDrawRuleAdapter.RuleViewHolder holder = luckyDrawView.findRuleViewHolder(luckyDrawView.shareRulePosition);
                    Objects.requireNonNull(ruleAdapter);
                    String tag = (String) holder.button.getTag();
                    if (luckyDrawView.presenter != null && LoginHelper.isLoggedIn() && "0".equals(tag)) {
                        BasePresenter presenter = luckyDrawView.presenter;
                        String activityId = luckyDrawView.activityId;
                        BaseModel baseModel = presenter.model;
                        if (baseModel != null) {
                            // 上报分享成功
                            LuckyDrawModel model = (LuckyDrawModel) baseModel;
                            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.LUCKY_DRAW_SHARE_URL)
                                    .addParam("activityId", activityId);
                            // The report runs on the io scheduler; its result goes to
                            // ActivityMapConsumer and errors to the model's errorConsumer.
                            NetworkClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                                    .subscribe(new ActivityMapConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
                        }
                    }
                    // Cleared even when nothing was reported, so one share is handled once.
                    luckyDrawView.shareFromInvite = false;
                }
            }
            // Cleared so the toast shows once; then a float window marked hidden is made visible
            // again.
            pendingResult = "";
            MusicFloatWindow floatWindow = MusicFloatWindow.INSTANCE;
            if (floatWindow.hidden) {
                floatWindow.hidden = false;
                floatWindow.rootView.setVisibility(View.VISIBLE);
            }
        }
        long refId = KeyValueStore.cache.decodeLong("update_app", -1L);
        // A stored update id schedules message 124 after 500 ms.
        if (refId != -1L) {
            handler.sendEmptyMessageDelayed(124, 500L);
        }

        super.onResume();
        // One-shot flag: the Z009-arouse event is logged on the first resume after it is set.
        if (BuriedPointLogger.pending) {
            BuriedPointLogger.pending = false;
            BuriedPointLogger.logEvent("Z009-arouse", "唤起APP");
        }
    }

    // </editor-fold>

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each focus gain restores the retry budget and schedules a float-window check 500 ms
            // later.
            this.overlayRetryCount = 2;
            handler.sendEmptyMessageDelayed(123, 500L);
        }
    }

    public void observeWebEvents(ActionBar actionBar) {
        // Events for this page arrive on a channel keyed by the WebView's toString, so the poster
        // must use the same WebView; the observer stops with the activity's lifecycle.
        LiveEventBus.get(webView.toString(), EventData.class).observe(this, new ActivityEventObserver(this, actionBar));
    }

    public void observeGlobalEvents() {
        // The activity's own toString channel carries share results; all_refresh is shared by
        // every observing activity.
        LiveEventBus.get(this.toString(), EventData.class).observe(this, new ShareEventObserver(this));
        LiveEventBus.get("all_refresh", EventData.class).observe(this, new ChangeModeObserver(this));
    }

    public void finishDelayed() {
        // A new Handler on the calling thread finishes the activity after 500 ms.
        new Handler().postDelayed(BaseActivity.this::finish, 500);
    }

    /**
     * 刷新状态栏样式，根据当前是否为夜间模式设置状态栏、导航栏颜色及系统 UI 标志。
     */
    public void applyStatusBarStyle() {
        final View decorView = getWindow().getDecorView();
        // Fullscreen and translucent flags are cleared so the transparent status bar and chosen
        // navigation colour take effect; LAYOUT_FULLSCREEN lets content draw under the status bar,
        // and in day mode LIGHT_STATUS_BAR gives dark icons.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (KeyValueStore.isNightMode(this.topActivity)) {
            getWindow().setNavigationBarColor(Color.BLACK);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().setNavigationBarColor(Color.WHITE);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void setTitleText(String title) {
        // Pages without tv_top_title ignore the call.
        final TextView titleView = (TextView) findViewById(R.id.tv_top_title);
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
    }
}
