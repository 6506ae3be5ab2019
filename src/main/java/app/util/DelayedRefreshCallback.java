/*
 * Callback that ignores its arguments and schedules message 990 on PushTagManager's shared handler
 * to arrive one hour later, so each invocation keeps the periodic cycle going.
 */
package app.util;

import android.os.Message;

import app.stock.optional.ResultCallback;

public final class DelayedRefreshCallback implements ResultCallback {
    public static final DelayedRefreshCallback INSTANCE = new DelayedRefreshCallback();

    public DelayedRefreshCallback() {
    }

    @Override
    public final void onValueChanged(int what, int arg, Object obj) {
        // 一小时后再次发送 990 消息
        Message message = PushTagManager.handler.obtainMessage(990);
        // 3,600,000 ms = 60 × 60 × 1000, one hour.
        PushTagManager.handler.sendMessageDelayed(message, 3_600_000L);
    }
}
