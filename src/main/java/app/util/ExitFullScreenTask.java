package app.util;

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
        // This relies on EnterFullScreenTask having stored AppConfig.customViewCallback earlier.
        AppConfig.customViewCallback.onCustomViewHidden();
        // 8 is View.GONE, 1 is portrait orientation and 0 is View.VISIBLE. Together they undo each
        // step of EnterFullScreenTask.
        fullScreenContainer.setVisibility(8);
        fullScreenContainer.removeAllViews();
        activity.setRequestedOrientation(1);
        webView.setVisibility(0);
        if (activity instanceof NoActionBarWebContainer) {
            NoActionBarWebContainer container = (NoActionBarWebContainer) activity;
            container.changeActionBarHeight(container.findViewById(R.id.ll_root));
        }
        if (activity instanceof WebContainer) {
            WebContainer webContainer = (WebContainer) activity;
            int i = AppConfig.getStatusBarHeight(webContainer);
            // This restores the status-bar padding and the title bar that EnterFullScreenTask
            // removed.
            webContainer.rootLayout.setPadding(0, i, 0, 0);
            webContainer.titleBar.setVisibility(0);
        }
        activity.applyStatusBarStyle();
    }

    public ExitFullScreenTask(FrameLayout frameLayout, BaseActivity baseActivity, WebView webView) {
        this.fullScreenContainer = frameLayout;
        this.activity = baseActivity;
        this.webView = webView;
    }
}
