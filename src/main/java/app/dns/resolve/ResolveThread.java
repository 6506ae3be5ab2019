/*
 * Performs one HttpDNS lookup and speed test as a task handed to AsyncExecutor. run fetches
 * requestUrl, passes the body through CryptoUtils signature verification, and parses the JSON
 * host, ips, ttl and optional threshlod fields. If the returned host appears in requestUrl, each
 * IP is probed by a ProbeThread, results are sorted by speed, the callback gets the first IP, and
 * IpCacheUpdater stores the ranked list. Failure paths report a null ip with an error string.
 */
package app.dns.resolve;

import android.content.Context;

import com.wangyin.platform.CryptoUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析与测速线程
 */
public class ResolveThread extends Thread {

    //  协议
    public String scheme;
    //  端口
    public String port;
    //  请求URL
    public String requestUrl;
    //  appContext
    public WeakReference<Context> contextRef;
    //  cryptoUtils
    public CryptoUtils cryptoUtils;
    //    http请求回调
    public HttpDnsManager.ResultCallback callback;
    //    请求域名
    public String host;
    //  缓存ip更新辅助类
    public IpCacheUpdater cacheUpdater;
    //    ip速度比较
    public Comparator<IpSpeed> speedComparator = new Comparator<IpSpeed>() {
        // Orders by ascending speed value, so the smallest value comes first. run rejects the
        // lookup when even that first value is 60000.
        public int compare(IpSpeed obj1, IpSpeed obj2) {
            int speedA = obj1.speed;
            int speedB = obj2.speed;
            if (speedA < speedB) {
                return -1;
            } else if (speedA > speedB) {
                return 1;
            } else {
                return 0;
            }
        }
    };


    public ResolveThread(Context context, HttpDnsManager.ResultCallback callback, String host, String port, String scheme, String requestUrl) {
        this.callback = callback;
        this.host = host;
        this.contextRef = new WeakReference<>(context);
        //  端口
        this.port = port;
        //  协议
        this.scheme = scheme;
        //  请求URL
        this.requestUrl = requestUrl;
        // The Context is held only weakly; once collected, contextRef.get() returns null here and
        // in speedTest.
        this.cryptoUtils = CryptoUtils.newInstance(contextRef.get());
        this.cacheUpdater = new IpCacheUpdater(contextRef.get());
    }

    /**
     * Returns the verified payload on HTTP 200 and "httpcode_error" for any other status. It
     * returns "http_exception" when anything throws, including inside verifyResponse. run checks
     * for exactly these two markers.
     */
    public final String httpGet(String url) throws Exception {
        HttpURLConnection connection = null;
        try {
            URL urlPath = new URL(url);
            connection = (HttpURLConnection) urlPath.openConnection();
            //  允许设置Host等受限请求头
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            connection.setDoInput(true);
            // The connect and read phases are each capped at 500 ms.
            connection.setConnectTimeout(500);
            connection.setReadTimeout(500);
            connection.setRequestProperty("connection", "close");
            // Host is always the service host name, even when the URL addresses a raw IP.
            connection.setRequestProperty("Host", "httpdns.example");

            StringBuilder sb = new StringBuilder();
            int reponseCode = connection.getResponseCode();
            if (reponseCode == HttpURLConnection.HTTP_OK) {
                //            拿到流
                InputStream inputStream = connection.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String buf;
                while ((buf = reader.readLine()) != null) {
                    sb.append(buf);
                }
                inputStream.close();
                reader.close();
                connection.disconnect();
                //  验证签名
                verifyResponse(sb.toString());
                // An empty body or a failed verification returns "" here. run then passes it to
                // JSONObject, which throws and ends in the catch with "http_failed".
                return verifyResponse(sb.toString());
            } else {
                reponseCode = connection.getResponseCode();
                connection.disconnect();
                return "httpcode_error";

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            String errString = e.getMessage();

            return "http_exception";
        }

    }

    //    速测测速
    public final List speedTest(String port, String scheme, String url, List ips) {
        //  定义IP速测结果容器
        List speedics = Collections.synchronizedList(new ArrayList());
        //  速测线程控制
        CountDownLatch latch = new CountDownLatch(ips.size());
        //  去掉协议头后的地址
        String t = url;

        if (url != null && url.contains("https://")) {
            String[] temp = url.split("https://");
            if (temp != null && temp.length > 1) {
                t = temp[1];
            }
        } else if (url != null && url.contains("http://")) {
            String[] temp = url.split("http://");
            if (temp != null && temp.length > 1) {
                t = temp[1];
            }
        }

        // Each ProbeThread shares the latch and the synchronized result list. The await below has
        // no timeout, so it returns only after ips.size() countDown calls.
        for (int i = 0; i < ips.size(); i++) {
            final ProbeThread netThread = new ProbeThread(latch, scheme, port, t, (String) ips.get(i), speedics, contextRef.get());
            AsyncExecutor.getInstance().execute(netThread);
        }
        try {
            //控制线程执行
            latch.await();
            // Sorting happens only after the latch opens. If the wait is interrupted, the unsorted
            // list is returned and the interrupt is logged.
            Collections.sort(speedics, speedComparator);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return speedics;
    }

    //  验证签名
    public final String verifyResponse(String response) {
        // The verified bytes must start with a five-byte code. Only "00000" returns the rest,
        // decoded with the platform default charset, so "00000abc" yields "abc". Any other code,
        // or empty input, gives "".
        if (response != null && response.length() > 0) {
            byte[] temp = cryptoUtils.verifySignMsg(response.getBytes());
            byte[] codeBuf = new byte[5];
            System.arraycopy(temp, 0, codeBuf, 0, 5);
            String code = new String(codeBuf);
            if ("00000".equals(code)) {
                byte[] returnData = new byte[temp.length - 5];
                System.arraycopy(temp, 5, returnData, 0, returnData.length);
                return new String(returnData);
            }
        }
        return "";
    }

    //请求IP和测速的结果,以JSON格式返回
    @Override
    public void run() {
        try {
            //  请求服务端验签后真实IP
            String resoleString = httpGet(this.requestUrl);
            // httpGet's two error markers are forwarded unchanged as errCode.
            if (resoleString.equals("http_exception") || resoleString.equals("httpcode_error")) {
                callback.onResult(host, null, resoleString);
            } else {
                JSONObject json = new JSONObject(resoleString);
                // An empty JSON object counts as failure, while a body that is not JSON throws
                // into the catch below.
                if (json.length() == 0) {
                    callback.onResult(host, null, "http_failed");
                } else {
                    final String responseHost = json.getString("host");
                    // The returned host must occur as a substring of requestUrl, for example the
                    // host=httpdns.example parameter of the service-host URL; otherwise the answer
                    // is rejected.
                    if (this.requestUrl != null && this.requestUrl.contains(responseHost)) {
                        final JSONArray ips = json.getJSONArray("ips");

                        final String ttl = json.getString("ttl");

                        final String threshlod;
                        // The field name is spelled threshlod in the response and is read only
                        // when present.
                        if (json.has("threshlod")) threshlod = json.getString("threshlod");
                        else {
                            threshlod = "";
                        }
                        if (ips != null && ips.length() > 0) {
                            List ipsList = Collections.synchronizedList(new ArrayList(ips.length()));
                            for (int i = 0; i < ips.length(); i++) {
                                try {
                                    ipsList.add(ips.getString(i));
                                } catch (JSONException je) {
                                    je.printStackTrace();
                                }
                            }
                            String ipsString = "";
                            for (int j = 0; j < ipsList.size(); j++) {
                                ipsString = (j == 0) ? ipsString + ((String) ipsList.get(j)) : ipsString + "|" + ((String) ipsList.get(j));
                            }

                            final String threshold = ipsString + "##" + threshlod;

                            // Probes use this.host, the url the caller asked for, not the host
                            // field from the response.
                            List speedList = speedTest(this.port, this.scheme, this.host, ipsList);
                            // A first, smallest speed of 60000 fails the whole lookup even though
                            // IPs were returned.
                            if (((IpSpeed) speedList.get(0)).speed == 60000) {
                                callback.onResult(host, null, "http_speedTester_failed");
                            } else {
                                List speedUrls = Collections.synchronizedList(new ArrayList(speedList.size()));
                                List speeds = Collections.synchronizedList(new ArrayList(speedList.size()));
                                for (int i = 0; i < speedList.size(); i++) {
                                    speedUrls.add(i, ((IpSpeed) speedList.get(i)).ip);
                                    speeds.add(i, ((IpSpeed) speedList.get(i)).speed);
                                }
                                // The caller is told before the cache is written; if updateCache
                                // throws, the catch below calls the callback again with
                                // "http_failed".
                                callback.onResult(host, (String) speedUrls.get(0), "http_success");

                                final String ip = (String) speedUrls.get(0);

                                // speedUrls and speeds stay index-aligned in sorted order,
                                // matching what updateCache copies into its arrays.
                                cacheUpdater.updateCache(host, speedUrls, speeds, ttl, threshold);
                            }
                        } else {
                            callback.onResult(host, null, "http_failed");
                        }
                    } else {
                        callback.onResult(host, null, "http_failed");
                    }
                }
            }
        } catch (Exception e) {
            callback.onResult(this.host, null, "http_failed");
            e.printStackTrace();
        }
    }
}
