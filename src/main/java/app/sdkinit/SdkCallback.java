package app.sdkinit;

/**
 * The host app's side of the stock SDK, built on the SDK's configuration.
 */
public class SdkCallback {
    public final SdkConfigHolder configHolder;

    public SdkCallback(SdkConfigHolder configHolder) {
        this.configHolder = configHolder;
    }
}
