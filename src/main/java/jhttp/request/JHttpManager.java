/*
 * Turns an OkHttp request built from a Retrofit-style call into the final request sent, adding a
 * set of common parameters and rewriting the body according to a numeric request type. The
 * constructor fills publicParams once, and buildRequest then takes one of three paths. Type 2
 * wraps the call's own parameters and the common parameters in a reqData/publicParam JSON
 * envelope. Types 3 and 4 use packJsonBody to merge form fields into the common parameters,
 * optionally 3DES-encrypted and signed. Every other type appends the common parameters to the GET
 * query or the POST form. The public fields are shared mutable state: packJsonBody changes
 * publicParams and encryptedBody, buildHeaders empties headers, and the type-2 path clears
 * requestBody, so reusing one instance carries values into the next build.
 */
package jhttp.request;

import app.quote.cache.CacheConfig;
import app.user.UserUtils;
import app.util.CommonUtils;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jrapp.library.tools.security.MD5;

import app.prefs.StockUtils2;

import app.auth.key.KeyManager;
import app.security.tls.SecUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Invocation;

import app.stock.market.AppConfig;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;
import app.prefs.StockUtils2;

/**
 * 请求方法处理
 */
public class JHttpManager {
    /**
     * Type 2 selects the JSON envelope path, 3 and 4 share the packed-JSON path, and any other
     * value falls through to the plain GET/POST path.
     */
    private static final int REQUEST_TYPE_HIGHEST = 2;
    private static final int REQUEST_TYPE_YYYHQ = 3;
    private static final int REQUEST_TYPE_YYYHQ_HTTPS = 4;

    /**
     * httpMethod is compared exactly against these strings; any other value, including "POST", is
     * handled as a form POST.
     */
    private static final String GET = "GET";
    private static final String POST_BYTE = "POST-BYTES";
    public String httpMethod;//GET、POST
    public int requestType;//请求类型
    /**
     * Read only by the type-2 "POST-BYTES" branch, which casts it to byte[]; that path sets it
     * back to null after each build.
     */
    public Object requestBody;//请求body内容
    /**
     * Copied into the outgoing headers by buildHeaders and then cleared, so each entry is sent by
     * one build only.
     */
    public Map<String, String> headers;//请求头
    /**
     * Built by the constructor and later changed in place by packJsonBody, so values merged in one
     * call stay for the next.
     */
    public JSONObject publicParams;//公共参数实体
    /**
     * Holds the last body text produced by packJsonBody or the type-2 envelope; if a build fails
     * before it is rewritten, the previous text is sent.
     */
    public String encryptedBody = "";

    /**
     * Common parameters are fixed here, so the "timestamp" value reflects when the manager was
     * created, not when the request is sent.
     */
    public JHttpManager(String httpMethod, int requestType) {
        this.httpMethod = httpMethod;
        this.requestType = requestType;
        initPublicParams();
    }

    /***
     * 公共参数
     */
    private void initPublicParams() {
        // Any exception during the puts is swallowed and printed only in debug builds, leaving
        // publicParams with just the keys added before the failure.
        try {
            publicParams = new JSONObject();
            if ((REQUEST_TYPE_YYYHQ == requestType) || (REQUEST_TYPE_YYYHQ_HTTPS == requestType)) {
                // JSON keys are case-sensitive, so both spellings end up in the payload with the
                // same value.
                publicParams.put("accessKey", KeyManager.getInstance().getAccessKey());
                publicParams.put("accesskey", KeyManager.getInstance().getAccessKey());
                publicParams.put("clientType", "ANDROID");
                publicParams.put("version", DeviceInfo2.getInstance(AppUtils.appContext).getVersionCode());
                // prepare() is run before values such as the app key and user agent are read from
                // CacheConfig.
                CacheConfig.getInstance().prepare();
                publicParams.put("a2key", "");
                publicParams.put("idfa", "ANDROID");
                publicParams.put("deviceModel", DeviceInfo2.getInstance(AppUtils.appContext).getModel());
                publicParams.put("clientVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
                CacheConfig.getInstance().prepare();
                publicParams.put("a2", "");
                publicParams.put("deviceId", CacheConfig.getInstance().getAppKey());
                publicParams.put("type", 1);
                publicParams.put("osVersion", DeviceInfo2.getInstance(AppUtils.appContext).getOsVersion());
                publicParams.put("loginType", "1");
                publicParams.put("packageName", AppUtils.appContext.getPackageName());
                publicParams.put("pin", CacheConfig.getInstance().getUserAgent());
                // The device details are serialized and stored as a string, so the receiver gets
                // quoted JSON text under "deviceInfo", not a nested object.
                JSONObject deviceInfoJson = new JSONObject();
                deviceInfoJson.put("deviceModel", DeviceInfo2.getInstance(AppUtils.appContext).getModel());
                deviceInfoJson.put("screenHeight", DeviceInfo2.getInstance(AppUtils.appContext).getScreenHeight());
                deviceInfoJson.put("systemVersion", DeviceInfo2.getInstance(AppUtils.appContext).getOsVersion());
                deviceInfoJson.put("softVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
                deviceInfoJson.put("deviceID", CacheConfig.getInstance().getAppKey());
                deviceInfoJson.put("screenWidth", DeviceInfo2.getInstance(AppUtils.appContext).getScreenWidth());
                publicParams.put("deviceInfo", deviceInfoJson.toString());
            } else {
                // Common parameters for type 2 and the plain GET/POST types.
                CacheConfig.getInstance().prepare();
                publicParams.put("accessKey", "");
                publicParams.put("packageName", AppUtils.appContext.getPackageName());
                // The user id is looked up only when the cache has a data source; otherwise an
                // empty string is sent.
                publicParams.put("userId", CacheConfig.getInstance().dataSource != null ? UserUtils.getUserId() : "");
                publicParams.put("appname", "sampleapp");
                publicParams.put("partner", AppConfig.isJt2App ? "jt2_app" : "samplepartner");
                publicParams.put("deviceId", CacheConfig.getInstance().getAppKey());
                publicParams.put("platCode", "2");
                // These four keys are added only when an application context exists.
                if (AppUtils.appContext != null) {
                    publicParams.put("platVersion", DeviceInfo2.getInstance(AppUtils.appContext).getOsVersion());
                    // For the jt2 build the channel comes from StockUtils2, and only when a data
                    // source exists; other builds take it from DeviceInfo2.
                    publicParams.put("channel", AppConfig.isJt2App ? (CacheConfig.getInstance().dataSource != null ? StockUtils2.getJrChannel(AppUtils.appContext) : "") : DeviceInfo2.getInstance(AppUtils.appContext).getChannel());
                    publicParams.put("appVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
                    publicParams.put("deviceModel", DeviceInfo2.getInstance(AppUtils.appContext).getModel());
                }
                publicParams.put("screen", DeviceInfo2.getInstance(AppUtils.appContext).getResolution());
                publicParams.put("clientVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
                publicParams.put("clientType", "android");
                publicParams.put("deviceInfo", "Android;" + DeviceInfo2.getInstance(AppUtils.appContext).getResolution());
                publicParams.put("deviceInfoName", DeviceInfo2.getInstance(AppUtils.appContext).getModel());

                publicParams.put("loginType", "1");
                publicParams.put("version", "200");
                publicParams.put("timestamp", System.currentTimeMillis() + "");
            }
        } catch (Exception e) {
            if (AppConfig.debug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理Header参数
     *
     * @param request
     */
    public final Headers buildHeaders(final Request request) {
        // Caller-supplied headers with empty values are skipped; the map is then cleared so a
        // later build of the same manager does not resend them.
        Headers.Builder builder = new Headers.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                if (!StockUtils2.isEmptyString(value)) {
                    builder.add(key, value);
                }
            }
            headers.clear();
        }
        // add() keeps duplicates, so an "appVersion" or "platCode" already in the map would be
        // sent twice.
        builder.add("appVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
        builder.add("platCode", "2");

        // set() replaces any Content-Type copied from the headers map.
        builder.set("Content-Type", "text/plain;charset=UTF-8");

        // Requests whose host contains this name also get an explicit Host header.
        if (request.url() != null && request.url().host() != null
                && request.url().host().contains("gps.api.example")) {
            builder.set("Content-Type", "text/plain;charset=UTF-8");
            builder.add("Host", "gps.api.example");
        }
        return builder.build();
    }

    /**
     * 按请求类型构建最终请求
     */
    public Request buildRequest(Request request, boolean encryptData, boolean tt) {
        // encryptData matters only for types 3 and 4, where it is passed to packJsonBody; tt
        // chooses SecUtils encryption of the body and sets channelEncrypt to 1 or 0.
        Request okHttpRequest = null;
        if (REQUEST_TYPE_HIGHEST == requestType) {
            RequestBody requestBody = null;
            JSONObject jsonObj = null;
            FormBody formBody = null;
            try {
                String bodyToRatel = "";
                jsonObj = new JSONObject();
                // Query parameters are copied into reqData; for a repeated name, queryParameter
                // returns only the first value.
                if (GET.equals(httpMethod)) {
                    HttpUrl httpUrl = request.url();
                    Set<String> keys = httpUrl.queryParameterNames();
                    HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
                    for (String key : keys) {
                        jsonObj.put(key, httpUrl.queryParameter(key));
                        httpUrlBuilder.removeAllQueryParameters(key);
                    }
                } else if (POST_BYTE.equals(httpMethod)) {
                    byte[] bytes = null;
                    if (this.requestBody != null) {
                        bytes = (byte[]) this.requestBody;
                        requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
                        Request.Builder requestBuild = new Request.Builder(request);
                        requestBuild.headers(buildHeaders(request));
                        requestBuild.post(requestBody);
                        okHttpRequest = requestBuild.build();
                        return okHttpRequest;
                    }
                } else {
                    // Form fields are matched to the call's arguments by position, so field i is
                    // assumed to come from argument i. If the request has no Invocation tag, the
                    // exception is caught below and the previous encryptedBody is sent.
                    RequestBody body = request.body();
                    if (body instanceof FormBody) {
                        formBody = (FormBody) body;
                        if (formBody != null) {
                            List<?> paramValues = request.tag(Invocation.class).arguments();
                            for (int i = 0; i < formBody.size(); i++) {
                                if (paramValues != null && i < paramValues.size()) {
                                    Object val = paramValues.get(i);
                                    String name = formBody.encodedName(i);
                                    // 整型参数保留原始类型，其余取表单值
                                    if (!(val instanceof Integer)) {
                                        val = formBody.value(i);
                                    }
                                    jsonObj.put(name, val);
                                } else {
                                    // Fields beyond the argument count fall back to the form
                                    // value.
                                    jsonObj.put(formBody.encodedName(i), formBody.value(i));
                                }

                            }
                        }
                    }
                }
                // Envelope shape: {"reqData": {...call params...}, "publicParam": {...common
                // params...}}.
                JSONObject json = new JSONObject();

                json.put("reqData", jsonObj);
                json.put("publicParam", publicParams);
                LogUtils.d("JHttpManager", "onRequest_POST:" + json.toString());
                if (tt) {
                    bodyToRatel = SecUtils.getInstance().encrypt(json.toString());
                } else {
                    bodyToRatel = json.toString();
                }

                JSONObject resultJson = new JSONObject();
                resultJson.put("bodyEncrypt", bodyToRatel);
                // channelEncrypt records whether bodyEncrypt holds ciphertext (1) or plain JSON
                // text (0).
                resultJson.put("channelEncrypt", tt ? 1 : 0);

                encryptedBody = resultJson.toString();
                LogUtils.d("JHttpManager", "onRequest_POST_Encrypt:" + resultJson.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success, failure and early return alike, so a byte body is never reused
                // by a later build.
                this.requestBody = null;
            }
            // Built outside the try, so a request is produced even after an exception, using
            // whatever encryptedBody held.
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), encryptedBody);
            Request.Builder requestBuild = new Request.Builder(request);
            requestBuild.headers(buildHeaders(request));
            requestBuild.post(requestBody);
            okHttpRequest = requestBuild.build();
        } else if ((REQUEST_TYPE_YYYHQ == requestType) || (REQUEST_TYPE_YYYHQ_HTTPS == requestType)) {
            RequestBody requestBody = null;
            JSONObject json = null;
            String bodyEncry = encryptedBody;
            byte[] body = new byte[0];
            packJsonBody(request, encryptData);

            // When tt is set, the packed JSON is wrapped as
            // {"channelEncrypt":1,"bodyEncrypt":...}; if encryption returns null, the unwrapped
            // JSON is sent.
            if (tt) {
                bodyEncry = SecUtils.getInstance().encrypt(encryptedBody);
                json = new JSONObject();
                if (bodyEncry != null) {
                    try {
                        json.put("channelEncrypt", tt ? 1 : 0);
                        json.put("bodyEncrypt", bodyEncry);
                        encryptedBody = json.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


            if (encryptedBody != null) {
                // getBytes() uses the platform default charset; a null body becomes an empty byte
                // array.
                body = encryptedBody.getBytes();
            }

            requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body);
            Request.Builder requestBuild = new Request.Builder(request);
            // This header set replaces all headers of the original request, and buildHeaders is
            // not used on this path, so the headers map is neither applied nor cleared here.
            Headers.Builder builder2 = new Headers.Builder();
            if (StockUtils2.isTestEnvironment(AppUtils.appContext)) {
                builder2.add("Cookie", "jrapp_jsfGateway_testPin=" + CacheConfig.getInstance().getUserAgent());
            }
            requestBuild.headers(builder2.build());
            requestBuild.post(requestBody);
            okHttpRequest = requestBuild.build();
        } else { //GET和POST都会到这

            if ("GET".equals(httpMethod)) {//GET方法
                HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
                Iterator<String> keys = publicParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // Every common parameter becomes a query parameter. For example, /q?x=1
                        // with {"platCode":"2"} becomes /q?x=1&platCode=2.
                        httpUrlBuilder.addQueryParameter(key, publicParams.has(key) ? publicParams.getString(key) : "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Request.Builder requestBuild = new Request.Builder(request);
                requestBuild.headers(buildHeaders(request));
                requestBuild.url(httpUrlBuilder.build());
                okHttpRequest = requestBuild.build();
            } else {//POST方法
                // Common parameters are written first and the call's own form fields after them,
                // so a name present in both appears twice.
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                Iterator<String> keys = publicParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // Values are URL-encoded here and added with addEncoded, so OkHttp sends
                        // them as given. For example, "a b;c" is sent as "a+b%3Bc".
                        String encode = URLEncoder.encode((publicParams.has(key) ? publicParams.getString(key) : ""), "utf-8");
                        bodyBuilder.addEncoded(key, encode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The cast is outside any try, so a non-form body throws ClassCastException out of
                // buildRequest.
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                }

                Request.Builder httpUrlBuilder = new Request.Builder(request);
                httpUrlBuilder.headers(buildHeaders(request));
                httpUrlBuilder.post(bodyBuilder.build());
                okHttpRequest = httpUrlBuilder.build();
            }
        }

        return okHttpRequest;
    }

    /**
     * Flattens the form fields into JSON. With encryptData they are collected in jsonObj for
     * encryption; without it they are merged straight into publicParams. Either way, encryptedBody
     * ends up holding the full publicParams as JSON.
     */
    public final void packJsonBody(Request request, boolean encryptData) {
        try {
            JSONObject jsonObj = new JSONObject();
            RequestBody requestBody = null;
            FormBody formBody = null;
            requestBody = request.body();
            if (requestBody instanceof FormBody) {
                formBody = (FormBody) requestBody;
                if (formBody != null) {
                    String to2Json = "";
                    for (int i = 0; i < formBody.size(); i++) {
                        //定义一个临时参数是否为json的值
                        to2Json = formBody.value(i);
                        if (encryptData) {//加密传输
                            //一般以 {.... 开始的  拼接好后面的一样加密一起传输
                            if (to2Json.contains("\"to2Json\":true")) {
                                JSONObject jsonObject = new JSONObject(to2Json);
                                jsonObject.remove("to2Json");
                                jsonObj.put(formBody.name(i), jsonObject);
                            } else if (to2Json.startsWith("{")) {
                                //是json 拼出来就完事了 前提是只有一个json参数
                                jsonObj = new JSONObject(to2Json);
                                break;
                            } else {
                                jsonObj.put(formBody.name(i), to2Json);
                            }
                        } else {// 不加密
                            if (to2Json.contains("\"to2Json\":true")) {//移除拼装
                                JSONObject jsonObject = new JSONObject(to2Json);
                                jsonObject.remove("to2Json");
                                publicParams.put(formBody.name(i), jsonObject);
                            } else if ("request".equals(formBody.name(i)) || "req".equals(formBody.name(i))) {
                                JSONObject jsonObjRequest = new JSONObject(to2Json);
                                Iterator<String> keyIterator = jsonObjRequest.keys();
                                //第一个参数为{开始的json字符串  移除到公共参数
                                while (keyIterator.hasNext()) {
                                    String key = keyIterator.next();
                                    if (jsonObjRequest.isNull(key)) {
                                        // Putting null removes the key, so {"deviceId":null} drops
                                        // the common deviceId parameter.
                                        publicParams.put(key, null);
                                        continue;
                                    }
                                    try {
                                        Object value = jsonObjRequest.get(key);
                                        publicParams.put(key, value);
                                    } catch (JSONException e) {
                                        if (AppConfig.debug) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                break;
                            } else {
                                publicParams.put(formBody.name(i), to2Json);
                            }
                        }
                    }
                }
            }

            JSONObject json = new JSONObject();
            // 需要加密且已有秘钥

            if (encryptData && !StockUtils2.isEmptyString(KeyManager.getInstance().getSecretKey())) {
                jsonObj.put("pin", CacheConfig.getInstance().getUserAgent());

                LogUtils.d("JHttpManager", "onRequest加密前:" + jsonObj.toString());

                // reqData is the 3DES ciphertext of the fields plus pin, keyed with the secret
                // key.
                publicParams.put("reqData", CommonUtils.encrypt3Des(jsonObj.toString(), KeyManager.getInstance().getSecretKey()));

                // The signature is the MD5 of accessKey + "_" + reqData + "_", with the second
                // argument passed to MD5.md5.
                String signaTure = MD5.md5(KeyManager.getInstance().getAccessKey()
                        + "_" + (publicParams.get("reqData") + "_"), "MD5_SIGN_KEY");
                publicParams.put("signature", signaTure);
            }

            // Copies every entry of publicParams, including reqData and signature when they were
            // set, into the body text.
            Iterator<String> keys = publicParams.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, publicParams.get(key));
            }
            encryptedBody = String.valueOf(json);
            LogUtils.d("JHttpManager", "onRequest:" + encryptedBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
