/*
 * Times one GET request to a candidate IP while sending the real host name, so callers can compare
 * IPs for that host. Several probe threads share one CountDownLatch and one results list. Each run
 * ends by adding its IpSpeed and then counting down, so a caller awaiting the latch finds the
 * entries in place. The list receives adds from concurrent threads and has to tolerate that.
 */
package app.dns.resolve;

import android.content.Context;

import app.net.StringHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 测量到指定IP的请求耗时，结果加入列表后计数减一
 */
public class ProbeThread extends Thread
{
    public Context context;
    public String port;
    public String host;
    public String ip;
    public String protocol;
    public CountDownLatch latch;
    public List<IpSpeed> results;

    public ProbeThread(CountDownLatch latch,String protocol, String port, String host, String ip,List<IpSpeed> results,Context context)
    {
        this.latch = latch;
        this.protocol = protocol;
        this.ip = ip;
        this.port = port;
        this.host = host;
        this.results = results;
        this.context = context;
    }

    @Override
    public void run() {
        int speed = 0;
        // Protocol "http" selects the plain path, and any protocol containing "https" the TLS
        // path. Any other value, null included, skips both and records a speed of 0.
        if (this.protocol != null && this.protocol.equals("http")) {
            String ip = this.ip;
            String port = this.port;
            String cloneHost = this.host;
            // IPv6 literals need brackets inside a URL. Only the local copy is bracketed; the
            // recorded IpSpeed keeps the plain ip.
            if (IpUtils.isIpv6(ip)) {
                ip = StringHelper.joinThree("[", ip, "]");
            }
            String url;
            // With no port the URL carries none and the scheme's default port applies.
            if (port == null || port.length() == 0) {
                url = StringHelper.concatStrings("http://", ip);
            } else {
                url = StringHelper.joinFour("http://", ip, ":", port);
            }
            HttpURLConnection httpURLConnection = null;
            try {
                // The clock starts before the connection is opened, so the measured time covers
                // connecting and waiting for the response code, each phase capped by the timeouts
                // below.
                long currentTimeMillis = System.currentTimeMillis();
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                // 允许设置Host请求头
                System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
                httpURLConnection.setDoInput(true);
                // The request goes to the IP while the Host header names the real site, so a
                // server hosting several sites can route it to that host.
                httpURLConnection.setRequestProperty("Host", cloneHost);
                // The connect and read phases are each capped at 500 ms.
                httpURLConnection.setConnectTimeout(500);
                httpURLConnection.setReadTimeout(500);
                httpURLConnection.setRequestProperty("connection", "close");
                httpURLConnection.disconnect();
                httpURLConnection.getResponseCode();
                speed = (int) (System.currentTimeMillis() - currentTimeMillis);
                httpURLConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // 失败时记为最大耗时
                speed = 60000;
            }
        } else if (this.protocol != null && this.protocol.contains("https")) {
            CertVerifier certVerifier = new CertVerifier();
            String ip = this.ip;
            String port = this.port;
            String cloneHost = this.host;
            Context context = this.context;
            // These settings make the trust manager and hostname verifier check the certificate
            // against the real host, not the IP in the URL.
            certVerifier.hostname = cloneHost;
            certVerifier.context = context;
            if (IpUtils.isIpv6(ip)) {
                ip = StringHelper.joinThree("[", ip, "]");
            }
            HttpsURLConnection httpsURLConnection = null;
            try {
                String url;
                if (port == null || port.length() == 0) {
                    url = "https://" + ip;
                } else {
                    url = "https://" + ip + ":" + port;
                }
                long currentTimeMillis = System.currentTimeMillis();
                SSLContext instance = SSLContext.getInstance("TLS");
                TrustManager[] trustManagerArr = new TrustManager[]{certVerifier.new DnsTrustManager()};
                // This SSLContext is used only through this connection's socket factory, leaving
                // the default for other connections unchanged.
                instance.init(null, trustManagerArr, new SecureRandom());
                httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
                if (httpsURLConnection != null) {
                    httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
                }
                httpsURLConnection.setRequestMethod("GET");
                httpsURLConnection.setRequestProperty("Host", cloneHost);
                httpsURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
                httpsURLConnection.setDoInput(true);
                httpsURLConnection.setConnectTimeout(500);
                httpsURLConnection.setReadTimeout(500);
                httpsURLConnection.setRequestProperty("connection", "close");
                httpsURLConnection.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                // This call replaces the strict verifier set on the line before, so
                // CertHostnameVerifier decides, matching the certificate's alternative names
                // against the host.
                httpsURLConnection.setHostnameVerifier(new CertHostnameVerifier(certVerifier, cloneHost));
                httpsURLConnection.getResponseCode();
                speed = (int) (System.currentTimeMillis() - currentTimeMillis);
                httpsURLConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
                // 失败时记为最大耗时
                speed = 60000;
            }
        }

        // The result is added before countDown, so once the latch reaches zero each finished
        // probe's entry is already in the list.
        IpSpeed ipSpeed = new IpSpeed(this.ip, speed);
        this.results.add(ipSpeed);
        this.latch.countDown();
    }
}
