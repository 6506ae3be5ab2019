package app.dns.resolve;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import app.security.LocationHelper;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Objects;

public class NetworkUtils
{
    public String localIp = null;
    public Context context;
    public LocationHelper config;

    public NetworkUtils(Context context)
    {
        this.context = context;
        config = LocationHelper.getInstance(context);
    }
    /**
     * 构建请求Host的URL
     */
    public String buildHostUrl(String host, String protocol, String port)
    {
        String url = "";
        /*
         * 从host中提取出ip或域名（去掉协议、端口和path），
         * 统一构建成 协议://主机:端口 的形式；
         */
        if (host.contains(protocol + "://"))
        {
            String[] splits = host.split(protocol + "://");
            if (splits != null && splits.length > 1)
            {
                if (splits[1] != null  && splits[1].contains(":"))
                {
                    url = String.format("%s://%s:%s", protocol, splits[1].split(":")[0], port);
                }
                else if(splits[1] != null && splits[1].contains("/"))
                {
                    url = String.format("%s://%s:%s", protocol, splits[1].split("/")[0], port);
                }
                else
                {
                    url = String.format("%s://%s:%s", protocol, splits[1], port);
                }
            }
            else
            {
                url = String.format("%s://%s:%s", protocol, "", port);
            }
        }
        else
        {
            if (host.contains(":"))
            {
                url = String.format("%s://%s:%s", protocol, host.split(":")[0], port);
            }
            else if (host.contains("/"))
            {
                url = String.format("%s://%s:%s", protocol, host.split("/")[0], port);
            }
            else
            {
                url = String.format("%s://%s:%s", protocol, host, port);
            }
        }
        return url;
    }


    /** 获取IP*/
    public String getLocalIp()
    {
        // A cached address is returned without checking whether the network has changed; refresh
        // clears it.
        if (localIp != null)
        {
            return localIp;
        }
        if (context == null)
        {
            return null;
        }
        try
        {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = (conn != null) ? conn
                    .getActiveNetworkInfo() : null;
            if (activeNetInfo != null && activeNetInfo.isConnected())
            {
                // 移动网络
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    boolean nt = true;
                    try
                    {
                        // getMethod throws rather than returning null when Build has no
                        // hasSmartBar method, so nt becomes false only where that method exists.
                        if (android.os.Build.class.getMethod("hasSmartBar") != null)
                        {
                            nt = false;
                        }
                    }
                    catch (Exception e)
                    {
                        // 没有该方法时按普通机型处理
                    }
                    // The interface scan is skipped when hasSmartBar exists, isFlyme is true,
                    // MODEL is null or MODEL equals "A680Q". Those devices then get null, since
                    // the Wi-Fi branch below needs a Wi-Fi network.
                    if (nt && !isFlyme() && android.os.Build.MODEL != null
                            && !android.os.Build.MODEL.equals("A680Q"))
                    {
                        Enumeration<NetworkInterface> en;
                        try
                        {
                            en = NetworkInterface.getNetworkInterfaces();
                            while (en.hasMoreElements())
                            {
                                NetworkInterface intf = en.nextElement();
                                Enumeration<InetAddress> enumIpAddr = intf
                                        .getInetAddresses();
                                while (enumIpAddr.hasMoreElements())
                                {
                                    InetAddress inetAddress = enumIpAddr
                                            .nextElement();
                                    // The first non-loopback IPv4 address over all interfaces wins
                                    // and is cached; if none exists the method returns null right
                                    // away.
                                    if (!inetAddress.isLoopbackAddress()
                                            && (inetAddress instanceof Inet4Address))
                                    {
                                        localIp = inetAddress
                                                .getHostAddress();
                                        return inetAddress.getHostAddress();
                                    }
                                }
                            }
                            return null;
                        }
                        catch (SocketException e)
                        {
                            // After a SocketException control falls through to the Wi-Fi check,
                            // which does not apply to a mobile network, so the result is null.
                            e.printStackTrace();
                        }
                    }
                }
                // WIFI
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)
                {
                    if (context != null)
                    {
                        try
                        {
                            WifiManager wifiManager = (WifiManager) context
                                    .getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager
                                    .getConnectionInfo();
                            if (wifiInfo != null)
                            {
                                // The code reads the low byte as the first octet, so 0x0101A8C0
                                // gives r1=192, r2=168, r3=1, r4=1, that is 192.168.1.1.
                                int ipAddressInt = wifiInfo.getIpAddress();
                                int r1 = ipAddressInt & 0xff;
                                int r2 = ipAddressInt >> 8 & 0xff;
                                int r3 = ipAddressInt >> 16 & 0xff;
                                int r4 = ipAddressInt >> 24 & 0xff;
                                localIp = r1 + "." + r2 + "." + r3 + "."
                                        + r4;
                                return localIp;
                            }
                            // No connection info clears the cache and yields null.
                            localIp = null;
                            return null;
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;

    }

    /** Version of the resolver library the lookups are made with. */
    public String getClientVersion(String host) {
        // The host argument is unused; with HttpDnsManager.cryptoUtils unset the result is an
        // empty string.
        return HttpDnsManager.cryptoUtils == null ? "" : HttpDnsManager.cryptoUtils.GetLibVersion();
    }

    /** Forgets the cached local address, so the next getLocalIp reads the current network. */
    public void refresh() {
        localIp = null;
    }

    /** Cache key of a host: the scheme://host:port form that IpCacheUpdater saves under. */
    public String buildKey(String host, String lng, String version) {
        return buildHostUrl(host, getScheme(host), getPort(host));
    }

    /** 1 on an IPv6 network, else 0. */
    public int getCacheType() {
        String ip = getLocalIp();
        // A null local address counts as 0.
        return ip != null && IpUtils.isIpv6(ip) ? 1 : 0;
    }

    /** 位置*/
    public Location getLocation()
    {
        Objects.requireNonNull(config);
        return null;
    }


    public final String buildDnsUrl(String hostPort, String localName, int cacheHit, String localIpAddress, String jdpin) {
        String dns;
        if (TextUtils.isEmpty(jdpin)) {
            dns = String.format("http://%s/dns?host=%s&cachehit=%s&version=%s", localName, hostPort, cacheHit, localIpAddress);
        } else {
            dns = String.format("http://%s/dns?host=%s&cachehit=%s&version=%s&jdpin=%s", localName, hostPort, cacheHit, localIpAddress, jdpin);
        }
        return dns;
    }

    public String getPort(String protocol) {
        String port = "80";
        if (protocol != null && protocol.contains("https://")) {
            port = "443";
            String[] splits = protocol.split("https://");
            if (splits != null && splits.length > 1) {
                if (splits[1] != null && splits[1].contains(":")) {
                    String[] ipPort = splits[1].split(":");
                    if (ipPort != null && ipPort.length > 1) {
                        port = ipPort[1];
                    }
                }
            }
        } else if (protocol != null && protocol.contains("http://")) {
            port = "80";
            String[] splits = protocol.split("http://");
            if (splits != null && splits.length > 1) {
                if (splits[1].contains(":")) {
                    String[] ipPort = splits[1].split(":");
                    if (ipPort != null && ipPort.length > 1) {
                        port = ipPort[1];
                    }
                }
            }
        } else if (protocol != null && protocol.contains(":")) {
            port = "80";
            String[] splits = protocol.split(":");
            if (splits != null && splits.length > 1) {
                port = splits[1];
            }
        }
        return port;
    }

    public String getScheme(String protocol) {
        String scheme = "http";
        if (protocol != null && protocol.contains("https://")) {
            scheme = "https";
        }
        return scheme;
    }

    /**
     * 判断是否为Flyme系统
     */
    public final boolean isFlyme() {
        // Reads the ro.build.display.id system property by reflection on SystemProperties, then
        // tests it for the marker below as is and lowercased. A reflection failure or an empty
        // value returns false.
        String rom = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method getMethod = c.getMethod("get",
                    new Class[] { String.class, String.class });
            rom = (String) getMethod.invoke(c, new Object[] {
                    "ro.build.display.id", "" });

        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(rom)) {
            return false;
        } else {

            if (rom.contains("flyme")) {
                return true;
            } else if (rom.toLowerCase().contains("flyme")) {
                return true;
            }
        }
        return false;
    }
}
