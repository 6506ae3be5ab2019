package app.quote.cache;

public class CacheOptions {

    public static class Holder {
        /**
         * Shared instance built without a builder. The constructor ignores its argument either
         * way.
         */
        public static final CacheOptions instance = new CacheOptions(null);
    }

    public interface Listener {

    }

    public Listener listener;

    public CacheOptions(OptionsBuilder builder) {

    }


}
