package app.sdkcore;

import app.sdkhandler.HandlerProvider;

/**
 * Holds the main-thread handler of the stock SDK.
 */
public class HandlerRegistry {
    public HandlerProvider.DefaultHandler handler;

    public static final class Holder {
        public static final HandlerRegistry INSTANCE = new HandlerRegistry();
    }
}
