package net.jalvovia.core;

/**
 * 可在请求发送前和收到响应后得到通知
 */
public interface PreviewCallback extends Callback {

    /**
     * 请求拦截器执行完之后、发送请求之前触发
     */
    void onRequest(Request request);

    /**
     * 当收到响应后触发
     */
    void onPreview(Request request, Response response);
}
