/*
 * Restyles a FullWebContainer when it receives a Bundle whose type is vip_sentiment: the status
 * bar turns white, the divider line is hidden and the title bar becomes transparent. Any other
 * type leaves the screen unchanged.
 */
package app.activity.events;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.common.event.ThemeColor;
import app.util.KeyValueStore;

import com.jd.jt2.app.activities.FullWebContainer;

import java.util.function.Consumer;

public final class VipSentimentConsumer implements Consumer {
    public final FullWebContainer container;

    public VipSentimentConsumer(final FullWebContainer container) {
        this.container = container;
    }

    @Override
    public final void accept(Object o) {
        if ("vip_sentiment".equals(((Bundle) o).getString("type"))) {
            final var self = container;
            KeyValueStore.setStatusBarColor(self, ThemeColor.WHITE);
            self.dividerLine.setVisibility(View.GONE);
            self.titleBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
