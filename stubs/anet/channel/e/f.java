// Stand-in for Alibaba networksdk's HTTP/3 probe callback (obfuscated anet.channel.e.f, not served): records whether the strategy connected.
package anet.channel.e;

import anet.channel.entity.EventCb;
import anet.channel.strategy.IConnStrategy;

public class f implements EventCb {
    public final e a;
    public final IConnStrategy b;

    public f(e task, IConnStrategy strategy) {
        this.a = task;
        this.b = strategy;
    }

    @Override
    public void onEvent(Object session, int eventType, Object event) {
        anet.channel.e.a.RESULTS.put(b, eventType == CONNECTED);
    }
}
