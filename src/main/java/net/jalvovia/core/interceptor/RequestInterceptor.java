/*
 * Base for request interceptors. Each returns the request the next one receives, and
 * OkHttpInterceptor sets context and callback before every call.
 */
package net.jalvovia.core.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;

/**
 * 请求拦截器
 */
public abstract class RequestInterceptor<Q extends Request,R extends Request> implements Prioritized<Request,Request>, Comparable{

    public Context context;
    public Callback callback;
    public abstract R intercept(Q request) throws Exception;

    @Override
    public int compareTo(@NonNull Object o) {
        Prioritized prioritized = (Prioritized) o;
        // Lower values run first: priorities 5, 1, 3 run as 1, 3, 5.
        return priority() - prioritized.priority();// 按数值大小升序排序
    }
}
