/*
 * Turns an OkHttp request into one carrying the app's common parameters, a caller body and an "mm"
 * value, in a shape chosen by the method string given at construction. The constructor fills
 * params with device, user and timestamp values. The caller sets mmValue, and for GET also
 * requestBuilder, before calling buildRequest. buildRequest merges params, then body entries, then
 * mm into a query string, a URL-encoded form, a multipart form or a raw byte body, and replaces
 * the request headers with those from buildHeaders. Each instance serves one buildRequest call,
 * because that call clears headers and nulls requestBuilder and params.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.network.config.AppConstants;
import app.quote.cache.CacheConfig;
import app.stock.bridge.StockBridge;
import app.stock.market.AppConfig;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import app.prefs.StockUtils2;

public class HttpRequestBuilder {
    public String path = "";
    public String method;
    /**
     * Sent as the last "mm" field or query parameter; it stays empty unless the caller sets it
     * before buildRequest.
     */
    public String mmValue = "";
    /**
     * Extra headers; entries with empty values are dropped, and the map is cleared once headers
     * are built.
     */
    public Map<String, String> headers;
    public Map<String, String> params;
    /**
     * URL builder used only by the GET path; it must be assigned before buildRequest, otherwise
     * the null access is caught and the unchanged request is returned.
     */
    public HttpUrl.Builder requestBuilder;
    /**
     * Shape depends on method: a Map of String values for GET and POST, a Map of UploadFile values
     * for POST-MULTIPART, and a byte array for POST-BYTES.
     */
    public Object body;

    /**
     * Collects common parameters in a fresh map, so values from one request never leak into
     * another.
     */
    public HttpRequestBuilder(String method, Object body, Map headers) {
        this.method = method;
        this.body = body;
        this.headers = headers;
        params = new HashMap<>();
        if (CacheConfig.getInstance().dataSource != null) {
            int loginType = UserUtils.initialValue;
        }
        params.put("gpsp", "");
        String userId = "";
        // userId stays empty when no data source is configured, so the key is always present.
        if (CacheConfig.getInstance().dataSource != null) {
            userId = UserUtils.getUserId();
        }
        params.put("userId", userId);
        params.put("appname", "demoapp");
        if (AppUtils.appContext != null) {
            // Height comes first: a 1920 by 1080 screen gives "1920*1080".
            params.put("screen", DeviceInfo2.getInstance(AppUtils.appContext).getScreenHeight() + "*" + DeviceInfo2.getInstance(AppUtils.appContext).getScreenWidth());
            params.put("partner", AppConfig.isJt2?"jt2_app":"demopartner");
            if (AppConfig.isJt2) {
                String jrAppVersion = "";
                if (CacheConfig.getInstance().dataSource != null) {
                    Context context = AppUtils.appContext;
                    StockBridge stockBridge = StockUtils2.jumpService;
                    if (stockBridge != null && context != null) {
                        jrAppVersion = stockBridge.getJrAppVersion(context);
                    }
                }
                params.put("jrappVersion", jrAppVersion);
            }
            // For the jt2 build the channel comes from StockUtils2 and is empty without a data
            // source; otherwise it is read from device info.
            params.put("channel", AppConfig.isJt2 ? (CacheConfig.getInstance().dataSource != null ? StockUtils2.getJrChannel(AppUtils.appContext) : "") : DeviceInfo2.getInstance(AppUtils.appContext).getChannel());
            params.put("deviceId", CacheConfig.getInstance().getAppKey());
            params.put("platCode", "2");
            params.put("platVersion", DeviceInfo2.getInstance(AppUtils.appContext).getOsVersion());
            params.put("appVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
            params.put("deviceModel", DeviceInfo2.getInstance(AppUtils.appContext).getModel());
        }


        // Milliseconds since the epoch as a decimal string, taken when the builder is constructed.
        params.put("timestamp", System.currentTimeMillis() + "");
    }

    /**
     * 构建headers
     */
    public final Headers buildHeaders(Request request) {
        // Starts from an empty set, so headers already on the request are not kept; caller headers
        // come first, then appVersion and platCode.
        Headers.Builder builder = new Headers.Builder();
        Map<String, String> headers = this.headers;
        if (headers != null) {
            for (String name : headers.keySet()) {
                String value = this.headers.get(name);
                if (!TextUtils.isEmpty(value)) {
                    builder.add(name, value);
                }
            }
            // Because the map is cleared here, a second call returns only the fixed headers.
            this.headers.clear();
        }
        builder.add("appVersion", DeviceInfo2.getInstance(AppUtils.appContext).getVersionName());
        builder.add("platCode", "2");
        HttpUrl url = request.url();
        if (url != null) {
            String host = url.host();
            if (host != null) {
                List hostList = AppConstants.hostList;
                // Example: the host "api.gps.demo.example" gets an explicit Host header of
                // "gps.demo.example"; other hosts get none.
                if (host.contains("gps.demo.example")) {
                    builder.add("Host", "gps.demo.example");
                }
            }
        }
        return builder.build();
    }

    /**
     * 按请求方式把公共参数、业务参数和mm拼到请求中，用完后清空参数
     */
    public Request buildRequest(Request request) {
        // Any exception, such as a body of the wrong type, is printed and the request is returned
        // as it came in; the finally block runs in every case.
        try {
            // GET goes to the query-string path at the end; other methods pick a body type below,
            // and a method matching none of them returns the request unchanged.
            if (!"GET".equals(this.method)) {
                boolean isPost = "POST".equals(this.method);
                int i = 0;
                if (isPost) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    RequestBody requestBody = request.body();
                    // Existing form fields are copied first with their already-encoded names and
                    // values; a body that is not a form is dropped.
                    if (requestBody instanceof FormBody) {
                        FormBody formBody = (FormBody) requestBody;
                        if (formBody != null) {
                            for (; i < formBody.size(); i++) {
                                formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                            }
                        }
                    }
                    for (String name : this.params.keySet()) {
                        // Values are URL-encoded as UTF-8 here because addEncoded takes them as
                        // already encoded; a null value becomes an empty string.
                        formBuilder.addEncoded(name, URLEncoder.encode(this.params.get(name) == null ? "" : this.params.get(name), "utf-8"));
                    }
                    Object body = this.body;
                    if (body != null) {
                        for (String name : (Set<String>) ((Map) body).keySet()) {
                            formBuilder.addEncoded(name, URLEncoder.encode(((Map) this.body).get(name) == null ? ""
                                    : (String) ((Map) this.body).get(name), "utf-8"));
                        }
                    }
                    // mm is added last, without encoding.
                    formBuilder.addEncoded("mm", mmValue);
                    Request.Builder builder = new Request.Builder(request);
                    // The headers are replaced wholesale by the output of buildHeaders.
                    builder.headers(buildHeaders(request));
                    builder.post(formBuilder.build());
                    request = builder.build();
                    return request;
                }
                if ("POST-MULTIPART".equals(this.method)) {
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    RequestBody requestBody = request.body();
                    if (requestBody instanceof FormBody) {
                        FormBody formBody = (FormBody) requestBody;
                        if (formBody != null) {
                            for (; i < formBody.size(); i++) {
                                multipartBuilder.addFormDataPart(formBody.encodedName(i), formBody.encodedValue(i));
                            }
                        }
                    }
                    for (String name : this.params.keySet()) {
                        // Multipart fields also receive the URL-encoded parameter values.
                        multipartBuilder.addFormDataPart(name, URLEncoder.encode(this.params.get(name) == null ? "" : this.params.get(name), "utf-8"));
                    }
                    Object body = this.body;
                    if (body != null) {
                        for (String name : (Set<String>) ((Map) body).keySet()) {
                            // A null file entry throws, and the catch then returns the original
                            // request.
                            UploadFile file = Objects.requireNonNull((UploadFile) ((Map) this.body).get(name));
                            multipartBuilder.addFormDataPart(name, file.fileName, RequestBody.create(MediaType.parse(file.contentType), file.file));
                        }
                    }
                    multipartBuilder.addFormDataPart("mm", mmValue);
                    Request.Builder builder = new Request.Builder(request);
                    builder.headers(buildHeaders(request));
                    builder.post(multipartBuilder.build());
                    request = builder.build();
                    return request;
                }
                if ("POST-BYTES".equals(this.method)) {
                    MediaType.Companion companion = MediaType.Companion;
                    MediaType mediaType = MediaType.Companion.get("application/octet-stream");
                    Object body = this.body;
                    // A null body sends an empty octet-stream body rather than failing.
                    RequestBody requestBody = RequestBody.create(mediaType, body != null ? (byte[]) body : new byte[0]);
                    Request.Builder builder = new Request.Builder(request);
                    builder.headers(buildHeaders(request));
                    builder.post(requestBody);
                    request = builder.build();
                }
                return request;
            }
            // addQueryParameter encodes names and values itself, so params go in raw, in the order
            // params, then body, then mm.
            for (String name : this.params.keySet()) {
                requestBuilder.addQueryParameter(name, this.params.get(name) == null ? "" : this.params.get(name));
            }
            Object body = this.body;
            if (body != null) {
                for (String name : (Set<String>) ((Map) body).keySet()) {
                    requestBuilder.addQueryParameter(name, ((Map) this.body).get(name) == null ? "" : (String) ((Map) this.body).get(name));
                }
            }
            requestBuilder.addQueryParameter("mm", mmValue);
            new LinkedHashMap<>();
            HttpUrl url = request.url();
            String requestMethod = request.method();
            RequestBody requestBody = request.body();
            Map tags;
            // Tags from the original request are copied so that code reading them later still
            // finds them.
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                Map requestTags = request.getTags$okhttp();
                tags = new LinkedHashMap<>(requestTags);
            }
            request.headers().newBuilder();
            Headers builtHeaders = buildHeaders(request);
            Headers.Builder headersBuilder = builtHeaders.newBuilder();
            // The rebuilt request keeps the original method and body but takes its URL from
            // requestBuilder and its headers only from buildHeaders.
            HttpUrl newUrl = requestBuilder.build();
            Headers newHeaders = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = MapsKt.emptyMap();
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            return new Request(newUrl, requestMethod, newHeaders, requestBody, immutableTags);
        } catch (Exception e) {
            e.printStackTrace();
            return request;
        } finally {
            // Reset even on failure, so the builder cannot be reused; a second buildRequest fails
            // inside this finally block on the null params.
            requestBuilder = null;
            this.params.clear();
            this.params = null;
        }
    }

}
