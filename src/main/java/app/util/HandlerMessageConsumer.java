package app.util;

import android.os.Message;

import m.a.u.f.c_2;

/**
 * Posts what=1 to ApiClient's handler for any error; the error itself is not passed on.
 */
public final class HandlerMessageConsumer implements c_2<Throwable> {
    public static final HandlerMessageConsumer INSTANCE = new HandlerMessageConsumer();

    @Override
    public final void accept(Throwable error) {
        String tag = ApiClient.TAG;
        Message message = new Message();
        message.what = 1;
        ApiClient.INSTANCE.handler.sendMessage(message);
    }
}
