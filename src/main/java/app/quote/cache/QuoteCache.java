/*
 * Resolves a host name to a cached address through the HTTP DNS manager and returns null whenever
 * no usable address is found. A cache lookup keyed by host, local IP and client version yields a
 * five-character status followed by an address list. Status "00000" records a hit and returns the
 * first address. Any other status records a miss, reports a complete record when the network
 * allows, and queues the host for a fresh lookup. The manager must be set first, and its
 * defaultIps list is read and changed under the manager's write lock.
 */
package app.quote.cache;

import app.dns.resolve.DnsRecord;
import app.dns.resolve.HttpDnsManager;
import app.dns.resolve.HttpDnsReporter;
import app.dns.resolve.IpUtils;
import app.dns.resolve.RetryCallback;
import app.dns.sdk.DnsSdk;
import app.security.SecurityUtils;

import java.util.ArrayList;
import java.util.Objects;

public class QuoteCache {

    public static volatile QuoteCache instance;
    public HttpDnsManager httpDnsManager;

    public static QuoteCache getInstance() {
        if (instance == null) {
            synchronized (QuoteCache.class) {
                if (instance == null) {
                    instance = new QuoteCache();
                }
            }
        }
        return instance;
    }


    public String resolveHost (String host) {
        // With no manager nothing can be looked up, so the method returns null before the SDK is
        // touched.
        if (httpDnsManager == null) return null;

        DnsSdk.getInstance().init(null);

        // The setting defaults to "11111010". Its second character is the HTTP DNS switch, so a
        // "0" there disables resolution, and values shorter than four characters skip the check.
        String func_list = SecurityUtils.getString2(httpDnsManager.context, "func_list", "11111010");
        if (func_list != null && func_list.length() >= 4) {
            String http2dns = func_list.substring(1, 2);
            if (http2dns != null && http2dns.equals("0")) {
                return null;//http dns 关闭
            }
        }
        try {
            String strHost = host;
            if (host != null) {
                // Lower-casing the host makes the cache key case-insensitive, so "Example.COM" and
                // "example.com" share one entry.
                strHost = host.toLowerCase();
            }
            String clientVersion = httpDnsManager.ipStore.getClientVersion(strHost);
            String strLng = httpDnsManager.ipStore.getLocalIp();
            httpDnsManager.ipStore.refresh();

            String key = httpDnsManager.ipStore.buildKey(strHost, strLng, clientVersion);
            // Fewer than five returned bytes, or a null array, makes the String constructors below
            // throw, and the catch turns that into a null result.
            byte[] cachedIPByHost = HttpDnsManager.cryptoUtils.getCachedIPByHost(key, httpDnsManager.ipStore.getCacheType(), 0L, 0L);
            // The first five bytes hold the status code, the rest the address list
            String succflag = new String(cachedIPByHost, 0, 5);
            String iPAddressAndTTLList = new String(cachedIPByHost, 5, cachedIPByHost.length - 5);

            if (succflag.equals("00000")) {
                key = httpDnsManager.ipStore.buildKey(strHost, strLng, clientVersion);
                HttpDnsManager.cryptoUtils.cachehitUpdate(key,1);

                // Entries are separated by "&" and only the first is used; an IPv6 address is
                // bracketed for use as a URL host, so ::1 becomes [::1].
                String[] iPAddressList=iPAddressAndTTLList.split("&");
                if (iPAddressList != null && iPAddressList.length != 0) {
                    if (IpUtils.isIpv6(iPAddressList[0])) {
                        return "[" + iPAddressList[0] + "]";
                    } else {
                        return iPAddressList[0];
                    }
                }
            } else {
                boolean dnsokflag = false;
                // Status "25007" reaches the retry callback as dnsokflag = true, and every other
                // failing status passes false.
                if (succflag.equals("25007")) {
                    dnsokflag = true;
                }

                if (httpDnsManager.isNetworkAllowed()) {//dns上报
                    DnsRecord entity = httpDnsManager.parseRecord(host, iPAddressAndTTLList);

                    boolean checkFlag = false;
                    if(entity != null){
                        ArrayList<String> ips = entity.ips;
                        ArrayList<Integer> port = entity.ports;
                        String lng = entity.lng;
                        String version = entity.version;
                        String domain = entity.domain;

                        // A report needs non-empty lng, version and domain plus equal, non-zero
                        // counts of IPs and ports, such as two IPs with two ports.
                        if (lng != null && lng.length() != 0 && version != null && version.length() != 0 && domain != null && domain.length() != 0 && ips != null && port != null && ips.size() != 0 && port.size() != 0 && port.size() == ips.size()) {
                            checkFlag = true;
                        }
                    }
                    if (checkFlag) {
                        HttpDnsReporter build = httpDnsManager.networkHelper;
                        if (build != null) {
                            // The manager reuses one reporter object, so each field is cleared or
                            // overwritten before report() is called for this record.
                            build.result = null;
                            build.record = entity;
                            build.appDeviceId = httpDnsManager.deviceKey;
                            build.funcList = func_list;
                            build.report();
                        }
                    }
                }

                key = httpDnsManager.ipStore.buildKey(strHost, strLng, clientVersion);
                HttpDnsManager.cryptoUtils.cachehitUpdate(key,0);

                // The lock spans both the membership check and the add, so two threads missing on
                // the same host cannot both queue it.
                httpDnsManager.ipListLock.writeLock().lock();
                boolean ishas = false;

                int i;
                for (i = 0; i < httpDnsManager.defaultIps.size(); ++i) {
                    if (Objects.equals(httpDnsManager.defaultIps.get(i), strHost)) {
                        ishas = true;
                        break;
                    }
                }

                if (ishas) {
                    httpDnsManager.ipListLock.writeLock().unlock();
                } else {
                    httpDnsManager.defaultIps.add(strHost);
                    httpDnsManager.ipListLock.writeLock().unlock();
                    // Only a host not yet in defaultIps triggers requestIp, which runs after the
                    // lock is released, so repeated misses for a listed host request it once.
                    httpDnsManager.requestIp(strHost, 0, new RetryCallback(httpDnsManager, dnsokflag, host, 0, null), null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a miss, on an empty address list, or after an exception, so every case other
        // than a hit yields null.
        return null;
    }


}
