/*
 * Opens one session over the first strategy in the list it is given. run builds a connection
 * entity from an https URL, a name made of "Http3Detect" plus the next counter value, and a value
 * derived from that strategy. It then registers a callback for event 257 that holds this runnable
 * and the strategy, marks the session's q as committed, and connects.
 */
package anet.channel.e;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.session.TnetSpdySession;
import anet.channel.status.NetworkStatusHelper;
import anet.channel.strategy.IConnStrategy;

import app.net.StringHelper;

import java.util.List;

public class e implements Runnable {
    public final List a_4;
    public final NetworkStatusHelper.NetworkStatus b;

    public e(List list, NetworkStatusHelper.NetworkStatus status) {
        this.a_4 = list;
        this.b = status;
    }

    @Override
    public void run() {
        // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
        IConnStrategy connStrategy_New = (IConnStrategy) this.a_4.get(0);
        anet.channel.entity.a connEntity = new anet.channel.entity.a(
                StringHelper.startBuilder("https://").append(a.c()).toString(),
                StringHelper.startBuilder("Http3Detect").append(a.e().getAndIncrement()).toString(),
                a.a(connStrategy_New));
        TnetSpdySession session = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), connEntity);
        session.registerEventcb(257, new f(this, connStrategy_New));
        session.q.isCommitted = true;
        session.connect();
    }
}
