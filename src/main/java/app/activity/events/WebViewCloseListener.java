/*
 * Click listener that finishes the WebViewActivity it was created with, closing that page in one
 * step.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.WebViewActivity;

public final class WebViewCloseListener implements View.OnClickListener {
    public final WebViewActivity webViewActivity;

    public WebViewCloseListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        webViewActivity.finish(); // 在点击事件中关闭 WebViewActivity 页面
    }
}
