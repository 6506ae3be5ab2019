/*
 * Runs the app's main screen: a bottom tab bar that switches between five fragments, plus the
 * screen-wide work done when the app starts and when it exits. onCreate registers two broadcast
 * receivers, builds the fragment list (reusing fragments the FragmentManager restored), shows the
 * saved tab, subscribes to LiveEventBus channels and starts the update check and splash ad load.
 * When the user is logged in, onCreate also sets up push. selectTab is the only place that swaps
 * visible fragments, tab highlight, status bar colour and page logging. currentPosition survives
 * recreation through the saved-instance Bundle. vipTabShown gates the VIP music list sync done in
 * onPause and onRestart.
 */
package com.jd.jt2.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.common.event.ThemeColor;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.main.core.common.receiver.DownloadCompleteReceiver;
import app.main.core.common.receiver.SystemDialogReceiver;
import app.util.AppApi;
import app.util2.AppUtils;
import app.prefs.StockUtils2;
import app.util.BuriedPointLogger;
import app.util.KeyValueStore;
import app.util.LuckyDrawConsumer;
import app.util.MusicFloatWindow;
import app.util.NetworkClient;
import app.util.PushTagManager;
import app.util.ReminderManager;
import app.util.LogErrorConsumer;
import app.push.AliasAckCallback;
import app.ui.adapter.MusicListAdapter;
import app.activity.events.BaseActivity;
import app.activity.events.ErrorLogger;
import app.activity.events.HomeTabObserver;
import app.activity.events.LuckyDrawPopupHandler;
import app.activity.events.PushAliasObserver;
import app.activity.events.SplashCoverLoader;
import app.activity.events.UpdateCheckCallback;
import app.hudong.feed.HuDongFragment;
import app.home.HomeFragment;
import app.ui.stock.StockWebFragment;
import app.home.video.HomeVideoFragment;
import app.home.taurus.DalmeVikFragment;
import app.vip.VipHomeFragment;
import app.web.fragment.WebFragment;
import app.stock.optional.StockOptionalService;
import app.util2.DialogManager;
import app.main.lib.base.tools.dialog.PopupHelper;
import app.util.CommonUtils;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.LuckyDrawResponseBean;
import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.view.DrawableTextView;
import com.jd.jt2.lib.model.CallBack;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.message.PushAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the five bottom tabs. fragments holds them in a fixed order: 0 HomeFragment, 1
 * HomeVideoFragment, 2 DalmeVikFragment, 3 StockWebFragment, 4 VipHomeFragment. Every index used
 * in this class relies on that order.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Cleared and refilled in onCreate, so a recreated activity never holds stale or doubled
     * entries; selectTab, invokeJsCallback and refreshFragments index into it directly.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public DrawableTextView tabNews, tabVideo, tabInfo, tabVip, tabGold;
    public ConstraintLayout vipLayout;
    public DownloadCompleteReceiver downloadReceiver;
    public SystemDialogReceiver closeDialogReceiver;
    /**
     * Set by the first back press and cleared by a Timer 1500 ms later; a second press while it is
     * true runs the full exit path.
     */
    public boolean exitPending = false;
    /**
     * Index of the tab currently shown. selectTab hides fragments.get(currentPosition) before
     * overwriting it, so it must always be a valid index 0 to 4.
     */
    public int currentPosition = 0;
    /**
     * selectTab sets this to true whenever tab 4 is shown, and this class never sets it back to
     * false. Once the VIP tab has been opened, onPause and onRestart keep touching
     * VipHomeFragment.
     */
    public boolean vipTabShown = false;
    public View couponView;
    public ImageView couponIcon;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the code MemberActivity.start uses. With result 102 and a true "refresh"
        // extra, the VIP header info is reloaded; a false or missing extra leaves it as is.
        if (resultCode == 102 && data != null && requestCode == 101) {
            boolean isUpload = data.getBooleanExtra("refresh", false);
            VipHomeFragment vipHomeFragment = VipHomeFragment.getInstance(topActivity);
            if (isUpload) {
                vipHomeFragment.vipPresenter.loadVipInfo();
            }
        }
        //如果进入播放声音详情界面，则跟新当前正在播放数据
        if (102 == requestCode && -1 == resultCode && data != null) {
            int position = data.getIntExtra("vip_music_current_position", 0);
            boolean isPlaying = data.getBooleanExtra("vip_music_is_playing", false);
            VipHomeFragment vipHomeFragment = VipHomeFragment.getInstance(topActivity);
            if (isPlaying) {
                vipHomeFragment.vipMusicAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void finish() {
        // Popups tied to topActivity are dismissed after the activity is marked finishing.
        super.finish();
        PopupHelper.dismissAll(this.topActivity, true);
    }

    @Override
    public void onBackPressed() {
        // First press: show the toast and arm exitPending. The TimerTask runs on the Timer's own
        // thread and resets the flag after 1500 ms. A second press inside that window falls
        // through to teardown, so a press at 800 ms exits and a press at 2000 ms starts over.
        if (!this.exitPending) {
            AppUtils.showToast(this, "再按一次退出程序");
            this.exitPending = true;
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    MainActivity.this.exitPending = false;
                }
            }, 1500);
            return;
        }
        // Assumes PlayerProvider.controller is a MusicPlayerController. stop() can throw
        // IllegalStateException if the player is in a state that does not allow it; catching it
        // lets release() still run. Nulling the field afterwards keeps later code from touching a
        // released player.
        MusicPlayService playService = ((MusicPlayerController) PlayerProvider.controller).service;
        if (playService != null) {
            MediaPlayer mediaPlayer = playService.mediaPlayer;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                playService.mediaPlayer.release();
                playService.mediaPlayer = null;
            }
        }

        // Hides the floating music window so it does not outlive the exit.
        MusicFloatWindow.INSTANCE.hide();

        BuriedPointLogger.lastEvent = "";
        Objects.requireNonNull(AppApplication.instance);

        // Live activities are finished. Entries that are null, destroyed or already finishing are
        // removed instead. The list is then cleared whatever the loop left in it.
        for (Activity activity : AppApplication.activityStack) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.finish();
                continue;
            }
            AppApplication.activityStack.remove(activity);
        }

        AppApplication.activityStack.clear();

        Context context = this.topActivity;

        // Clears WebView storage and deletes the "webcache" folder under the app cache dir. Any
        // exception is only printed, so exit still goes ahead.
        try {
            //清除网页访问留下的缓存
            android.webkit.WebStorage.getInstance().deleteAllData();
            File appCacheDir = new File(context.getCacheDir().getAbsolutePath() + "/webcache");
            CommonUtils.deleteRecursively(appCacheDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops queued PushTagManager work and resets reminders before super.onBackPressed()
        // finishes this activity.
        PushTagManager.handler.removeCallbacksAndMessages(null);
        ReminderManager.reset();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // View ids do not follow tab order: tabDV6 opens index 2 and tabDV4 opens index 3. Both
        // the VIP container clDv5 and its label tabDV5 open index 4.
        switch (v.getId()) {
            case R.id.tabDV1:
                selectTab(0);
                break;
            case R.id.tabDV2:
                selectTab(1);
                break;
            case R.id.tabDV6:
                selectTab(2);
                break;
            case R.id.tabDV4:
                selectTab(3);
                break;
            case R.id.clDv5:
            case R.id.tabDV5:
                selectTab(4);
                break;

            case R.id.ivCoupon: // 抽奖按钮点击
                LuckyDrawActivity.start(this);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isFirstStart(this)) {
            PushAgent.getInstance(this).onAppStart();
        }
        setContentView(R.layout.activity_main);
        // The result of this call is discarded.
        AppUtils.isContextValid(this);
        // The "currentPosition" key matches the one written in onSaveInstanceState; a missing key
        // gives tab 0.
        if (savedInstanceState != null) {
            this.currentPosition = savedInstanceState.getInt("currentPosition", 0);
        }

        BuriedPointLogger.logEvent("Z009-arouse", "唤起APP");
        this.applyStatusBarStyle();
        // Any receiver already held is unregistered before a new one replaces the field, so each
        // instance keeps at most one registration per receiver. onDestroy unregisters both.
        if (this.closeDialogReceiver != null) {
            this.unregisterReceiver(this.closeDialogReceiver);
        }
        IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.closeDialogReceiver = new SystemDialogReceiver();
        this.registerReceiver(this.closeDialogReceiver, closeFilter);
        if (this.downloadReceiver != null) {
            this.unregisterReceiver(this.downloadReceiver);
        }

        IntentFilter downloadFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        this.downloadReceiver = new DownloadCompleteReceiver();
        this.registerReceiver(this.downloadReceiver, downloadFilter);
        this.tabNews = this.findViewById(R.id.tabDV1);
        this.tabVideo = this.findViewById(R.id.tabDV2);
        this.tabInfo = this.findViewById(R.id.tabDV4);
        this.tabVip = this.findViewById(R.id.tabDV5);
        this.tabGold = this.findViewById(R.id.tabDV6);
        this.vipLayout = this.findViewById(R.id.clDv5);
        this.couponView=this.findViewById(R.id.viewCoupon);
        this.couponIcon=this.findViewById(R.id.ivCoupon);
        this.tabNews.setOnClickListener(this);
        this.tabVideo.setOnClickListener(this);
        this.tabInfo.setOnClickListener(this);
        this.tabVip.setOnClickListener(this);
        this.tabGold.setOnClickListener(this);
        this.vipLayout.setOnClickListener(this);
        this.couponIcon.setOnClickListener(this);
        // Emptied before the five add calls below so the list always ends with exactly five
        // entries in the fixed order.
        fragments.clear();

        this.findViewById(R.id.tabll3).setOnClickListener(this);
        // 优先复用已恢复的 Fragment
        HomeFragment homeFragment = (HomeFragment) topActivity.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        fragments.add(homeFragment == null ? new HomeFragment() : homeFragment);
        HomeVideoFragment homeVideoFragment = (HomeVideoFragment) topActivity.getSupportFragmentManager().findFragmentByTag(HomeVideoFragment.TAG);
        fragments.add(homeVideoFragment == null ? new HomeVideoFragment() : homeVideoFragment);
        DalmeVikFragment dalmeVikFragment = (DalmeVikFragment) topActivity.getSupportFragmentManager().findFragmentByTag(DalmeVikFragment.TAG);
        fragments.add(dalmeVikFragment == null ? new DalmeVikFragment() : dalmeVikFragment);
        // Reused or new, the stock fragment always gets fresh arguments with an empty "fromWhere"
        // and the same page name.
        Fragment stockFragment = (StockWebFragment) topActivity.getSupportFragmentManager().findFragmentByTag(StockWebFragment.TAG);
        if (stockFragment == null) {
            stockFragment = new StockWebFragment("", topActivity, "行情");
        }
        Bundle stockArgs = new Bundle();
        stockArgs.putString("fromWhere", "");
        stockArgs.putString("pageName", "行情");
        stockFragment.setArguments(stockArgs);
        fragments.add(stockFragment);

        // Uses the same VipHomeFragment.getInstance(topActivity) instance that onActivityResult,
        // onPause and onRestart use.
        fragments.add(VipHomeFragment.getInstance(topActivity));

        // On this first call currentPosition equals the index, so the same fragment is hidden then
        // shown. For indexes below 3 the reselect branch in selectTab also runs; for example, a
        // fresh start with 0 adds HomeFragment and calls refreshCurrentFragment().
        this.selectTab(currentPosition);
        // HomeTabObserver and PushAliasObserver are bound to this activity's lifecycle, so
        // LiveEventBus stops delivering once it is destroyed.
        LiveEventBus.get("MainActivity", EventData.class).observe(this, new HomeTabObserver(this));

        LiveEventBus.get("MainSetAlias", EventData.class)
                .observe(this, new PushAliasObserver(this));

        AppApi.checkAppUpdate(false, new UpdateCheckCallback(this));

        AppApi.loadSplashAd(new SplashCoverLoader(this), ErrorLogger.INSTANCE);

        //注册服务
        StockUtils2.jumpService = new StockOptionalService();


        //如果已经登录了,注册推送
        if (AppApplication.instance.isLoggedIn() && !TextUtils.isEmpty(AppApplication.instance.getUserBean().phone)) {
            // Only when logged in with a non-empty phone. The phone is set as the push alias, push
            // tags are requested, reminders are reset then reloaded, and the device token is
            // uploaded.
            BaseActivity context = this.topActivity;
            String phone = AppApplication.instance.getUserBean().phone;
            PushAgent.getInstance(context).addAlias(phone, "zzbpro", AliasAckCallback.INSTANCE);
            PushTagManager.sendRequest();
            ReminderManager.reset();
            ReminderManager.refreshReminders();
            AppApi.uploadDeviceToken();
        }

    }


    @Override
    public void onDestroy() {
        // Unregisters the receivers registered in onCreate and dismisses any dialog DialogManager
        // holds for topActivity.
        super.onDestroy();
        if (this.closeDialogReceiver != null) {
            this.unregisterReceiver(this.closeDialogReceiver);
        }

        if (this.downloadReceiver != null) {
            this.unregisterReceiver(this.downloadReceiver);
        }

        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.dismissDialog(this.topActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the VIP list's voice selection when leaving the screen, once the VIP tab has been
        // opened.
        if (vipTabShown) {
            VipHomeFragment vipHomeFragment = VipHomeFragment.getInstance(topActivity);
            vipHomeFragment.clearVoiceSelection();
        }
    }

    /**
     * 第一次启动不会调用
     */
    @Override
    public void onRestart() {
        // Syncs the VIP list's playingSong with the player when the user comes back. No current
        // music or no voiceId: nothing changes. Player stopped: playingSong is set to null and the
        // list redrawn. Playing while the adapter has no song, no id or a different voiceId: the
        // adapter takes the player's current music. Playing with the same voiceId: nothing
        // changes.
        super.onRestart();
        if (!vipTabShown) {
            return;
        }
        VipHomeFragment vipHomeFragment = VipHomeFragment.getInstance(topActivity);
        MusicPlayerController instance = ((MusicPlayerController) PlayerProvider.controller);

        if (instance.getCurrentMusic() == null
                ||
                instance.getCurrentMusic().getVoiceId() == null
        ) {
            return;
        } else {
            //判断底部音乐播放器是否在播放
            boolean isPlaying = instance.isPlaying();
            if (!isPlaying) {
                MusicListAdapter adapter = vipHomeFragment.vipMusicAdapter;
                adapter.playingSong = null;
                adapter.notifyDataSetChanged();
                return;
            }else {
               //判断底部音乐播放器和当前列表播放歌曲是否一致
                MusicDetailDataBean playingSong = vipHomeFragment.vipMusicAdapter.playingSong;
                if (playingSong==null ||playingSong.getVoiceId()==null){
                    if (vipHomeFragment.vipMusicAdapter != null) {
                        vipHomeFragment.vipMusicAdapter.playingSong = instance.getCurrentMusic();
                        vipHomeFragment.vipMusicAdapter.notifyDataSetChanged();
                    }
                }else if (!instance.getCurrentMusic().getVoiceId().equals(vipHomeFragment.vipMusicAdapter.playingSong.getVoiceId())){
                    if (vipHomeFragment.vipMusicAdapter != null) {
                        vipHomeFragment.vipMusicAdapter.playingSong = instance.getCurrentMusic();
                        vipHomeFragment.vipMusicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared ApiUrls retry counter every time this screen returns to the
        // foreground.
        ApiUrls.retryCount = 0;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by onCreate so the same tab reopens after recreation.
        outState.putInt("currentPosition", this.currentPosition);
    }

    @Override
    public void observeGlobalEvents() {
        LiveEventBus.get("MainActivity", EventData.class)
                .observe(this, new HomeTabObserver(this));
        LiveEventBus.get("MainSetAlias", EventData.class)
                .observe(this, new PushAliasObserver(this));
    }


    /**
     * Switches to tabIndex, then answers a web callback on that tab. The cast requires
     * fragments.get(tabIndex) to be a WebFragment, so a non-WebFragment tab throws
     * ClassCastException. An empty callbackId or a null webView sends nothing.
     */
    public void invokeJsCallback(int tabIndex, String callbackId, String args) {
        this.selectTab(tabIndex);

        if (AppUtils.isEmptyStr(callbackId)) return;
        WebFragment fragment = ((WebFragment) fragments.get(tabIndex));
        if (fragment.webView != null) {
            // Wraps args as a successful CALLBACK_JS result addressed to callbackId.
            EventData event = EventData.instance(NativeCommand.CALLBACK_JS, CallBack.Builder.init(callbackId).success(args));
            CommonUtils.sendEventToWeb(fragment.webView, event);
        }
    }


    /**
     * Each recognised value resets two tabs by refresh or scroll-to-top. "video" resets 0 and 2,
     * "info" resets 1 and 2, and "taurus" resets 0 and 1. Any other value does nothing, and each
     * instanceof check skips a slot holding another type.
     */
    public void refreshFragments(String param) {
        if ("video".equals(param)) {
            Fragment homeFragment = this.fragments.get(0);
            if (homeFragment instanceof HomeFragment) {
                ((HomeFragment) homeFragment).refreshCurrentFragment();
            }

            Fragment takeoverFragment = this.fragments.get(2);
            if (takeoverFragment instanceof DalmeVikFragment) {
                ((DalmeVikFragment) takeoverFragment).scrollToTop();
            }
        } else if ("info".equals(param)) {
            Fragment videoFragment = this.fragments.get(1);
            if (videoFragment instanceof HomeVideoFragment) {
                ((HomeVideoFragment) videoFragment).scrollCurrentToTop();
            }

            Fragment takeoverFragmentx = this.fragments.get(2);
            if (takeoverFragmentx instanceof DalmeVikFragment) {
                ((DalmeVikFragment) takeoverFragmentx).scrollToTop();
            }
        } else if ("taurus".equals(param)) {
            Fragment infoFragmentx = this.fragments.get(0);
            if (infoFragmentx instanceof HomeFragment) {
                ((HomeFragment) infoFragmentx).refreshCurrentFragment();
            }

            Fragment videoFragmentx = this.fragments.get(1);
            if (videoFragmentx instanceof HomeVideoFragment) {
                ((HomeVideoFragment) videoFragmentx).scrollCurrentToTop();
            }
        }
    }

    /**
     * 加载抽奖按钮
     */
    public final void loadLuckyDraw() {
        // Requests ApiUrls.luckyDrawUrl. The result goes to a LuckyDrawConsumer wrapping the popup
        // handler, and failures are logged by LogErrorConsumer.INSTANCE.
        LuckyDrawPopupHandler handler = new LuckyDrawPopupHandler(this);
        Class<LuckyDrawResponseBean> beanClass = LuckyDrawResponseBean.class;
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the result to the popup handler on the UI thread. Functions.EMPTY_ACTION makes
        // completion a no-op.
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.luckyDrawUrl);

        // 创建异步请求
        StringHelper.queryWithMapper(beanClass, NetworkClient.INSTANCE, model, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new LuckyDrawConsumer(handler), LogErrorConsumer.INSTANCE, Functions.EMPTY_ACTION
                );


    }

    /**
     * The fragment is added under its class simple name the first time only. Then the old tab is
     * hidden and the new one shown. commitAllowingStateLoss lets this run after state has been
     * saved without throwing.
     */
    public final void selectTab(int index) {
        androidx.fragment.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.fragment, fragments.get(index), fragments.get(index).getClass().getSimpleName());
        }

        transaction.hide(fragments.get(this.currentPosition));
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();
        // All tab views are cleared first, so exactly the one matched below ends up selected (both
        // VIP views for index 4).
        this.tabNews.setSelected(false);
        this.tabVideo.setSelected(false);
        this.tabInfo.setSelected(false);
        this.tabVip.setSelected(false);
        this.tabGold.setSelected(false);
        this.vipLayout.setSelected(false);

        // Without full screen the status bar goes to BLACK
        // mode, and the VIP branch below switches it to WHITE afterwards, so that order must stay.
        if (KeyValueStore.isFullScreen(this)) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            KeyValueStore.setStatusBarColor(this, ThemeColor.BLACK);
        }
        // For the video tab, the fragment is looked up by HomeVideoFragment.TAG and a new one is
        // built if none is found. loadFunBars() is called only when funBars is not empty.
        if (index == 1) {
            HomeVideoFragment videoFragment = (HomeVideoFragment) this.topActivity.getSupportFragmentManager().findFragmentByTag(HomeVideoFragment.TAG);
            if (videoFragment == null) {
                videoFragment = new HomeVideoFragment();
            }
            if (!AppUtils.isEmptyList(videoFragment.funBars)) {
                videoFragment.loadFunBars();
            }
        }


        // Reselecting the tab already shown refreshes it, for indexes 0 to 2 only. Tabs 3 and 4 do
        // nothing on reselect. HuDongFragment is reset by scrolling its layout to (0, 0) when that
        // layout exists.
        if (this.currentPosition == index && this.currentPosition < 3) {
            //点击当前位置,执行刷新
            Fragment fragment = this.fragments.get(this.currentPosition);
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).refreshCurrentFragment();
            } else if (fragment instanceof HuDongFragment) {
                ConsecutiveScrollerLayout scrollLayout = ((HuDongFragment) fragment).scrollLayout;
                if (scrollLayout != null) {
                    scrollLayout.scrollTo(0, 0);
                }
            } else if (fragment instanceof HomeVideoFragment) {
                ((HomeVideoFragment) fragment).scrollCurrentToTop();

            } else if (fragment instanceof DalmeVikFragment) {
                ((DalmeVikFragment) fragment).scrollToTop();
            }
        }
        // Each index 0 to 4 overwrites this pair with its own page id and name for the log call
        // below. The defaults are the same as index 1.
        String pageId = "Z003";
        String pageName = "视频-主页";
        if (index == 0) {
            pageId = "Z001";
            pageName = "资讯-主页";
            this.tabNews.setSelected(true);
        } else if (index == 1) {
            pageId = "Z003";
            pageName = "视频-主页";
            this.tabVideo.setSelected(true);
        } else if (index == 2) {
            pageId = "Z006";
            pageName = "金牛奖-主页";
            this.tabGold.setSelected(true);
        } else if (index == 3) {
            pageId = "Z004";
            pageName = "行情-主页";
            this.tabInfo.setSelected(true);
        } else if (index == 4) {
            pageId = "Z005";
            pageName = "VIP-主页";
            this.tabVip.setSelected(true);
            this.vipLayout.setSelected(true);
            // Runs after the BLACK/full-screen choice above, so the VIP tab always ends with a
            // white status bar.
            KeyValueStore.setStatusBarColor(this, ThemeColor.WHITE);
        }

        // Updated only now, because the hide above needed the previous index.
        this.currentPosition = index;
        BuriedPointLogger.logEvent(pageId, pageName);
        if (currentPosition == 4) {
            vipTabShown = true;

        }
    }


}
