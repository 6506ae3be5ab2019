/*
 * Error consumer that logs the failure, then encrypts the held value locally with the public key
 * cached under rsa_public_key and posts the result to the callback through
 * StartupHelper.postToMainThread. If PublicKeyConsumer never stored a key, the empty default is
 * passed as the key.
 */
package app.util;

import android.util.Log;

import app.common.task.Transformer;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Retry RSA
 * */
public final class RsaRetryConsumer implements Consumer {

    public final StartupHelper encryptor;
    public final Transformer callback;
    public final String transientValue;

    public RsaRetryConsumer(StartupHelper encryptor, Transformer callback, String transientValue) {
        this.encryptor = encryptor;
        this.callback = callback;
        this.transientValue = transientValue;
    }

    @Override
    public void accept(Object error) {
        StartupHelper encryptor = this.encryptor;
        Transformer callback = this.callback;
        String transientValue = this.transientValue;
        Throwable throwable = (Throwable) error;
        Log.e(StartupHelper.TAG, throwable.getMessage(), throwable);
        String encrypted =
                encryptor.encryptWithPublicKey(
                        transientValue,
                        AppConfig.cache.decodeString("rsa_public_key", ""));
        encryptor.postToMainThread(callback, encrypted);
    }
}
