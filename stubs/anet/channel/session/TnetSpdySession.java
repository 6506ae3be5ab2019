// Stand-in for Alibaba networksdk's TnetSpdySession (anet.channel, not served): the network SDK is not available here, so connect() fails at once and tells the callbacks registered for that event.
package anet.channel.session;

import android.content.Context;

import anet.channel.entity.EventCb;

import java.util.LinkedHashMap;
import java.util.Map;

public class TnetSpdySession {
    public static class Statistic {
        public boolean isCommitted;
    }

    public final anet.channel.entity.a p;
    public final Statistic q = new Statistic();
    private final Map<EventCb, Integer> callbacks = new LinkedHashMap<>();

    public TnetSpdySession(Context context, anet.channel.entity.a connInfo) {
        this.p = connInfo;
    }

    public void registerEventcb(int eventMask, EventCb callback) {
        callbacks.put(callback, eventMask);
    }

    public void connect() {
        for (Map.Entry<EventCb, Integer> e : callbacks.entrySet()) {
            if ((e.getValue() & EventCb.CONNECT_FAILED) != 0) e.getKey().onEvent(this, EventCb.CONNECT_FAILED, null);
        }
    }
}
