// Stand-in for Alibaba networksdk's IConnStrategy (anet.channel, not served): one way to reach a host.
package anet.channel.strategy;

public interface IConnStrategy {
    String getIp();

    int getPort();
}
