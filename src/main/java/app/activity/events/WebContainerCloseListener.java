/*
 * Click listener that finishes the WebContainer it was created with, closing that page in one
 * step.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.WebContainer;

public final class WebContainerCloseListener implements View.OnClickListener {
    public final WebContainer webContainer;

    public WebContainerCloseListener(WebContainer webContainer) {
        this.webContainer = webContainer;
    }

    @Override
    public final void onClick(View view) {
        webContainer.finish(); // 在点击事件中关闭 WebContainer 页面
    }
}
