/*
 * Bridges this library's Request and Response types to OkHttp. createClient builds an OkHttpClient
 * whose application interceptor, OkHttpInterceptor, runs the request interceptors and then calls
 * back into toOkHttpRequest. toOkHttpRequest stores the library Request as the OkHttp tag under
 * Object.class, and both the interceptor and toResponse read it back from there, so every request
 * must pass through it. processResponse then runs response interceptors on a converted Response,
 * and notifyPreview hands results to a PreviewCallback on the main thread. Interceptor objects are
 * shared, so their context and callback fields are set just before each use.
 */
package app.net.callback;

import android.content.Context;
import android.util.Pair;

import net.jalvovia.core.BaseClient;
import net.jalvovia.core.Callback;
import net.jalvovia.core.HttpConfig;
import net.jalvovia.core.PreviewCallback;
import net.jalvovia.core.ProgressListener;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.ResponseBody;
import net.jalvovia.core.body.Body;
import net.jalvovia.core.body.MultipartBody;
import net.jalvovia.core.body.StringBody;
import net.jalvovia.core.interceptor.ResponseInterceptor;
import net.jalvovia.core.sync.MainThreadRunner;
import app.net.callback.progress.ProgressRequestBody;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Dispatcher;
import okhttp3.Headers;

public class OkHttpClientAdapter extends BaseClient {

    /**
     * Volatile, so a client stored by one thread is visible to every thread that reads the field.
     */
    public static volatile OkHttpClient client;
    public static final byte[] LOCK = new byte[0];

    static {
        MediaType.get("application/json; charset=utf-8");
    }

    /**
     * Collections.synchronizedList locks single calls only; iterating over it still requires
     * holding the list's own lock.
     */
    public static List<String> pendingUrls = Collections.synchronizedList(new ArrayList<String>());

    public OkHttpClientAdapter(Context context) {
        super(context);
    }

    // 在主线程通知预览回调
    public static void notifyPreview(OkHttpClientAdapter adapter, Callback callback, Request request, Response response) {
        // Only PreviewCallback implementations are notified. The current thread blocks until
        // PreviewTask finishes on the main thread or MainThreadRunner's 30-second wait ends.
        if (callback instanceof PreviewCallback) {
            new MainThreadRunner<>().runOnMainThread(new PreviewTask(adapter), callback, request, response);
        }
    }

    // 创建 OkHttpClient
    public OkHttpClient createClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 1.添加拦截器
        OkHttpInterceptor interceptor = new OkHttpInterceptor(this);
        // Registered as an application interceptor, so it runs once per call, ahead of OkHttp's
        // retry, redirect and network handling, and can replace the request that is actually sent.
        builder.interceptors().add(interceptor);

        // Delegates to the platform's default HttpsURLConnection verifier, so host names are
        // checked the same way HttpsURLConnection checks them.
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        // HttpConfig timeouts are whole seconds; with the Builder defaults each of the three is 10
        // seconds.
        builder.connectTimeout(HttpConfig.instance.connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(HttpConfig.instance.readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(HttpConfig.instance.writeTimeout, TimeUnit.SECONDS);

        SSLSocketFactory factory = null;
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initialises the factory with the system's default trusted
            // certificates; the loop keeps the first X509TrustManager it finds.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // The TLS context is built on that same trust manager, so the socket factory and
            // trustManager agree, as OkHttp's two-argument sslSocketFactory expects.
            if (trustManager != null) {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());

                factory = sc.getSocketFactory();
            }
        } catch (Exception e) {
        }

        // 设置 sslSocketFactory
        if (factory != null && trustManager != null) {
            // Reached only when setup fully succeeded. An exception above is swallowed and leaves
            // OkHttp's default TLS settings in place.
            builder.sslSocketFactory(factory, trustManager);
        }

        SynchronousQueue<Runnable> workQueue = new SynchronousQueue<>();
        // A SynchronousQueue holds no tasks, so each call handed over runs on an idle thread or on
        // a new one. One core thread is kept, and extra threads exit after 60 idle seconds.
        // OkHttp's Dispatcher still limits how many calls it submits at once.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, workQueue, okhttp3.internal.Util.threadFactory("Sample OkHttp Dispatcher", false));
        Dispatcher dispatcher = new Dispatcher(executor);
        builder.dispatcher(dispatcher);
        // 底层执行的是这里的线程池
        return new OkHttpClient(builder);
    }

    // 依次执行响应拦截器，某个拦截器返回 null 时中断
    public final Response processResponse(Response response, Callback callback) throws Throwable {
        // Global interceptors are added first, then the request's own. Collections.sort is stable,
        // so at equal priority the global ones still run first. Sorting is by ascending priority:
        // priorities 3, 0, 1 run as 0, 1, 3.
        HttpConfig config = HttpConfig.instance;
        ArrayList<ResponseInterceptor> interceptors = new ArrayList<>();
        Request request = response.getRequest();
        interceptors.addAll(config.responseInterceptors.values());
        interceptors.addAll(request.responseInterceptors.values());
        Collections.sort(interceptors);
        for (ResponseInterceptor interceptor : interceptors) {
            // Context and callback are written into the shared interceptor object; the lock stops
            // another thread from overwriting them between the assignment and intercept.
            synchronized (interceptor) {
                interceptor.context = context;
                interceptor.callback = callback;
                response = interceptor.intercept(response);
            }
            // A null result ends the loop; later interceptors are skipped and the caller receives
            // null.
            if (response == null) {
                break;
            }
        }
        return response;
    }

    public static byte[] emptyBytes = new byte[0];

    /**
     * A null request yields null. Request.Method has only GET and POST, and POST bodies are
     * converted by their type below.
     */
    public okhttp3.Request toOkHttpRequest(Request request) {
        if (request == null) return null;
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // url is non-null here, because Request.Builder.build rejects a missing URL.
        builder.url(request.getUrlString());
        // 1.换成Okhttp 的请求对象
        if (Request.Method.GET == request.method) {
            builder.method("GET", null);
        } else if (Request.Method.POST == request.method) {

            RequestBody requestBody = null;
            Body body = request.getBody();
            if (body == null) {
                // A POST with no body still sends an empty body typed as UTF-8 JSON.
                requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), "");
            } else if (body instanceof StringBody) {
                StringBody stringBody = (StringBody) body;
                // StringBody content is always labelled as UTF-8 JSON, whatever text it holds.
                requestBody = RequestBody.create(MediaType.get("application/json; charset=utf-8"), stringBody.content);
            } else if (body instanceof MultipartBody) {
                // 声明多文件上传
                MultipartBody multipartBody = (MultipartBody) body;
                okhttp3.MultipartBody.Builder multipartBuilder = new okhttp3.MultipartBody.Builder();
                // 1.设置上传的表单
                Set<Map.Entry<String, String>> headers = multipartBody.headers.entrySet();
                // Plain form fields come from the MultipartBody headers map. When the maps come
                // from MultipartBody.Builder they are HashMaps, so part order does not follow
                // insertion order.
                for (Map.Entry<String, String> entry : headers) {
                    multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                // 2.设置上传的文件
                Set<Map.Entry<String, Pair<String, File>>> multipartFiles = multipartBody.multipartFiles.entrySet();
                for (Map.Entry<String, Pair<String, File>> entry : multipartFiles) {
                    Pair<String, File> pair = entry.getValue();

                    // Each file becomes an application/octet-stream part under its form key, with
                    // pair.first as the file name and pair.second as the content.
                    multipartBuilder.addFormDataPart(entry.getKey(), pair.first/*文件名*/, RequestBody.create(MediaType.get("application/octet-stream"), pair.second/*文件*/));
                }

                // 设置为表单类型
                multipartBuilder.setType(okhttp3.MultipartBody.FORM);

                // 包装一层，用于显示上传进度
                RequestBody realRequestBody = multipartBuilder.build();
                // If the Callback stored under Callback.class in request.tags also implements
                // ProgressListener, it receives upload progress; otherwise the multipart body is
                // sent unwrapped.
                Callback callback = Callback.class.cast(request.tags.get(Callback.class));// 用于监听上传进度
                if (callback != null && callback instanceof ProgressListener) {
                    requestBody = new ProgressRequestBody(realRequestBody, (ProgressListener) callback);
                } else {
                    requestBody = realRequestBody;
                }

            } else {
                // BodyParam
            }
            builder.post(requestBody);
        }

        // 3.请求头
        Map<String, String> headers = request.headers;
        Set<String> keys = headers.keySet();
        // Header names are copied unchanged; only the values are rewritten below.
        for (String key : keys) {
            String value = headers.get(key);

            // A header with a null value is left out.
            if (value != null) {
                // 将控制字符和非 ASCII 字符转义为 Unicode 形式
                StringBuffer sb = new StringBuffer();
                int length = value.length();
                char ch;
                for (int i = 0; i < length; i++) {
                    ch = value.charAt(i);
                    if ((ch > 0x1f && ch < 0x7f)) {
                        sb.append(ch);
                    } else {
                        sb.append(String.format("\\u%04x", (int) ch));
                    }
                }
                value = sb.toString();
                builder.addHeader(key, value);
            }
        }

        // The library Request travels with the call as the OkHttp tag under Object.class.
        // OkHttpInterceptor and toResponse recover it from there, so removing this line breaks
        // both.
        builder.tag(Object.class, request);

        return builder.build();
    }

    // 将 OkHttp 的响应对象 okhttp3.Response 转换为 Response
    public Response toResponse(okhttp3.Response response) {
        // The library Request is read back from the tag set in toOkHttpRequest, so this works only
        // for requests built by that method.
        Response.Builder builder = new Response.Builder();
        builder.request = (Request) response.request().tag(Object.class);

        // 读取 body
        try {
            // 只能调用一次
            String value = response.body().string();
            // The whole body is held in memory as one String. If reading fails, the stack trace is
            // printed, body stays null, and the other fields are still copied.
            builder.body = new ResponseBody(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
        builder.code = response.code();


        okhttp3.Headers okHeaders = response.headers();
        // 复制响应头，名称不区分大小写
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // Collecting the names into a case-insensitive TreeSet merges names that differ only in
        // case, and it puts the headers map in alphabetical order rather than the order they
        // arrived in.
        int size = okHeaders.size();
        for (int i = 0; i < size; i++) {
            names.add(okHeaders.name(i));
        }
        Set<String> nameSet = Collections.unmodifiableSet(names);
        for (String key : nameSet) {
            // Headers.get returns one value per name, so a repeated header such as several
            // Set-Cookie lines keeps only one of its values.
            String value = response.headers().get(key);
            builder.headers.put(key, value);
        }

        builder.message = response.message();
        // These checks run after every field is filled. A response whose OkHttp request carries no
        // library Request tag fails here with IllegalStateException.
        if (builder.request == null) {
            throw new IllegalStateException("request == null");
        }
        if (builder.code < 0) {
            throw new IllegalStateException("code < 0: " + builder.code);
        }
        if (builder.message == null) {
            throw new IllegalStateException("message == null");
        }
        return new Response(builder);
    }
}
