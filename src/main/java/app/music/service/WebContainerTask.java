/*
 * UI-thread task that passes a title and extra data to a web container page.
 */
package app.music.service;

import android.app.Activity;

import app.activity.events.JsCallbackConsumer;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

import java.util.Optional;

/**
 * Web容器页面更新任务
 */
public final class WebContainerTask implements Runnable {

    public final Activity activity;

    public final String title;

    public final String extra;

    public WebContainerTask(final Activity argActivity, final String argTitle, final String argExtra) {
        this.activity = argActivity;
        this.title = argTitle;
        this.extra = argExtra;
    }

    @Override
    public void run() {
        // The stored activity must be a NoActionBarWebContainer, or the cast throws.
        final NoActionBarWebContainer container = (NoActionBarWebContainer) this.activity;
        final String title = this.title;
        final String data = this.extra;
        // Nothing happens without a web view. Note the consumer receives the extra data before the
        // title.
        Optional.ofNullable(container.webView).ifPresent(new JsCallbackConsumer(container, data, title));
    }
}
