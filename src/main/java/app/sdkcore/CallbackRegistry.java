package app.sdkcore;

import app.sdkinit.SdkCallback;

/**
 * Holds the host app's callback for the stock SDK.
 */
public class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();
    public SdkCallback callback;

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }
}
