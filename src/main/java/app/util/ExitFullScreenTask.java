/*
 * Leaves full-screen video. It tells the page through the stored callback that the custom view is
 * hidden, empties and hides the container, and restores portrait, the WebView, padding and status
 * bar style. It depends on EnterFullScreenTask having set AppConfig.customViewCallback first.
 */
package app.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.com.cs.app.R;

import app.activity.events.BaseActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.WebContainer;

/** 退出全屏 */
public final class ExitFullScreenTask implements Runnable {

    public final FrameLayout fullScreenContainer;
    public final BaseActivity activity;
    public final WebView webView;

    @Override
    public final void run() {
        FrameLayout fullScreenContainer = this.fullScreenContainer;
        BaseActivity activity = this.activity;
        WebView webView = this.webView;
        // If no enter task ran, customViewCallback is null and this throws NullPointerException
        // before any view changes.
        AppConfig.customViewCallback.onCustomViewHidden();
        // 1 is portrait orientation. Together these undo each step of EnterFullScreenTask.
        fullScreenContainer.setVisibility(View.GONE);
        fullScreenContainer.removeAllViews();
        activity.setRequestedOrientation(1);
        webView.setVisibility(View.VISIBLE);
        if (activity instanceof NoActionBarWebContainer) {
            NoActionBarWebContainer container = (NoActionBarWebContainer) activity;
            container.changeActionBarHeight(container.findViewById(R.id.ll_root));
        }
        if (activity instanceof WebContainer) {
            WebContainer webContainer = (WebContainer) activity;
            // Top padding of the status bar height puts back what EnterFullScreenTask set to zero.
            int i = AppConfig.getStatusBarHeight(webContainer);
            webContainer.rootLayout.setPadding(0, i, 0, 0);
            webContainer.titleBar.setVisibility(View.VISIBLE);
        }
        // Runs after the layout changes so the status bar style applies to the restored layout.
        activity.applyStatusBarStyle();
    }

    public ExitFullScreenTask(FrameLayout frameLayout, BaseActivity baseActivity, WebView webView) {
        this.fullScreenContainer = frameLayout;
        this.activity = baseActivity;
        this.webView = webView;
    }
}
