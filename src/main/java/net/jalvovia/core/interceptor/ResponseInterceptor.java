/*
 * Base for response interceptors. intercept delegates to process, and its result, or null to stop
 * the chain, is what processResponse passes on.
 */
package net.jalvovia.core.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import net.jalvovia.core.Callback;
import net.jalvovia.core.Response;

// 拦截器必须确保返回一个响应，否则请求链会中断
public abstract class ResponseInterceptor implements Prioritized<Response,Response>, Comparable{

    public Context context;
    public Callback callback;

    public abstract Response process(Response response)throws Exception;

    public Response intercept(Response response) throws Exception {

        // 1.调用抽象方法来处理拦截
        return process(response);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        Prioritized prioritized = (Prioritized) o;
        // Ascending order, as in RequestInterceptor. processResponse sets context and callback
        // under a lock on the interceptor just before it calls intercept.
        return priority() - prioritized.priority();// 按数值大小升序排序
    }
}
