package net.jalvovia.core.interceptor;

/**
 * 拦截器的公共接口，按优先级排序
 */
public interface Prioritized<Q,R> {
    /**
     * 优先级
     * @return
     */
    int priority();
}
