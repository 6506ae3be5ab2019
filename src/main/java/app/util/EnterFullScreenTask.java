/*
 * Switches a web page into full-screen video. It turns the activity to landscape, hides the
 * WebView and shows the custom view in the container. The callback goes into
 * AppConfig.customViewCallback, where ExitFullScreenTask reads it to undo these steps, so this
 * task must run before that one.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.com.cs.app.R;

import app.activity.events.BaseActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.WebContainer;

/**
 * 进入全屏
 * */
public final class EnterFullScreenTask implements Runnable {
    public final BaseActivity activity;
    public final WebChromeClient.CustomViewCallback callback;
    public final WebView webView;
    public final FrameLayout container;
    public final View view;

    @Override
    public final void run() {
        Activity activity = this.activity;
        WebChromeClient.CustomViewCallback callback = this.callback;
        WebView webView = this.webView;
        FrameLayout container = this.container;
        View view = this.view;
        // 0 is Android's landscape orientation constant.
        activity.setRequestedOrientation(0);
        // Kept in a static field because the exit task is a separate object and can get the
        // callback only from here.
        AppConfig.customViewCallback = callback;
        // The WebView hides while the custom view fills the container.
        webView.setVisibility(View.GONE);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        // The two instanceof checks are independent: an activity matching both gets both changes,
        // and one matching neither keeps its padding and title bar.
        if (activity instanceof NoActionBarWebContainer) {
            NoActionBarWebContainer noActionBarContainer = (NoActionBarWebContainer) activity;
            noActionBarContainer.findViewById(R.id.ll_root).setPadding(0, 0, 0, 0);
        }
        if (activity instanceof WebContainer) {
            WebContainer webContainer = (WebContainer) activity;
            webContainer.rootLayout.setPadding(0, 0, 0, 0);
            webContainer.titleBar.setVisibility(View.GONE);
        }
        activity.getWindow().setNavigationBarColor(-16777216);
    }

    public EnterFullScreenTask(BaseActivity baseActivity, WebChromeClient.CustomViewCallback customViewCallback, WebView webView, FrameLayout frameLayout, View view) {
        this.activity = baseActivity;
        this.callback = customViewCallback;
        this.webView = webView;
        this.container = frameLayout;
        this.view = view;
    }
}
