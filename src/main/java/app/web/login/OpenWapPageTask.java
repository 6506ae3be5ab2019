/*
 * Sets the title bar of the fragment's host activity from url, but only when the host is a valid
 * context and url is non-empty and contains neither "http" nor "/". The host is cast to
 * StockWapActivity, so any other host type throws ClassCastException on run.
 */
package app.web.login;

import app.activity.listener.BarTitleRunnable;
import app.prefs.StockUtils2;
import app.util2.AppUtils;

import com.jd.jr.stock.core.activity.StockWapActivity;

import java.util.Objects;

public class OpenWapPageTask implements Runnable {
    public final LoginWebFragment fragment;
    public final String url;

    public OpenWapPageTask(LoginWebFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        if (AppUtils.isContextValid(fragment.host)) {
            StockWapActivity activity = (StockWapActivity) fragment.host;
            String url = this.url;
            Objects.requireNonNull(activity);
            // 仅处理既不是链接也不含路径的参数
            if (!StockUtils2.isEmptyString(url) && url.indexOf("http") <= -1 && url.indexOf("/") <= -1) {
                // The title change is posted to the UI thread, so run may execute on any thread.
                activity.runOnUiThread(new BarTitleRunnable(activity, url));
            }
        }
    }
}
