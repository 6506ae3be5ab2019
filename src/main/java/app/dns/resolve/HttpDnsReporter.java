/*
 * Sends the outcome of an IP speed test to the reporting endpoint. A caller fills reportData, and
 * optionally jdpin, funcList and appDeviceId, then calls report. report validates reportData and
 * builds a JSON object from it plus app and device fields from AppInfo. It then signs the JSON
 * text with SecurityUtils.buildSign and posts it through SecureChannel to ApiUrls.baseUrl +
 * "/up/httpdns". The reply is handled asynchronously in the SecureChannel callback.
 */
package app.dns.resolve;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.crypto.channel.HttpResult;
import app.crypto.channel.SecureChannel;
import app.security.AppInfo;
import app.security.LocationHelper;
import app.security.SecurityUtils;
import app.util2.AppUtils;

import com.wangyin.platform.CryptoUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDnsReporter
{
    public SecureChannel httpClient = null;
    public AppInfo deviceInfo = null;
    public DnsReportData reportData = null;
    public SecurityUtils signer = null;
    public String jdpin, funcList, appDeviceId;
    // The lookup result and record a caller reports; report() sends reportData.
    public String result;
    public DnsRecord record;


    public HttpDnsReporter(Context context)
    {
        httpClient = new SecureChannel(context);
        deviceInfo = AppInfo.getInstance(context);
        signer = new SecurityUtils();
    }

    /**
     * 上报测速结果
     */
    public void report()
    {
        JSONObject compJson = null;

        if (reportData != null) {
            JSONArray array;
            JSONObject reportContent = new JSONObject();
            array = new JSONArray();
            ArrayList<String> ips = reportData.ips;
            ArrayList<Integer> speeds = reportData.speeds;
            String cachehit = reportData.ip;
            String myisp = String.valueOf(reportData.speed);
            String domain = reportData.domain;
            String.valueOf(reportData.state);
            String version = String.valueOf(reportData.cacheHit);
            String tactics = reportData.tactics;
            // The report goes out only when reportData is set, ip, domain and tactics are
            // non-empty, and ips and speeds are both present with equal sizes. Otherwise compJson
            // stays null and nothing is sent. Two empty lists pass and give an empty speeds array.
            if (!(cachehit == null || cachehit.length() == 0 || domain == null || domain.length() == 0 || tactics == null || tactics.length() == 0 || ips == null || speeds == null || ips.size() != speeds.size())) {
                // compJson points at reportContent before it is filled, so a JSONException partway
                // through still leaves the entries put so far to be sent.
                compJson = reportContent;
                try {
                    // Pairs ips and speeds by index into ip/speed objects; the size check above
                    // keeps both indexes in range.
                    for (int i = 0; i < ips.size(); i++) {
                        JSONObject item = new JSONObject();
                        item.put("ip", ips.get(i));
                        item.put("speed", speeds.get(i));
                        array.put(i, item);
                    }
                    AppInfo appInfo = deviceInfo;
                    // Alternating key and value slots, 16 pairs, handed to AppInfo.putIfNotEmpty.
                    // The ip slot gets reportData.ip, speed gets reportData.speed as text, and
                    // cacheHit gets reportData.cacheHit as text.
                    String[] fields = new String[32];
                    fields[0] = "app_info";
                    fields[1] = deviceInfo.getPackageName();
                    fields[2] = "app_version";
                    fields[3] = deviceInfo.getVersionName();
                    fields[4] = "device_id";
                    fields[5] = deviceInfo.getDeviceIdentifier();
                    fields[6] = "device_type";
                    Objects.requireNonNull(deviceInfo);
                    fields[7] = Build.MODEL;
                    fields[8] = "os_type";
                    Objects.requireNonNull(deviceInfo);
                    fields[9] = "Android";
                    fields[10] = "os_info";
                    Objects.requireNonNull(deviceInfo);
                    fields[11] = Build.VERSION.RELEASE;
                    fields[12] = "position";
                    Objects.requireNonNull(LocationHelper.getInstance(deviceInfo.context));
                    String httpdnsVersion = null;
                    fields[13] = null;
                    fields[14] = "domain";
                    fields[15] = domain;
                    fields[16] = "invalid";
                    fields[17] = "1";
                    fields[18] = "cacheHit";
                    fields[19] = version;
                    fields[20] = "tactics";
                    fields[21] = tactics;
                    fields[22] = "httpdns_version";
                    // appInfo.deviceInfo caches the library version. When it is null, the version
                    // is read from cryptoUtils.GetLibVersion and stored back, so later reports
                    // reuse it. With neither available, the httpdns_version value is null.
                    String libVersion = appInfo.deviceInfo;
                    if (libVersion != null) {
                        httpdnsVersion = libVersion;
                    } else {
                        CryptoUtils cryptoUtils = appInfo.cryptoUtils;
                        if (cryptoUtils != null) {
                            String fetchedVersion = cryptoUtils.GetLibVersion();
                            appInfo.deviceInfo = fetchedVersion;
                            httpdnsVersion = fetchedVersion;
                        }
                    }
                    fields[23] = httpdnsVersion;
                    fields[24] = "ip";
                    fields[25] = cachehit;
                    fields[26] = "speed";
                    fields[27] = myisp;
                    fields[28] = "func_list";
                    fields[29] = funcList;
                    fields[30] = "app_device_id";
                    fields[31] = appDeviceId;
                    AppInfo.putIfNotEmpty(reportContent, fields);

                    // jdpin, and the value AppUtils.sha256Base64 derives from it, are added only
                    // for a non-empty jdpin.
                    if (!TextUtils.isEmpty(jdpin))
                    {
                        reportContent.put("jdpin", jdpin);
                        reportContent.put("jdpin_sha256", AppUtils.sha256Base64(jdpin));
                    }

                    reportContent.put("speeds", array);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                compJson = null;
            }
        }
        if (compJson != null){
            // The finished JSON text is wrapped by buildSign, and the signed string is what
            // SecureChannel sends.
            String compactJSON = this.signer.buildSign("0001", "0001", compJson.toString());
            this.httpClient.send(compactJSON, app.config.ApiUrls.baseUrl + "/up/httpdns", new SecureChannel.ResultCallback() {
                @Override
                public void onResult(HttpResult httpResult) {
                    // Only a reply with code "00000" is examined, and only a body longer than 17
                    // characters has its first 17 passed to signer.isExpired.
                    if (httpResult.code.equals("00000")) {
                        httpResult.asString();
                        if (httpResult.asString().length() > 17) {
                            HttpDnsReporter.this.signer.isExpired(httpResult.asString().substring(0, 17));
                        }
                    }
                }
            });
        }
    }


}
