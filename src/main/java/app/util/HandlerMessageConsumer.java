/*
 * On any Throwable, sends a Message with what = 1 to ApiClient.INSTANCE.handler, handing the
 * failure to that handler's thread; the error itself is not put in the message.
 */
package app.util;

import android.os.Message;

import io.reactivex.rxjava3.functions.Consumer;

public final class HandlerMessageConsumer implements Consumer<Throwable> {
    public static final HandlerMessageConsumer INSTANCE = new HandlerMessageConsumer();

    @Override
    public final void accept(Throwable error) {
        String tag = ApiClient.TAG;
        Message message = new Message();
        message.what = 1;
        ApiClient.INSTANCE.handler.sendMessage(message);
    }
}
