/*
 * Callback for a request returning a string. Whether that request succeeds or fails, it blanks the
 * access and secret keys both in the given KeyManager's bean and in saved storage.
 */
package app.auth.key;

import android.content.Context;

import app.prefs.StockUtils2;
import jhttp.callback.HttpCallback;

/**
 * Clears the locally stored access key and secret key
 */
public class KeyUpdater implements HttpCallback<String> {
    public final KeyManager keyManager;
    public final Context context;

    public KeyUpdater(KeyManager keyManager, Context context) {
        this.keyManager = keyManager;
        this.context = context;
    }

    /**
     * Failure clears the keys as well, so the local pair is dropped even when the server call
     * fails.
     */
    @Override
    public void onFailure(String code, String msg) {
        keyManager.keyBean.accesskey = "";
        keyManager.keyBean.secretkey = "";
        StockUtils2.saveAccessKey(context, "");
        StockUtils2.saveSecretKey(context, "");
    }

    @Override
    public void onSuccess(String data) {
        keyManager.keyBean.accesskey = "";
        keyManager.keyBean.secretkey = "";
        StockUtils2.saveAccessKey(context, "");
        StockUtils2.saveSecretKey(context, "");
    }

    @Override
    public void onComplete() {

    }
}
