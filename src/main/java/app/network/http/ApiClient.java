/*
 * Builds an OkHttpClient whose one application interceptor rewrites each outgoing call using the
 * HttpRequest held in the request field. For serverType 0 it gathers query, form, builder params
 * and body entries into one sorted map and signs them with HMAC-SHA256. It keeps the parameters
 * plus the signature as JSON, then either rebuilds the request plainly or replaces its parameters
 * with an encrypted message; other server types are built by JHttpManager. It then derives a cache
 * path from the final URL and notifies the request's controller before proceeding. The request
 * field must be set before the client sends anything, as HttpRequest.init does.
 */
package app.network.http;

import android.content.Context;

import app.net.convert.ResponseConverterFactory;
import app.network.config.AppConstants;
import app.request.HttpRequestBuilder;
import app.request.StringComparator;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.security.tls.CertHostnameVerifier;
import app.security.tls.CertificateTrustManager;
import app.security.tls.SecUtils;
import app.stock.market.AppConfig;
import app.util2.AppUtils;
import app.util2.ThreadPoolManager;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.utils.LogUtils;
import com.selroza.frame.utils.DesUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import jhttp.request.JHttpManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

public class ApiClient {
    /**
     * Built once in the constructor; HttpRequest.init hands it to Retrofit.
     */
    public OkHttpClient client;
    /**
     * Read by the interceptor at send time, not at construction, so it can be attached after the
     * client is built.
     */
    public HttpRequest request;

    /**
     * serverType indexes the host array at hosts.get(2), and that host is given to both the trust
     * manager and the hostname verifier; an index past the array's end throws
     * ArrayIndexOutOfBoundsException here.
     */
    public ApiClient(int serverType) {
        CertificateTrustManager trustManager = new CertificateTrustManager(AppConstants.hosts.get(2)[serverType]);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Read on every call, so fields changed on the HttpRequest after the client was
                // built, such as baseUrlOverride, take effect.
                HttpRequest httpRequest = ApiClient.this.request;
                if (httpRequest != null) {
                    boolean useSecurity;
                    boolean useSecureChannel = false;
                    RealInterceptorChain realChain = (RealInterceptorChain) chain;
                    Request request = realChain.request();
                    // Security applies only when AppConfig.securityEnabled is set and the app is
                    // not in the test environment.
                    if (!AppConfig.securityEnabled || StockUtils2.isTestEnvironment(AppUtils.appContext)) {
                        useSecurity = false;
                    } else {
                        useSecurity = true;
                    }
                    // The secure channel needs security, a channel other than 0 and a serverType
                    // other than 1. Channel -1 defers to the stored preference, which stays false
                    // when there is no app context, and channel 1 forces it; any other value
                    // leaves it off.
                    if (useSecurity && httpRequest.channel != 0 && 1 != httpRequest.serverType) {
                        if (-1 == httpRequest.channel) {
                            Context appContext = AppUtils.appContext;
                            if (appContext != null) {
                                useSecureChannel = SharedPrefs.getInstance(appContext).getBoolean("stock_use_security_channel", false);
                            }
                        } else if (1 == httpRequest.channel) {
                            useSecureChannel = true;
                        }
                    }
                    if (httpRequest.serverType == 0) {
                        // The first argument is baseUrlOverride when non-empty, otherwise the
                        // request's HTTP method, and the builder's method field decides the GET
                        // and POST branches below.
                        HttpRequestBuilder builder = new HttpRequestBuilder(StockUtils2.isEmptyString(httpRequest.baseUrlOverride) ? request.method() : httpRequest.baseUrlOverride, httpRequest.body, httpRequest.headers);
                        // Keys are ordered by the comparator built from the builder. A later put
                        // for an equal key overwrites, so builder params override URL or form
                        // values and body entries override all of them.
                        TreeMap<String, String> attrMap = new TreeMap<>(new StringComparator(builder));
                        if ("GET".equals(builder.method)) {
                            Set<String> nameSet = request.url().queryParameterNames();
                            // The URL builder is kept on the HttpRequestBuilder so the encrypted
                            // GET branch can add to it. With the secure channel each original
                            // query parameter is stripped from it, so the plain values are not
                            // left on a rebuilt URL.
                            builder.requestBuilder = request.url().newBuilder();
                            for (String name : nameSet) {
                                attrMap.put(name, request.url().queryParameter(name));
                                if (useSecureChannel) {
                                    builder.requestBuilder.removeAllQueryParameters(name);
                                }
                            }
                        } else if ("POST".equals(builder.method)
                                && (request.body() instanceof FormBody)) {
                            // On POST only form bodies contribute, and their names and values are
                            // taken in encoded form.
                            FormBody content = (FormBody) request.body();
                            if (content != null) {
                                for (int i = 0; i < content.size(); i++) {
                                    attrMap.put(content.encodedName(i), content.encodedValue(i));
                                }
                            }
                        }
                        // Null param values become empty strings, so the signing string never
                        // contains "null".
                        for (String key : builder.params.keySet()) {
                            attrMap.put(key, builder.params.get(key) == null ? "" : builder.params.get(key));
                        }
                        // The body is read as a map of strings; a value of another type fails the
                        // cast with ClassCastException.
                        if (builder.body != null && ("GET".equals(builder.method) || "POST".equals(builder.method))) {
                            for (String key : (Set<String>) ((Map) builder.body).keySet()) {
                                attrMap.put(key, ((Map) builder.body).get(key) == null ? "" : (String) ((Map) builder.body).get(key));
                            }
                        }
                        // The signing string and the JSON are built in the same map order, e.g.
                        // entries a→1 then b→2 give "a=1&b=2" and {"a":"1","b":"2"}.
                        StringBuilder signstr = new StringBuilder();
                        JsonObject jsonObject = new JsonObject();
                        for (String key : attrMap.keySet()) {
                            if (signstr.length() > 0) {
                                signstr.append("&");
                            }
                            signstr.append(new StringBuilder().append(key).append("=").append(attrMap.get(key)).toString());
                            try {
                                jsonObject.addProperty(key, attrMap.get(key));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        byte[] mm = null;
                        // The HMAC key is the bytes of DesUtils.get_HASH_KEY() in the platform
                        // default charset.
                        byte[] bytes = DesUtils.get_HASH_KEY().getBytes();
                        SecretKeySpec signingKey = new SecretKeySpec(bytes, "HmacSHA256");
                        // Any crypto or encoding failure is swallowed and leaves mm null, which
                        // yields an empty signature below.
                        try {
                            System.out.println(Charset.defaultCharset().toString());
                            Mac mac = Mac.getInstance("HmacSHA256");
                            mac.init(signingKey);
                            mm = mac.doFinal(signstr.toString().getBytes("utf-8"));
                        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalStateException | UnsupportedEncodingException e) {
                        }
                        // 签名只取 HMAC 结果的偶数位字节
                        byte[] mm_bit = new byte[0];
                        if (mm != null && mm.length > 0) {
                            // HMAC-SHA256 yields 32 bytes, so 16 are kept, taken from indices 0,
                            // 2, ..., 30.
                            mm_bit = new byte[mm.length / 2];
                            for (int n = 0; n < mm_bit.length; n++) {
                                mm_bit[n] = mm[n * 2];
                            }
                        }
                        StringBuffer buf = new StringBuffer();
                        for (int i = 0; i < mm_bit.length; i++) {
                            // Masking with 0xFF makes the byte unsigned, and each byte is padded
                            // to two hex digits, so 16 bytes give 32 characters; e.g. 0x0A gives
                            // "0a" and -1 gives "ff".
                            int v = mm_bit[i] & 0xFF;
                            String hv = Integer.toHexString(v);
                            if (hv.length() == 1) {
                                buf.append("0");
                                buf.append(hv);
                            } else {
                                buf.append(hv);
                            }
                        }
                        String mmValue = buf.toString();
                        // The signature is kept on the builder and also added to the JSON as mm
                        // after all parameters, so it is not part of the string it signs.
                        builder.mmValue = mmValue;
                        try {
                            jsonObject.addProperty("mm", mmValue);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // path now holds the signed parameter JSON that buildRequest and the
                        // encryptor both use.
                        builder.path = jsonObject.toString();
                        // Cleared so these per-call temporaries keep no parameter data once
                        // signing is done.
                        signstr.delete(0, signstr.length());
                        attrMap.clear();
                        if (useSecureChannel) {
                            try {
                                String encryptMessage = SecUtils.getInstance().encrypt(builder.path);
                                // When encryption returns nothing or returns its input unchanged,
                                // the request is rebuilt the same way as on the plain path.
                                if (StockUtils2.isEmptyString(encryptMessage) || encryptMessage.equals(builder.path)) {
                                    request = builder.buildRequest(request);
                                } else if ("GET".equals(builder.method)) {
                                    // 以加密参数重建 GET 请求
                                    builder.requestBuilder.addQueryParameter("encryptMessage", encryptMessage);
                                    // The URL builder already lacks the original query parameters,
                                    // so the new URL carries only encryptMessage and platCode
                                    // beyond its path.
                                    builder.requestBuilder.addQueryParameter("platCode", "2");
                                    Intrinsics.checkNotNullParameter(request, "request");
                                    new LinkedHashMap();
                                    String method = request.method();
                                    RequestBody body = request.body();
                                    Map tags;
                                    if (request.getTags$okhttp().isEmpty()) {
                                        tags = new LinkedHashMap();
                                    } else {
                                        Map requestTags = request.getTags$okhttp();
                                        Intrinsics.checkNotNull(requestTags, "$this$toMutableMap");
                                        tags = new LinkedHashMap(requestTags);
                                    }
                                    request.headers().newBuilder();
                                    // Headers come from the HttpRequestBuilder, while the method,
                                    // the body and a copy of the tags are carried over from the
                                    // incoming request.
                                    Headers signedHeaders = builder.buildHeaders(request);
                                    Intrinsics.checkNotNullParameter(signedHeaders, "headers");
                                    Headers.Builder headersBuilder = signedHeaders.newBuilder();
                                    HttpUrl url = builder.requestBuilder.build();
                                    Intrinsics.checkNotNullParameter(url, "url");
                                    Headers headers = headersBuilder.build();
                                    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                                    Intrinsics.checkNotNullParameter(tags, "$this$toImmutableMap");
                                    Map immutableTags;
                                    if (tags.isEmpty()) {
                                        immutableTags = MapsKt.emptyMap();
                                    } else {
                                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                                        Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                                    }
                                    // Empty tags become an empty map, others an unmodifiable copy,
                                    // before the request is built directly with the new URL.
                                    request = new Request(url, method, headers, body, immutableTags);
                                } else {
                                    // Any method other than GET gets the encrypted message as a
                                    // form body that replaces the original body, with headers from
                                    // buildHeaders.
                                    ArrayList<String> nameList = new ArrayList<>();
                                    ArrayList<String> valueList = new ArrayList<>();
                                    Intrinsics.checkNotNullParameter("encryptMessage", "name");
                                    Intrinsics.checkNotNullParameter(encryptMessage, "value");
                                    HttpUrl.Companion companion = HttpUrl.Companion;
                                    // Names and values are percent-encoded with OkHttp's form
                                    // encode set, the same way FormBody.Builder.add encodes them.
                                    nameList.add(companion.canonicalize$okhttp("encryptMessage", 0, "encryptMessage".length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
                                    valueList.add(companion.canonicalize$okhttp(encryptMessage, 0, encryptMessage.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
                                    Intrinsics.checkNotNullParameter("platCode", "name");
                                    Intrinsics.checkNotNullParameter("2", "value");
                                    nameList.add(companion.canonicalize$okhttp("platCode", 0, "platCode".length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
                                    valueList.add(companion.canonicalize$okhttp("2", 0, "2".length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null));
                                    Request.Builder requestBuilder = new Request.Builder(request);
                                    requestBuilder.headers(builder.buildHeaders(request));
                                    requestBuilder.post(new FormBody(nameList, valueList));
                                    request = requestBuilder.build();
                                }
                            } catch (Exception e) {
                                // A failure here is only printed; request keeps whatever value it
                                // held when the exception was thrown.
                                e.printStackTrace();
                            } finally {
                                // Cleared on every outcome, so this call's URL builder is not left
                                // on the builder.
                                builder.requestBuilder = null;
                            }
                        } else {
                            // Without the secure channel the builder produces the signed request
                            // itself.
                            request = builder.buildRequest(request);
                        }
                    } else {
                        // Non-zero server types are built by JHttpManager from the
                        // override-or-method string and serverType, with the mode 1 flag and the
                        // secure-channel flag passed on.
                        JHttpManager manager = new JHttpManager(StockUtils2.isEmptyString(httpRequest.baseUrlOverride) ? request.method() : httpRequest.baseUrlOverride, httpRequest.serverType);
                        // The override is used once; a later call through this HttpRequest falls
                        // back to the request's own method.
                        httpRequest.baseUrlOverride = null;
                        if (httpRequest.body != null) {
                            manager.requestBody = httpRequest.body;
                        }
                        if (httpRequest.headers != null) {
                            manager.headers = httpRequest.headers;
                        }
                        request = manager.buildRequest(request, httpRequest.mode == 1, useSecureChannel);
                    }
                    if (LogUtils.DEBUG) {
                        LogUtils.d("JHttpManager", "onRequest:" + request.url().toString());
                    }
                    // Derives the cache key from the path of the final URL.
                    if (request != null) {
                        try {
                            HttpUrl url2 = request.url();
                            if (url2 != null) {
                                String actualUrl = url2.toString().split(url2.host())[1];
                                String subPath = actualUrl.substring(actualUrl.indexOf("/") + 1, actualUrl.contains("?") ? actualUrl.indexOf("?") : actualUrl.length());
                                httpRequest.requestPath = subPath.replace("/", "_");
                                if (!StockUtils2.isEmptyString(httpRequest.keySuffix)) {
                                    StringBuilder append = new StringBuilder(httpRequest.requestPath);

                                    append.append("_").append(httpRequest.keySuffix);
                                    httpRequest.requestPath = append.toString();
                                }
                                // The controller gets the path, the cache flag and the converter's
                                // adapter before the network call proceeds; any failure in this
                                // block is only logged.
                                if (httpRequest.callback != null && httpRequest.converterFactory != null) {
                                    ResponseConverterFactory responseConverterFactory = httpRequest.converterFactory;
                                    httpRequest.callback.requestData(httpRequest.requestPath, httpRequest.useCache, responseConverterFactory.adapter);
                                }
                            }
                        } catch (Exception e3) {
                            LogUtils.d(e3.toString());
                        }
                    }
                    return realChain.proceed(request);
                }
                // Without an attached HttpRequest the chain is not proceeded and null is returned.
                return null;
            }
        };
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        builder.interceptors().add(interceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Read, connect and write timeouts are each 20 seconds.
        long timeout = 20;
        builder.readTimeout(timeout, timeUnit);
        builder.connectTimeout(timeout, timeUnit);
        builder.writeTimeout(timeout, timeUnit);
        builder.retryOnConnectionFailure(true);
        SSLSocketFactory sslSocketFactory = null;
        TrustManager[] trustManagers = new TrustManager[]{trustManager};
        try {
            // The SSL context is set up with the host-specific trust manager. If setup throws, the
            // error is logged in debug builds and the default socket factory is used, still paired
            // with the same trust manager.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            if (LogUtils.DEBUG) {
                LogUtils.d(e.getMessage());
            }
        } catch (KeyManagementException e2) {
            if (LogUtils.DEBUG) {
                LogUtils.d(e2.getMessage());
            }
        }
        if (sslSocketFactory == null) {
            sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        // Hostnames are checked by a verifier built for the same host as the trust manager.
        builder.hostnameVerifier(new CertHostnameVerifier(AppConstants.hosts.get(2)[serverType]));
        // The connection pool is taken from the ThreadPoolManager instance rather than created per
        // client.
        ConnectionPool connectionPool = ThreadPoolManager.getInstance().connectionPool;
        Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
        builder.connectionPool(connectionPool);
        this.client = new OkHttpClient(builder);
    }
}
