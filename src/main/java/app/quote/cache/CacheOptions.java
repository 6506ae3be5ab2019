package app.quote.cache;

import android.content.Context;

import app.network.http.HttpRequest;

public class CacheOptions {

    public static class Holder {
        /**
         * Shared instance built without a builder. The constructor ignores its argument either
         * way.
         */
        public static final CacheOptions instance = new CacheOptions(null);
    }

    /** Handles a failed stock request before the default handling; true when it was handled. */
    public interface Listener {
        boolean handleResult(Context context, boolean showToast, boolean isSecurityError,
                             String code, String message, HttpRequest request);
    }

    public Listener listener;

    public CacheOptions(OptionsBuilder builder) {

    }


}
