package app.sdkhandler;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the stock SDK's main-thread handler.
 */
public class HandlerProvider {

    public static final class Holder {
        public static final HandlerProvider INSTANCE = new HandlerProvider();
    }

    /** A handler on the main thread; messages go to the callback when there is one. */
    public class DefaultHandler extends Handler {
        public DefaultHandler(Handler.Callback callback) {
            super(Looper.getMainLooper(), callback);
        }
    }
}
