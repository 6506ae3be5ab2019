/*
 * Full-screen web page container. Static helpers append the cached token to a URL and launch this
 * activity with the result in the "url" extra. onCreate loads that URL into the inherited web
 * view, wires keyboard and event listeners, and advances the audio player when the page is the
 * video player. The web view is destroyed in onDestroy.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.KeyValueStore;
import app.util.MusicFloatWindow;
import app.activity.events.BaseActivity;
import app.activity.events.KeyboardLayoutListener;
import app.activity.events.TokenAppendFunction;
import app.net.StringHelper;

import cn.com.cs.app.R;

import java.util.Locale;
import java.util.Optional;

/**
 * 普通网页容器
 */
public class NoActionBarWebContainer extends BaseActivity {
    public static final String TAG = NoActionBarWebContainer.class.getSimpleName();

    public FrameLayout videoContainer;
    public RelativeLayout emptyLayout;
    public View keyboardSpacer;

    /**
     * Holds the URL taken from the intent, exactly as loaded in onCreate.
     */
    public String currentUrl;

    /**
     * Token appending is delegated here to TokenAppendFunction through Optional.map. An empty or
     * null url launches nothing.
     */
    public static void openUrlWithToken(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        String token = KeyValueStore.cache.decodeString("token", "");
        StringHelper.launchWithExtra(context, NoActionBarWebContainer.class, "url", (String) Optional.of(url).map(new TokenAppendFunction(token)).get());
    }

    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        String token = KeyValueStore.cache.decodeString("token", "");
        String targetUrl = "";
        // Picks the separator by whether a query already exists: "a.html" becomes
        // "a.html?token=T", and "a.html?x=1" becomes "a.html?x=1&token=T".
        if (url.contains("?"))
            targetUrl = String.format(Locale.CHINA, "%s&token=%s", url, token);
        else
            targetUrl = String.format(Locale.CHINA, "%s?token=%s", url, token);
        if (TextUtils.isEmpty(targetUrl)) return;
        StringHelper.launchWithExtra(context, NoActionBarWebContainer.class, "url", targetUrl);
    }

    /**
     * Builds the URL the same way as openUrl, but starts the activity directly so the caller can
     * ask for a new task.
     */
    public static void launchUrl(Context context, String url, boolean newTask) {
        if (TextUtils.isEmpty(url)) return;
        String token = KeyValueStore.cache.decodeString("token", "");
        String targetUrl = "";
        if (url.contains("?"))
            targetUrl = String.format(Locale.CHINA, "%s&token=%s", url, token);
        else
            targetUrl = String.format(Locale.CHINA, "%s?token=%s", url, token);
        if (TextUtils.isEmpty(targetUrl)) return;
        Intent intent = new Intent(context, NoActionBarWebContainer.class);
        // A new task is required when the activity is started from a context that is not an
        // Activity, such as the application context.
        if (newTask) {
            intent.setAction("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", targetUrl);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.no_action_web_container);
        applyStatusBarStyle();
        changeActionBarHeight(findViewById(R.id.ll_root));
        videoContainer = findViewById(R.id.video_view);
        webView = findViewById(R.id.web_container_view);
        KeyValueStore.attachWebView(this, webView, videoContainer);
        // A missing extra becomes an empty string, so loadUrl and the contains check below never
        // see null.
        String url = Optional.ofNullable(getIntent().getStringExtra("url")).orElse("");
        webView.loadUrl(url);
        this.currentUrl = url;
        observeGlobalEvents();

        observeWebEvents(null);
        LinearLayout rootLayout = findViewById(R.id.ll_root);
        this.emptyLayout = findViewById(R.id.rl_empty);
        keyboardSpacer = findViewById(R.id.keyboard_spacer);

        //软键盘显示监听
        final ViewTreeObserver.OnGlobalLayoutListener softKeyboardListener = new KeyboardLayoutListener(this, rootLayout);
        // The listener runs on every layout pass of the root view, which is how soft keyboard
        // changes are noticed.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(softKeyboardListener);
        // Opening the video play page advances the shared audio controller and hides the floating
        // music window.
        if (url.contains("videoplay.html")) {
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            // The video plays alone: a voice is closed without resuming the list it interrupted.
            if (controller.service != null) controller.service.playingFromList = false;
            controller.playNext();
            MusicFloatWindow.INSTANCE.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the web view with the activity releases its resources. The null check covers
        // an onCreate that never reached findViewById.
        if (webView != null) {
            webView.destroy();
        }
    }
}
