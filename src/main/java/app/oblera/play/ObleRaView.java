/*
 * Live session screen that inflates the live layout, binds a new ObleRaPresenter and LiveModel,
 * then requests session details for the activity's trainingId extra. A successful reply travels
 * through LiveInfoHandler and the presenter to showLiveInfo, which posts message 4000 so the view
 * changes run on the handler's looper. The handler also reacts to 4001 player status strings and
 * to 4002 countdown ticks; the tick chain is parked on detach and restarted on attach. Clicks
 * cover back, full screen, sharing, the login prompt and the player controller.
 */
package app.oblera.play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.ApiUrls;

import cn.com.cs.app.R;

import com.google.android.material.tabs.TabLayout;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.ObleRaBean;
import com.jd.jt2.app.vu.oblera.live.LiveModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.IconFontTextView;
import com.jd.jt2.lib.widget.NoScrollViewPager;

import app.live.callback.LiveCallback;
import app.live.orientation.OrientationUtil;
import app.live.share.SharePopupWindow;
import app.oblera.vodui.VodPlayBackFragment;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class ObleRaView extends FrameLayout implements TabLayout.OnTabSelectedListener, View.OnClickListener, ObleRaCallback {
    public static final String TAG = ObleRaView.class.getSimpleName();

    public ImageView backgroundImage;
    public RelativeLayout liveEndLayout;
    public RelativeLayout bottomLayout;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public RelativeLayout pauseLayout;
    public RelativeLayout countdownLayout;
    public RelativeLayout videoRootLayout;
    public RelativeLayout loginLayout;
    public TextView countdownText;
    public IconFontTextView fullIcon;
    public IconFontTextView shareIcon;
    public TextView nameText;
    public ConstraintLayout vodController;
    public ConstraintLayout controller;
    public ProgressBar progressBar;
    /**
     * Holds the result of the last OrientationUtil.toggleFullScreen call; onClick uses it to
     * decide whether back finishes the activity.
     */
    public boolean landscape;
    public LiveCallback placeholder = new LiveCallback() {
    };

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * created this view; 4000 carries an ObleRaBean, 4001 a status string and 4002 is a countdown
     * tick.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4000:
                    // Kept for the countdown, the not-started check in 4001 and updateView, which
                    // read it without checking for null.
                    liveInfo = (ObleRaBean) msg.obj;
                    liveInfo.getSignupStatus();
                    // Only status "1" changes anything; any other status leaves the screen as it
                    // was.
                    if ("1".equals(liveInfo.getStatus())) {
                        // loginPending is set by updateView when no login was found; this later
                        // 4000 message re-checks login and either fills the view or puts the
                        // prompt back.
                        if (loginPending) {
                            loginPending = false;
                            // 判断是否登录
                            if (LoginHelper.isLoggedIn()) {
                                updateView();
                            } else {
                                loginPending = true;
                                loginLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Tabs are shown and cleared before updateView, which hides them again
                            // if the user is not logged in.
                            tabLayout.setVisibility(View.VISIBLE);
                            tabLayout.removeAllTabs();
                            updateView();
                        }
                    }
                    break;
                case 4001:
                    String status = (String) msg.obj;
                    // Joining succeeded: reveal the bottom bar and hide the background image.
                    if (status.equals("加入成功")) {
                        tabLayout.getVisibility();
                        bottomLayout.setVisibility(View.VISIBLE);
                        backgroundImage.setVisibility(View.GONE);
                    } else if (status.equals("直播还未开始")) {
                        // 超过开始时间十分钟仍未开播，按已结束处理
                        if (System.currentTimeMillis() / 1000 > liveInfo.getTrainStartDttm() + 600) {
                            // Times are in seconds: with a start of 1000, a status arriving at
                            // 1601 passes 1601 > 1600 and shows the ended state, while at 1600
                            // nothing changes.
                            showLiveEnded();
                        }
                    } else if (status.equals("直播已经停止")) {
                        showLiveEnded();
                    } else if (!status.equals("openDoc") && !status.equals("closeDoc")) {
                        if (!status.equals("playing") && !status.equals("pause")) {
                            status.equals("changeVideoSize");
                        } else if (status.equals("playing")) {
                            pauseLayout.setVisibility(View.GONE);
                        } else {
                            pauseLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 4002:
                    refreshCountdown(ObleRaView.this);
                    break;
            }
        }
    };
    /**
     * Read from the activity intent by loadLiveInfo; sent as the infoId request parameter and
     * appended to the share link.
     */
    public String trainingId;
    public Activity activity;
    public Context context;
    public ObleRaPresenter presenter;
    public IconFontTextView backIcon;
    public TextView loginText;
    public SharePopupWindow shareHelper;
    public ObleRaBean liveInfo;
    /**
     * True while the login prompt is showing because updateView found no login; the next 4000
     * message clears and re-checks it.
     */
    public boolean loginPending;
    /**
     * Set on detach when a countdown tick was still queued, so onAttachedToWindow knows to restart
     * the chain.
     */
    private boolean countdownPaused;

    public ObleRaView(@NonNull Activity activity, VodPlayBackFragment fragment) {
        super(activity);
        init(activity, fragment);
    }

    /**
     * The layout must be inflated before findViewById, and presenter.view is set before the model
     * is built so the reply path can reach this view. When the activity is reported unavailable,
     * the method returns after binding views, leaving them without listeners and without the
     * request.
     */
    private void init(Activity activity, VodPlayBackFragment fragment) {
        new ArrayList<>();
        this.activity = activity;
        this.context = activity;
        fragment.getChildFragmentManager();
        LayoutInflater.from(context).inflate(R.layout.live_item, this, true);
        presenter = new ObleRaPresenter();
        // 视图层与presenter关联
        presenter.view = this;
        // LiveInfoHandler casts this model's presenter to ObleRaPresenter to find the view, so the
        // model is built around this presenter.
        if (presenter.model == null) {
            presenter.model = new LiveModel(presenter);
        }
        backgroundImage = findViewById(R.id.iv_bg);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        backIcon = findViewById(R.id.icon_back);
        liveEndLayout = findViewById(R.id.rl_live_end);
        pauseLayout = findViewById(R.id.rl_live_pause);
        countdownLayout = findViewById(R.id.rl_countdown);
        videoRootLayout = findViewById(R.id.rl_video_root);
        bottomLayout = findViewById(R.id.rl_bottom);
        loginLayout = findViewById(R.id.rl_live_login);
        countdownText = findViewById(R.id.tv_countdown);
        loginText = findViewById(R.id.tv_login);
        fullIcon = findViewById(R.id.icon_full);
        fullIcon.setText("\ue706");
        shareIcon = findViewById(R.id.icon_share);
        shareIcon.setText("\ue6a2");
        //默认隐藏
        shareIcon.setVisibility(GONE);
        nameText = findViewById(R.id.tv_name);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(GONE);
        vodController = findViewById(R.id.cl_vod_controller);
        vodController.setVisibility(INVISIBLE);
        controller = findViewById(R.id.cl_controller);

        if (AppApplication.instance.isActivityUnavailable(this.activity)) {
            return;
        }

        // Together with onTabSelected this keeps tabs and pages in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(this);
        backIcon.setText(context.getResources().getString(R.string.icon_back));
        backIcon.setTextColor(context.getColor(R.color.white));
        backIcon.setOnClickListener(this);
        fullIcon.setOnClickListener(this);
        videoRootLayout.setOnClickListener(this);
        loginText.setOnClickListener(this);
        shareIcon.setTextColor(context.getColor(R.color.white));
        shareIcon.setOnClickListener(this);
        shareHelper = new SharePopupWindow(this.activity);
        // Requested last, once every view and listener the reply will touch is in place.
        loadLiveInfo();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Shrinks each unit character to 14dp (the true flag means dip) while the digits keep the
     * layout's size. formatStr must contain 时, 分 and 秒, since a missing one gives index -1 and
     * setSpan would throw; both formats in refreshCountdown include them, and 天 is sized only when
     * present.
     */
    private void setCountDownTextSize(String formatStr) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(formatStr);
        int hourIndex = formatStr.indexOf("时");
        int minuteIndex = formatStr.indexOf("分");
        int secondIndex = formatStr.indexOf("秒");
        if (formatStr.contains("天")) {
            int dayIndex2 = formatStr.indexOf("天");
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), dayIndex2, dayIndex2 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), hourIndex, hourIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), minuteIndex, minuteIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true), secondIndex, secondIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        countdownText.setText(spannableStringBuilder);
    }

    /**
     * Computes whole seconds left until getTrainStartDttm and, while positive, shows them and
     * queues the next tick a second later. For 93784 seconds: days 1, hours 26 - 24 = 2, minutes
     * 1563 - 1440 - 120 = 3, seconds 93784 - 86400 - 7200 - 180 = 4, giving "1天 02时 03分 04秒".
     */
    public static void refreshCountdown(ObleRaView obleRaView) {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long remainingSeconds = obleRaView.liveInfo.getTrainStartDttm() - currentTimeSeconds;
        if (remainingSeconds > 0) {
            long days = remainingSeconds / 86400;
            long hours = remainingSeconds / 3600 - days * 24;
            long minutes = remainingSeconds / 60 - (days * 24 * 60) - (hours * 60);
            long seconds = remainingSeconds - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            String formatStr = String.format(Locale.getDefault(), "%d天 %02d时 %02d分 %02d秒", days, hours, minutes, seconds);
            // Under a day the day part is dropped: 3725 seconds becomes "01时 02分 05秒".
            if (days <= 0)
                formatStr = String.format(Locale.getDefault(), "%02d时 %02d分 %02d秒", hours, minutes, seconds);
            obleRaView.setCountDownTextSize(formatStr);
            Message msg = Message.obtain();
            msg.what = 4002;
            // Each tick posts at most one follow-up, and the chain ends when remaining time
            // reaches zero or is held while the view is detached.
            obleRaView.handler.sendMessageDelayed(msg, 1000);
        } else {
            // At or past the start time the countdown disappears, tabs return and the pager is
            // unlocked on its first page; no further tick is queued.
            obleRaView.countdownLayout.setVisibility(View.GONE);
            obleRaView.tabLayout.setVisibility(View.VISIBLE);
            // 解除viewPager滑动禁止
            obleRaView.viewPager.setCurrentItem(0);
            obleRaView.viewPager.setNoScroll(false);
        }
    }

    /**
     * Used for the stopped status and for a start more than ten minutes late; the pager is reset
     * to page 0 and locked so swiping cannot reach pages whose tabs are hidden.
     */
    public final void showLiveEnded() {
        backgroundImage.setVisibility(View.VISIBLE);
        liveEndLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        // 禁止viewPager滑动
        viewPager.setCurrentItem(0);
        viewPager.setNoScroll(true);
    }

    /**
     * trainingId is re-read from the intent on every call. The request is sent only when presenter
     * and model exist; it is subscribed on the io scheduler, replies go to LiveInfoHandler, errors
     * to LiveInfoErrorHandler, and completion does nothing.
     */
    public final void loadLiveInfo() {
        Intent intent = this.activity.getIntent();
        trainingId = intent.getStringExtra("trainingId");

        if (presenter != null && presenter.model != null) {
            LiveModel model = presenter.model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.LIVE_DETAIL_URL).addParam("infoId", trainingId);
            ApiClient.INSTANCE.requestJson(requestModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LiveInfoHandler(model), new LiveInfoErrorHandler(model), Functions.EMPTY_ACTION);
        }
    }

    @Override
    public void showLiveInfo(ObleRaBean dataBean, long userId) {
        Message msg = Message.obtain();
        msg.what = 4000;
        msg.obj = dataBean;
        handler.sendMessage(msg);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                // In portrait back finishes the activity; toggleFullScreen then runs in both
                // cases, so in landscape back only leaves full screen, and its result becomes the
                // new landscape flag.
                if (!this.landscape) {
                    int visibility = tabLayout.getVisibility();
                    this.activity.finish();
                }
                this.landscape = OrientationUtil.toggleFullScreen(this.activity);
                break;
            case R.id.icon_full:
                this.landscape = OrientationUtil.toggleFullScreen(this.activity);
                break;
            case R.id.icon_share:
                // Sharing does nothing until a 4000 message has stored the live info.
                if(liveInfo == null) return;
                if (shareHelper == null) {
                    shareHelper = new SharePopupWindow(activity);
                }
                HashMap params = new HashMap();
                if (liveInfo != null) {
                    params.put("title", liveInfo.getMainTitle());
                    params.put("content", liveInfo.getCourseIntroduction());
                    String url = ApiUrls.baseUrl;
                    url = ApiUrls.GATEWAY + "/gateway/api/app/v2/html/video/video-live.html";
                    // The link is GATEWAY plus the fixed page path and the infoId query, e.g.
                    // trainingId 42 gives …/video-live.html?infoId=42.
                    params.put("url", url + "?infoId=" + trainingId);
                    params.put("image", liveInfo.getLecturerHead());
                    params.put("type", "url");
                    params.put("scene", "0");
                }
                shareHelper.showWithParams(params);
                break;

            // 直接跳转登录页
            case R.id.tv_login:
                CommonUtils.startActivityWithBundle(context, LoginActivity.class, null);
                break;
            case R.id.rl_video_root:
                // 登录提示显示时不切换控制栏
                if (loginLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (controller.getVisibility() == View.VISIBLE) {
                    controller.setVisibility(View.INVISIBLE);
                } else {
                    controller.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 屏幕方向变化时调整布局
        super.onConfigurationChanged(newConfig);
        OrientationUtil.adjustLayoutForOrientation(newConfig, context, 211, videoRootLayout, fullIcon, nameText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown parked on detach restarts at once, without the usual one-second delay.
        if (countdownPaused) {
            countdownPaused = false;
            handler.sendEmptyMessage(4002);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The OR keeps the flag set if the view is detached again before reattaching; removing
        // queued ticks stops the countdown while detached.
        countdownPaused = countdownPaused || handler.hasMessages(4002);
        handler.removeMessages(4002);
        super.onDetachedFromWindow();
    }

    /**
     * Needs liveInfo set. Without login it shows the prompt, hides tabs and locks the pager on
     * page 0; with login it only hides the prompt, leaving tab and pager state to the callers.
     */
    public final void updateView() {
        nameText.setText(liveInfo.getMainTitle());
        ImageUtils.loadImageWithDefault(context, liveInfo.getShareImgUrl(), backgroundImage);
        if (!LoginHelper.isLoggedIn()) {
            loginPending = true;
            loginLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            // 未登录时禁止viewPager滑动
            viewPager.setCurrentItem(0);
            viewPager.setNoScroll(true);
        } else {
            loginLayout.setVisibility(View.GONE);
        }
    }
}
