/*
 * Writes resolution results into the native CryptoUtils store. For the service's own host, it
 * replaces the DNS server list and ranks addresses by list position. For any other url, it saves
 * the IP list with speeds, TTL, a key built from url, scheme and port, the local IP and a
 * threshold string.
 */
package app.dns.resolve;

import android.content.Context;

import com.wangyin.platform.CryptoUtils;

import java.util.List;

/**
 * IP 缓存更新类
 */
public class IpCacheUpdater {
    //  cryptoUtils
    public CryptoUtils cryptoUtils;
    //  appContext
    public Context context;
    public NetworkUtils ipStore;

    //  刷新IP 缓存
    public IpCacheUpdater(Context context) {
        this.cryptoUtils = CryptoUtils.newInstance(context);
        this.context = context;
        //  初始化缓存类
        this.ipStore = new NetworkUtils(context);
    }

    //  更新缓存
    public void updateCache(String url, List<String> ips, List<Integer> speed, String cacheTime, String threshold) {
        // An empty list writes nothing.
        if (ips.size() == 0) return;

        // Ranks are list positions, so four addresses get 0, 1, 2 and 3. speed, cacheTime and
        // threshold are not used on this path.
        if (url != null && url.contains("httpdns.example")) {
            final int[] peformance = new int[ips.size()];
            final String[] servers = new String[ips.size()];
            for (int i = 0; i < ips.size(); i++) {
                servers[i] = ips.get(i);
                peformance[i] = i;
            }
            final android.location.Location location = ipStore.getLocation();
            final String localIp = ipStore.getLocalIp();
            cryptoUtils.updateServerIp(servers,
                    peformance,
                    localIp, 0L,
                    0L);
            return;
        }

        final String ip = ips.get(0);

        if (url == null || ips == null || ips.size() == 0 || cacheTime == null)
            return;

        final android.location.Location location = ipStore.getLocation();
        final String port = ipStore.getPort(url);
        final String scheme = ipStore.getScheme(url);

        int duration = 0;
        try {
            // A non-numeric TTL is logged and stored as duration 0.
            duration = Integer.parseInt(cacheTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String allIps = ips.get(0);
        final String key = ipStore.buildHostUrl(url, scheme, port);
        final String netName = ipStore.getLocalIp();

        final String[] ipArray = new String[ips.size()];
        final int[] ipSpeed = new int[ips.size()];
        for (int i = 0; i < ips.size(); i++) {
            ipArray[i] = ips.get(i);
            // speed must have at least as many entries as ips.
            ipSpeed[i] = speed.get(i).intValue();
        }
        // allIps holds only the first IP, the smallest speed when called from ResolveThread, while
        // ipArray carries all of them.
        cryptoUtils.saveCachedIp(allIps,
                key,
                netName,
                duration, 0.0D, 0.0D,
                ipArray,
                ipSpeed,
                threshold);
    }
}
