// Stand-in for Alibaba networksdk's NetworkStatusHelper (anet.channel, not served): only its network status type is used.
package anet.channel.status;

public class NetworkStatusHelper {
    public enum NetworkStatus { NONE, WIFI, MOBILE }
}
