/*
 * Sets the web container's title text to the given value, which must be a String or null for the
 * cast to pass.
 */
package app.activity.events;

import com.jd.jt2.app.activities.WebContainer;

import java.util.function.Consumer;

public final class WebTitleConsumer implements Consumer {
    public final WebContainer activity;

    public WebTitleConsumer(WebContainer activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        activity.titleText.setText((String) obj);
    }
}
