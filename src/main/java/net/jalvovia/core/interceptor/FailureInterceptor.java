/*
 * Base for handlers given a failed request and its exception; the default priority is 0.
 */
package net.jalvovia.core.interceptor;

import android.util.Pair;

import androidx.annotation.NonNull;

import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;

public abstract class FailureInterceptor<Q extends Request> implements Prioritized<Pair<Q,Exception>,Void>, Comparable {

    public Callback callback;

    /**
     * @param source
     * @param e      导致失败的异常
     */
    public abstract void handleError(Q source, Exception e) throws Exception;

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        Prioritized prioritized = (Prioritized) o;
        // The arguments are swapped, so higher priority sorts first: priorities 0, 5, 2 order as
        // 5, 2, 0. Comparing with a non-Prioritized object throws ClassCastException.
        return Integer.compare(prioritized.priority(), priority());// 按数值大小倒序排序
    }

}
