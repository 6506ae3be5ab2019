/*
 * Shows the page named by the "url" extra in the inherited webView. onCreate attaches the web view
 * and video container through AppConfig and pushes the title bar below the status bar. It then
 * hands any extras to VipSentimentConsumer, loads the URL, registers global and web event
 * observers, and adds a keyboard layout listener. For video-play URLs it also stops music playback
 * and hides the floating player. onDestroy tears the web view down.
 */
package com.jd.jt2.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.activity.events.BaseActivity;
import app.activity.events.FullWebCloseListener;
import app.activity.events.KeyboardLayoutListener2;
import app.activity.events.VipSentimentConsumer;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.util.AppConfig;
import app.util.MusicFloatWindow;

import cn.com.cs.app.R;

import java.util.Optional;

public class FullWebContainer extends BaseActivity {

    public static final String TAG = FullWebContainer.class.getSimpleName();

    public LinearLayout backButton;
    public RelativeLayout titleBar;
    public RelativeLayout emptyView;
    public View dividerLine;
    public FrameLayout videoContainer;
    public View keyboardSpace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_web_container);
        applyStatusBarStyle();

        LinearLayout rootLayout = findViewById(R.id.ll_root);
        videoContainer = findViewById(R.id.video_view);
        webView = findViewById(R.id.web_container_view);
        titleBar = findViewById(R.id.rl_title);
        dividerLine = findViewById(R.id.view_line);
        RelativeLayout topRoot = findViewById(R.id.rlTopRoot);

        AppConfig.attachWebView(this, webView, videoContainer);
        // 标题栏下移一个状态栏的高度
        int statusBarHeight = AppConfig.getStatusBarHeight(this);
        RelativeLayout.LayoutParams headerLayoutParams =
                (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // Left, right and bottom margins are reset to 0, overwriting any the layout set. Only the
        // top gets the status bar height.
        headerLayoutParams.setMargins(
                0, statusBarHeight, 0, 0);
        titleBar.setLayoutParams(headerLayoutParams);

        backButton = findViewById(R.id.ll_top_back);
        backButton.setOnClickListener(new FullWebCloseListener(this));

        // The consumer runs only when the intent has extras; otherwise nothing is handed on.
        Optional.ofNullable(getIntent().getExtras())
                .ifPresent(new VipSentimentConsumer(this));
        // A missing "url" extra becomes an empty string, which is both loaded and tested for
        // "videoplay.html" below.
        String s = Optional.ofNullable(getIntent().getStringExtra("url"))
                .orElse("");
        webView.loadUrl(s);

        // Observers are registered after loadUrl is called, with null passed to observeWebEvents.
        observeGlobalEvents();
        observeWebEvents(null);
        rootLayout = findViewById(R.id.ll_root);
        emptyView = findViewById(R.id.rl_empty);
        keyboardSpace = findViewById(R.id.keyboard_spacer);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener2(this, rootLayout));

        // Matches anywhere in the URL, query included. PlayerProvider.controller must be a
        // MusicPlayerController, or the cast throws. The video plays alone: a voice is closed
        // without resuming the list it interrupted.
        if (s.contains("videoplay.html")) {
            MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
            // When no service exists, the flag is left alone but playNext still runs.
            if (controller.service != null) controller.service.playingFromList = false;
            controller.playNext();
            // Hides the floating music window so it does not sit over the video.
            MusicFloatWindow.INSTANCE.hide();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView comes from findViewById in onCreate; the null check skips destroy when it was
        // never set.
        if (webView != null) {
            webView.destroy();
        }
    }
}
