/*
 * Floating music mini-player shown over other apps through WindowManager and shared as one
 * INSTANCE. createWindow inflates and adds the overlay once, hidden; show creates it on demand and
 * makes it visible only while the PlayerProvider controller is playing, refreshing title, cover
 * and progress via updateContent. toggleExpanded switches between a 66dp collapsed and a 166dp
 * expanded state, which also starts or stops the album animation, and a delayed message to handler
 * starts that animation after each refresh. Clicks close the window, toggle expansion and
 * playback, or open a music page on the top activity.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.lib.widget.CircularProgressView;
import com.jd.jt2.lib.widget.IconFontTextView;

import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerController;
import app.music.service.PlayerProvider;
import app.vip.VipHomeFragment;

@SuppressLint("HandlerLeak")
public class MusicFloatWindow
        implements View.OnClickListener {
    public static final MusicFloatWindow INSTANCE = new MusicFloatWindow();
    public static final String TAG = MusicFloatWindow.class.getSimpleName();
    public ImageView playIcon;
    public CircularProgressView progressView;
    public Context context;
    /**
     * Current width in dp of albumBackground: 66 when collapsed, 166 when expanded; toggleExpanded
     * flips it and show uses it to collapse.
     */
    public int widthDp;
    public Group contentGroup;
    public TextView titleView;
    public IconFontTextView closeIcon;
    public Animation imageAnimation;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View rootView;
    public ImageView albumImage;
    public ImageView albumBackground;
    /**
     * Set by hideTemporarily to record that the window was visible when it was hidden.
     */
    public boolean hidden;

    public void hide() {
        // hide does nothing before createWindow has built the view; otherwise it clears the
        // progress view's running flag set by updateContent, redraws it and hides the overlay.
        if (rootView == null) {
            return;
        }
        progressView.isRunning = false;
        progressView.invalidate();
        rootView.setVisibility(View.GONE);
    }

    public void hideTemporarily() {
        View view = rootView;
        // Acts only when the overlay is currently visible, leaving hidden untouched otherwise.
        if (view != null
                && view.getVisibility() == View.VISIBLE) {
            hidden = true;
            rootView.setVisibility(View.GONE);
        }
    }

    public void createWindow() {
        // The window manager and context are refreshed on every call, but the view is built only
        // once because of the rootView check below.
        windowManager = (WindowManager) (context = AppApplication.appContext).getSystemService(Context.WINDOW_SERVICE);
        if (rootView != null) {
            return;
        }
        rootView = new View(context);
        rootView = View.inflate(context, R.layout.music_window, null);
        layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps;
        // older releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        WindowManager.LayoutParams lp = layoutParams;
        lp.flags = 40;
        lp.gravity = 8388693;
        lp.format = PixelFormat.TRANSLUCENT;
        // Sizes and the y offset are converted from dp, so the overlay keeps the same physical
        // size across screen densities.
        lp.width = CommonUtils.dp2px(context, 166.0F);
        layoutParams.height = CommonUtils.dp2px(context, 76.0F);
        layoutParams.y = CommonUtils.dp2px(context, 82.0F);
        windowManager.addView(rootView, layoutParams);
        // Starts in the collapsed state, matching the home_live play icon loaded below.
        widthDp = 66;
        progressView = rootView.findViewById(R.id.iv_circle);
        ConstraintLayout cl_music_root = rootView.findViewById(R.id.cl_music_root);
        albumImage = rootView.findViewById(R.id.iv_img);
        albumBackground = rootView.findViewById(R.id.ivImgBg);
        contentGroup = rootView.findViewById(R.id.group);
        titleView = rootView.findViewById(R.id.tvTitle);
        closeIcon = rootView.findViewById(R.id.iconClose);
        playIcon = rootView.findViewById(R.id.iv_play);
        ImageUtils.loadImageSimple(context, R.drawable.home_live, playIcon);
        albumImage.setOnClickListener(this);
        titleView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        progressView.setProgress(0);
        // A linear interpolator makes the album animation run at constant speed instead of easing
        // in and out.
        imageAnimation = AnimationUtils.loadAnimation(context, R.anim.anima_music_window_bg);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        imageAnimation.setInterpolator(linearInterpolator);
        // The overlay is attached but left hidden; show alone decides when it becomes visible.
        rootView.setVisibility(View.GONE);
    }

    public void show() {
        if (rootView == null) {
            createWindow();
        }
        // Showing cancels any pending hide recorded in the static flag.
        if (pendingHide) {
            pendingHide = false;
        }
        // Visibility follows playback: while playing and already visible nothing is refreshed, and
        // a paused or stopped player hides the overlay.
        if (((MusicPlayerController) PlayerProvider.controller).isPlaying()) {
            if (rootView.getVisibility() == View.VISIBLE) {
                return;
            }
            updateContent();
            rootView.setVisibility(View.VISIBLE);
            // If the window was left expanded, toggleExpanded(false) collapses it to 66dp without
            // touching playback.
            if (widthDp == 166) {
                toggleExpanded(false);
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    public final void updateContent() {
        PlayerController playerConnector = PlayerProvider.controller;
        String coverUrl = ((MusicPlayerController) playerConnector).getCoverUrl();
        MusicPlayService service = ((MusicPlayerController) playerConnector).service;
        String name;
        // The live name is used only while playing a known URL; otherwise the title comes from the
        // voice list at the cached index, which must be in range.
        if (service.isPlaying() && service.currentUrl != null) {
            name = service.currentVoiceName;
        } else {
            name = service.voiceList.get(service.cachedVoiceIndex).getTitle();
        }
        titleView.setText(name);
        // Cover choice: an empty URL gives the default background, the literal "topic" gives the
        // topic drawable, and anything else is loaded as an image URL.
        if (CommonUtils.isEmptyStr(coverUrl)) {
            ImageUtils.loadImage(context, R.mipmap.music_default_info_bg, albumImage);
        } else if (coverUrl.equals("topic")) {
            ImageUtils.loadImage(context, R.drawable.topic_default, albumImage);
        } else {
            ImageUtils.loadImage(context, coverUrl, albumImage);
        }
        // The progress view is reset to zero before the new duration is set, then marked running;
        // the duration is divided by 1000, so 245000 becomes 245.
        progressView.isRunning = false;
        progressView.elapsedTime = 0L;
        progressView.progress = 0;
        progressView.invalidate();
        progressView.setDuration(((MusicPlayerController) playerConnector).getDuration() / 1000L);
        progressView.isRunning = true;
        // Message 1 is sent to the progress view's handler only after isRunning is set, so the
        // handler sees the running state.
        Message msg = progressView.progressHandler.obtainMessage(1);
        progressView.progressHandler.sendMessage(msg);
        // Message 130 reaches handler after 600ms, which then starts the album animation.
        Message message = Message.obtain();
        message.what = 130;
        handler.sendMessageDelayed(message, 600L);
    }

    public final void toggleExpanded(boolean isToggleIcon) {
        // Toggles by current width: 166 collapses to 66, hiding the text group, showing home_live
        // and starting the album animation; any other width expands to 166, showing the text, the
        // white play icon and stopping the animation.
        if (widthDp == 166) {
            widthDp = 66;
            contentGroup.setVisibility(View.GONE);
            ImageUtils.loadImageSimple(context, R.drawable.home_live, playIcon);
            Animation imageAnim = imageAnimation;
            if (imageAnim != null) {
                albumImage.startAnimation(imageAnim);
            }
        } else {
            widthDp = 166;
            contentGroup.setVisibility(View.VISIBLE);
            ImageUtils.loadImageSimple(context, R.mipmap.music_play_white, playIcon);
            Animation imageAnim = imageAnimation;
            if (imageAnim != null) {
                albumImage.clearAnimation();
            }
        }
        // Only a tap passes true, so playback flips too; show passes false to change the layout
        // alone.
        if (isToggleIcon) {
            ((MusicPlayerController) PlayerProvider.controller).togglePlayPause();
        }
        // Only the album background's width changes; its layout params must be ConstraintLayout
        // params or the cast throws.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) albumBackground.getLayoutParams();
        lp.width = CommonUtils.dp2px(context, widthDp);
        albumBackground.setLayoutParams(lp);
    }

    /**
     * Handler bound to the looper of the thread that creates INSTANCE; what 130 starts the album
     * animation and 131 clears it, each only when createWindow has loaded the animation.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 130:
                    Animation anim = imageAnimation;
                    if (anim != null) {
                        albumImage.startAnimation(anim);
                        break;
                    }
                    break;
                case 131:
                    if (imageAnimation != null) {
                        albumImage.clearAnimation();
                    }
                    break;
            }
        }
    };

    /**
     * Static flag that show clears whenever it runs.
     */
    public static boolean pendingHide = false;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close hides the overlay and, if the top activity is MainActivity with its VIP tab
            // shown, clears the voice selection in VipHomeFragment.
            case R.id.iconClose:
                hide();
                Activity activity = AppApplication.getTopActivity();
                if (activity == null) {
                    return;
                }
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    if (mainActivity.vipTabShown) {
                        VipHomeFragment.getInstance(mainActivity.topActivity).clearVoiceSelection();
                    }
                }
                break;
            case R.id.iv_img:
                // With an overlay present a tap toggles both expansion and playback; without one
                // it only toggles playback.
                if (rootView != null) {
                    toggleExpanded(true);
                } else {
                    ((MusicPlayerController) PlayerProvider.controller).togglePlayPause();
                }
                break;
            case R.id.tvTitle:
                Activity topActivity = AppApplication.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                // A title tap opens the info page when the controller has a voice URL and the
                // detail page otherwise; posting runs it after the click handling returns.
                if (((MusicPlayerController) PlayerProvider.controller).hasVoiceUrl()) {
                    new Handler().post(new OpenInfoMusicRunnable(topActivity));
                } else {
                    new Handler().post(new OpenMusicDetailRunnable(topActivity));
                }
                break;
        }
    }
}
