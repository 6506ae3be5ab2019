// Stand-in for Alibaba networksdk's session event callback (anet.channel, not served).
package anet.channel.entity;

public interface EventCb {
    int CONNECTED = 1;
    int CONNECT_FAILED = 256;

    void onEvent(Object session, int eventType, Object event);
}
