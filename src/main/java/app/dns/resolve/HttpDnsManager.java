/*
 * Coordinates HttpDNS resolution. The constructor seeds the native CryptoUtils store with default
 * server addresses when its cache directory is absent, starts a first resolve of the service's own
 * host, and uploads device details to fetch the function list. requestIp builds a lookup URL and
 * hands it to a ResolveThread on AsyncExecutor, which answers through ResultCallback.
 * resolveWithRetry first resolves the service host, retrying through the shared retryCount, and
 * only then resolves a target URL. parseRecord turns a cached "ips&speeds%key%timeout%expire"
 * string into a DnsRecord, and isNetworkAllowed gates requests on the stored function list.
 */
package app.dns.resolve;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.wangyin.platform.CryptoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

import app.dns.config.FuncListWriter;
import app.dns.config.SdkConfig;
import app.security.AppInfo;
import app.security.LocationHelper;
import app.security.SecurityUtils;
import app.net.StringHelper;

/**
 * HttpDns管理类
 */
public class HttpDnsManager {
    public static final Object instanceLock = new Object();
    //  appContext
    public final Context context;
    //  实例
    public static HttpDnsManager instance;
    //  设备标识符
    public String deviceKey;
    //  cryptoUtils
    public static CryptoUtils cryptoUtils;
    //  域名尝试次数
    public int retryCount = 0;
    //  ip缓存操作类
    public NetworkUtils ipStore;
    //  域名列表,回调时移除匹配的项
    public List<String> defaultIps;
    //  列表读写锁
    public ReentrantReadWriteLock ipListLock;
    //  网络请求工具类
    public HttpDnsReporter networkHelper = null;
    //  ip 缓存更新类
    public IpCacheUpdater cacheUpdater;
    //  SDK 配置对象
    public SdkConfig sdkConfig = null;

    public HttpDnsManager(Context context, String deviceKey) {

        // The application context is the one stored here, while SdkConfig below receives the
        // context exactly as passed in.
        this.context = context.getApplicationContext();

        // cryptoUtils is static, so building another manager replaces the instance that every
        // other HttpDnsManager reads through this field.
        cryptoUtils = CryptoUtils.newInstance(this.context);

        this.deviceKey = deviceKey;

        //  获取存储在 SecurityUtils 中的功能配置
        final String funcList = SecurityUtils.getString2(this.context, "func_list", "11111010");

        //  初始化IP 存储
        this.ipStore = new NetworkUtils(this.context);

        // Starts empty. getDefaultIps builds its own list rather than filling this one, and
        // RetryCallback removes entries from it under ipListLock.
        this.defaultIps = new ArrayList<>();

        //  初始化读写锁
        this.ipListLock = new ReentrantReadWriteLock();
        //  初始化cacheUpdater
        this.cacheUpdater = new IpCacheUpdater(this.context);

        // The store must be initialised with the cache path before the existence check and before
        // resolveWithRetry below, which calls getDnsServerIp on it.
        cryptoUtils.initHttpDNS(new File(this.context.getCacheDir(), "jdjr_dns").getAbsolutePath());
        if (!new File(this.context.getCacheDir(), "jdjr_dns").exists()) {
            // Because the url is the service host, updateCache takes its server-list path. The
            // four defaults get ranks 0, 1, 2 and 3 in list order.
            this.cacheUpdater.updateCache("httpdns.example", this.getDefaultIps(), null, "0", null);
        }

        //  实例化netWorkHelper
        networkHelper = new HttpDnsReporter(this.context);

        //  实例化 SDK 配置
        this.sdkConfig = new SdkConfig(context, deviceKey, funcList);

        // This startup resolve covers only the service host (retry false, url null). Up to five
        // retries may follow, and the outcome goes to EmptyResultCallback.
        this.resolveWithRetry(false, null, 0, new EmptyResultCallback(this), null);

        //  上报设备信息并下载功能列表
        SdkConfig config = this.sdkConfig;
        JSONObject json = new JSONObject();
        // The same release string is sent as both sdk_version and os_info.
        String osVersion = Build.VERSION.RELEASE;
        // Flat key/value pairs for AppInfo.putIfNotEmpty. The order must stay key then value.
        String[] params = new String[]{
                "sdk_version", osVersion,
                "app_info", config.deviceInfo.getPackageName(),
                "app_version", config.deviceInfo.getVersionName(),
                "device_id", config.deviceInfo.getDeviceIdentifier(),
                "device_type", Build.MODEL,
                "os_type", "Android",
                "os_info", osVersion,
                //  位置信息为空
                "position", null,
                "func_list", config.funcList,
                "app_device_id", config.appDeviceId
        };
        LocationHelper.getInstance(config.deviceInfo.context);
        AppInfo.putIfNotEmpty(json, params);
        // The JSON text is signed by buildSign, and that signed string is what SecureChannel
        // sends.
        String request = config.prefsHelper.buildSign("0001", "0001", json.toString());
        // FuncListWriter handles the reply. It writes the preference but leaves sdkConfig.funcList
        // as read at construction.
        config.httpClient.send(request, app.config.ApiUrls.baseUrl + "/down/func", new FuncListWriter(config));
    }

    //  网络请求
    public final void requestIp(String url, int port, ResultCallback callback, final String pin) {
        String dns = null;
        String requestUrl;
        //  端口号
        String urlPort;
        String scheme;
        //  请求HttpDns服务自身的域名
        if (url != null && url.equals("httpdns.example")) {
            String urlIp;
            // The server index follows retryCount, so each retry in resolveWithRetry asks
            // getDnsServerIp for the next index.
            dns = cryptoUtils.getDnsServerIp(retryCount);
            if (dns != null) {
                // IPv6 literals are wrapped in square brackets for use as a URL host. For example,
                // 2001:db8::1 becomes [2001:db8::1].
                if (IpUtils.isIpv6(dns)) {
                    urlIp = StringHelper.joinThree("[", dns, "]");
                } else {
                    urlIp = dns;
                }
            } else {
                // With no server from the store, the host depends on whether the app.baseUrl
                // system property is set.
                urlIp = System.getProperty("app.baseUrl") == null ? "httpdns.example" : app.network.config.AppConstants.getHost(0);
            }
            // The jdpin parameter is added only for a non-empty pin; TextUtils.isEmpty treats null
            // as empty.
            if (TextUtils.isEmpty(pin)) {
                //  拼装URL
                requestUrl = String.format("http://%s/dns?host=%s&version=%s", urlIp, "httpdns.example", cryptoUtils.GetLibVersion());
            } else {
                requestUrl = String.format("http://%s/dns?host=%s&version=%s&jdpin=%s", urlIp, "httpdns.example", cryptoUtils.GetLibVersion(), pin);
            }
            // The service-host branch always uses plain http on port 80.
            urlPort = "80";
            scheme = "http";
        } else {
            // Other hosts always use server index 0. When the store returns null or empty, they
            // fall back to the first default address.
            dns = cryptoUtils.getDnsServerIp(0);
            if (dns == null || dns.length() == 0) {
                dns = this.getDefaultIps().get(0);
            }
            String libVersion = cryptoUtils.GetLibVersion();
            //  去掉协议头
            String hostPart;
            if (url.contains("http://")) {
                String[] parts = url.split("http://");
                hostPart = parts.length > 1 ? parts[1] : null;
            } else if (url.contains("https://")) {
                String[] parts = url.split("https://");
                hostPart = parts.length > 1 ? parts[1] : null;
            } else {
                hostPart = url;
            }
            //  去掉端口和路径
            String host;
            // For example, "a.example:8080/x" gives "a.example", and "a.example/x" gives
            // "a.example".
            if (hostPart == null) {
                host = "";
            } else if (hostPart.contains(":")) {
                host = hostPart.split(":")[0];
            } else if (hostPart.contains("/")) {
                host = hostPart.split("/")[0];
            } else {
                host = hostPart;
            }
            // The lookup URL is built from the stripped host, while the scheme and port are read
            // from the full url.
            requestUrl = ipStore.buildDnsUrl(host, dns, port, libVersion, pin);
            scheme = ipStore.getScheme(url);
            urlPort = ipStore.getPort(url);
        }
        //  进行接口请求
        ResolveThread resolveThread = new ResolveThread(context, callback, url, urlPort, scheme, requestUrl);
        // AsyncExecutor runs the thread, and ResolveThread.run delivers the result to callback.
        AsyncExecutor.getInstance().execute(resolveThread);
    }

    //  回调IP
    public interface ResultCallback {
        /**
         * errCode carries ResolveThread's status strings, such as "http_success", "http_failed" or
         * "http_exception"; ip is null on every failure.
         */
        void onResult(String url, String ip, String errCode);
    }

    //  解析IP配置信息
    public final DnsRecord parseRecord(String url, String ipSetString) {
        if (ipSetString.length() == 0)
            return null;

        ArrayList<String> ips = new ArrayList<>();
        ArrayList<Integer> speeds = new ArrayList<>();

        final String[] tempIpSet = ipSetString.split("%");
        // Fewer than four %-separated fields yield null, and any extra fields are ignored.
        if (tempIpSet == null || tempIpSet.length < 4 || tempIpSet[0] == null || tempIpSet[1] == null || tempIpSet[2] == null || tempIpSet[3] == null)
            return null;

        String key = tempIpSet[1];

        // Non-numeric timeout or expire text throws NumberFormatException rather than returning
        // null.
        int timeout = Integer.parseInt(tempIpSet[2]);

        // Only the first eight characters of the fourth field are parsed, so that field needs at
        // least eight characters.
        int expTime = Integer.parseInt(tempIpSet[3].substring(0, 8));

        String threshlod = tempIpSet[2];

        final String ipSet = tempIpSet[0];

        String[] ipStrings = ipSet.split("&");
        //  首个IP
        String ip = null;
        //  首个IP的速度
        int speed = 0;

        if (ipStrings == null || ipStrings.length == 0)
            return null;
        // The first &-field is the chosen ip. It is not itself added to ips.
        ip = ipStrings[0];

        for (int i = 1; i < ipStrings.length; i++) {
            ips.add(ipStrings[i]);
            if (ip.equals(ipStrings[i])) {
                speed = Integer.valueOf(ipStrings[i + 1]);
            }
            speeds.add(Integer.valueOf(ipStrings[i + 1]));
            i++;
        }

        //  返回的IP组不能为空
        if (ips.size() == 0 || speeds.size() == 0)
            return null;
        if (key == null || key.length() == 0 || ip == null || ip.length() == 0) {
            return null;
        }
        return new DnsRecord(url, ip, speed, ips, speeds, key, timeout, expTime);
    }

    //  N 个默认 ip
    public final List<String> getDefaultIps() {
        // Builds a fresh list on every call: three addresses, each replaced by
        // AppConstants.getHost(0) when app.baseUrl is set, followed by the service host name. The
        // constructor seeds the store with it, and requestIp uses element 0 as a fallback.
        List<String> defaultIps = Collections.synchronizedList(new ArrayList<>(5));
        defaultIps.add(System.getProperty("app.baseUrl") == null ? "203.0.113.1" : app.network.config.AppConstants.getHost(0));
        defaultIps.add(System.getProperty("app.baseUrl") == null ? "203.0.113.2" : app.network.config.AppConstants.getHost(0));
        defaultIps.add(System.getProperty("app.baseUrl") == null ? "203.0.113.3" : app.network.config.AppConstants.getHost(0));
        defaultIps.add("httpdns.example");
        return defaultIps;
    }

    //    判断是否需要进行网络请求
    public boolean isNetworkAllowed() {
        //  读取保存的功能配置
        String funcList = SecurityUtils.getString2(context, "func_list", "11111010");

        final int noWifiOnly, isOn;

        // Only indexes 0 and 3 matter. A '1' at index 3 enables requests, and a '0' at index 0
        // also requires Wi-Fi to be enabled. The default "11111010" has '1' at both, so it returns
        // true. Strings shorter than four characters, or any other character, count as switched
        // off or as no Wi-Fi restriction.
        if (funcList != null && funcList.length() >= 4) {
            final String wifiOnly = funcList.substring(0, 1);
            final String switchBin = funcList.substring(3, 4);

            if (wifiOnly.equals("0")) {
                noWifiOnly = 1;
            } else if (wifiOnly.equals("1")) {
                noWifiOnly = 0;
            } else {
                noWifiOnly = 0;
            }
            if (switchBin.equals("1")) {
                isOn = 1;
            } else if (switchBin.equals("0")) {
                isOn = 0;
            } else {
                isOn = 0;
            }
        } else {
            noWifiOnly = 0;
            isOn = 0;
        }

        if (isOn == 0) {
            return false;
        }

        if (noWifiOnly != 0) {
            // Checks only that the Wi-Fi radio is enabled, not that it is connected. A null
            // WifiManager returns false.
            WifiManager wifiMan = (WifiManager) this.context.getSystemService(
                    Context.WIFI_SERVICE);
            if (wifiMan != null) {
                int wifiState = wifiMan.getWifiState();
                return wifiState == WifiManager.WIFI_STATE_ENABLED;
            }
            return false;
        }
        return true;
    }

    //    解析重试
    public final void resolveWithRetry(boolean retry, String url, int port, ResultCallback callback, final String pin) {
        // Read once before the request, so the comparison after the answer uses the index-0 server
        // as it was when this attempt began.
        final String defServer = cryptoUtils.getDnsServerIp(0);
        // The service host is always resolved first. The target url is requested only after that
        // succeeds and retry is true.
        this.requestIp("httpdns.example", 0, new ResultCallback() {
            public void onResult(String host, String ip, String errCode) {
                if (ip == null || ip.length() == 0) {
                    // retryCount is an instance field shared by every chain in flight. After five
                    // retries, that is six attempts, the caller gets a null ip with the last
                    // errCode and the counter resets.
                    if (retryCount < 5) {
                        retryCount += 1;
                        resolveWithRetry(retry, url, port, callback, pin);
                    } else {
                        retryCount = 0;

                        callback.onResult(host, null, errCode);
                    }
                } else {
                    if (retry) {
                        retryCount = 0;
                        // With retry set, the final callback receives the result for the target
                        // url rather than the one for the service host.
                        requestIp(url, port, new ResultCallback() {
                            public void onResult(String url, String ip, String errCode) {
                                callback.onResult(url, ip, errCode);
                            }
                        }, pin);
                    } else {
                        // Without retry, the caller gets the service host's own ip, and url and
                        // port are not used.
                        callback.onResult(host, ip, errCode);
                        retryCount = 0;
                    }
                }
                //  与默认DNS服务器不一致时设置缓存标记
                if (defServer != null && !defServer.equals(ip)) {
                    cryptoUtils.setCachedURLServerFlag(1);
                }
            }
        }, pin);
    }
}
