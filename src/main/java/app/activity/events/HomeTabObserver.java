/*
 * Reacts to CUSTOM event-bus events by switching the main activity's bottom tab according to the
 * "type" and "name" entries of the payload map; other event kinds do nothing.
 */
package app.activity.events;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.lib.model.EventData;

import java.util.Map;

public final class HomeTabObserver implements Observer {
    public final MainActivity activity;

    public HomeTabObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            // Only CUSTOM events are read as a map here, and both entries are cast to String.
            final Map map = (Map) data.data;
            String type = (String) map.get("type");
            String name = (String) map.get("name");
            if ("home".equals(type)) {
                // Example: type "home" with name "hudong" selects tab 0, while "mine" or "video"
                // select tab 3; any other name or type leaves the tab unchanged.
                if ("hudong".equals(name)) {
                    activity.selectTab(0);
                } else if ("mine".equals(name) || "video".equals(name)) {
                    activity.selectTab(3);
                }
            }
        }
    }
}
