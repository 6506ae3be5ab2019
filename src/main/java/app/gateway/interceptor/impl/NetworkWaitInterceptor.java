/*
 * Holds a request until the network is reachable. It first posts message 600 with the URL to the
 * callback's handler. It then checks connectivity up to retryCount times, sleeping retryDelay
 * milliseconds after each failed check. If the network is still down and retry is set, it posts
 * message 500 with the context and a no-network string. The same request is returned in every
 * case.
 */
package app.gateway.interceptor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.jd.jrapp.library.network_v3.jrgetway.R;
import com.jd.jrapp.library.tools.NetUtils;

import app.gateway.handler.CallbackHandler;
import app.gateway.handler.GatewayCallback;
import app.gateway.handler.ThreadMode2;
import app.gateway.interceptor.base.BaseRequestInterceptor;
import net.jalvovia.core.Request;

/**
 * 网络轮训
 */
public class NetworkWaitInterceptor extends BaseRequestInterceptor {

    @Override public GatewayRequest intercept(GatewayRequest request) throws Exception {
        return waitForNetwork(request);
    }

    // 等待网络
    public GatewayRequest waitForNetwork(GatewayRequest request) {
        GatewayCallback callback = (GatewayCallback) this.callback;
        if (callback != null) {
            CallbackHandler handler = callback.handler;
            String url = request.getUrlString();
            Message message = Message.obtain();
            message.what = 600;
            message.obj = url;
            if (handler.threadMode == ThreadMode2.WORK_THREAD) {
                handler.handleMessage(message);
            } else {
                handler.sendMessage(message);
            }
        }

        int count = request.retryCount;
        long delay = request.retryDelay;
        // The wait blocks the calling thread. For example, retryCount 3 with delay 1000 can block
        // for about three seconds, while the default count of 0 skips the loop entirely.
        for (int i = 0; i < count; i++) {
            boolean connected = NetUtils.isNetworkAvailable(context);
            if (connected) {
                return request;
            } else {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // A final check runs after the loop, so even a retryCount of 0 checks once.
        boolean connected = NetUtils.isNetworkAvailable(context);
        if (!connected && request.retry) {
            GatewayCallback noNetworkCallback = (GatewayCallback) this.callback;
            if (noNetworkCallback != null) {
                Handler handler = noNetworkCallback.handler;
                Context context = this.context;
                String content = context.getResources().getString(R.string.no_network);
                Message message = Message.obtain();
                message.what = 500;
                message.obj = new Object[]{context, content};
                // The notice is always queued, even in WORK_THREAD mode, so case 500 runs on the
                // main thread.
                handler.sendMessage(message);
            }
        }
        return request;
    }

    @Override public int priority() {
        return 200;
    }
}
