/*
 * Runs this library's request interceptors inside OkHttp's chain. The library Request is recovered
 * from the OkHttp request's Object.class tag and passed through the global and then the
 * per-request interceptors, sorted by ascending priority. The result is announced to a
 * PreviewCallback on the main thread and converted back with toOkHttpRequest before proceeding, so
 * interceptors can rewrite the URL, headers or body of the request actually sent.
 */
package app.net.callback;

import net.jalvovia.core.Callback;
import net.jalvovia.core.HttpConfig;
import net.jalvovia.core.PreviewCallback;
import net.jalvovia.core.Request;
import net.jalvovia.core.interceptor.RequestInterceptor;
import net.jalvovia.core.sync.MainThreadRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 将下面的网络库拦截器，转换成上层的拦截器
 */
public class OkHttpInterceptor implements Interceptor {

    public OkHttpClientAdapter client;
    public OkHttpInterceptor(OkHttpClientAdapter client) {
        this.client = client;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {

        // 1.全局的拦截器
        HttpConfig config = HttpConfig.instance;

        // The cast assumes OkHttp's own chain implementation; only request() and proceed() are
        // used on it.
        okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain)chain;
        Request request = (Request) realChain.request().tag(Object.class);
        // 2.获取请求拦截器
        ArrayList<RequestInterceptor> interceptors = new ArrayList<>();
        interceptors.addAll(config.requestInterceptors.values());
        interceptors.addAll(request.requestInterceptors.values());

        Collections.sort(interceptors);


        // 3.依次执行拦截器
        Callback callback = Callback.class.cast(request.tags.get(Callback.class));
        for (RequestInterceptor<Request, Request> interceptor : interceptors) {
            interceptor.context = client.context;
            interceptor.callback = callback;
            try {
                // Each interceptor receives the previous one's result. Any Throwable is wrapped in
                // IOException, the only checked exception this method may throw, so OkHttp reports
                // it as a call failure.
                request = interceptor.intercept(request);
            }catch (Throwable e){
                throw new IOException(e);
            }
        }
        // 通知预览回调
        if(callback instanceof PreviewCallback) {
            // 回到主线程执行回调
            MainThreadRunner runner = new MainThreadRunner<>();
            // runOnMainThread blocks this dispatcher thread until onRequest returns or 30 seconds
            // pass, so a slow onRequest delays sending the request.
            runner.runOnMainThread(new MainThreadRunner.Task() {
                @Override
                public Object call(Object[] objects) {
                    PreviewCallback previewCallback = (PreviewCallback)objects[0];
                    Request request = (Request)objects[1];
                    previewCallback.onRequest(request);
                    return null;
                }
            },callback,request);
        }

        return realChain.proceed(client.toOkHttpRequest(request));
    }

}
