/*
 * Lazily created singleton used at startup that fetches the server's public key over HTTP and
 * encrypts strings with an RSA public key. fetchServerConfig sends the GET on the io scheduler and
 * hands the response to PublicKeyConsumer2 together with this helper, the caller's Transformer and
 * input string, with RsaRetryConsumer on error. prefetchConfig issues the same request with shared
 * consumers, and postToMainThread runs a Transformer on the root activity's UI thread.
 */
package app.util;

import android.app.Activity;
import android.util.Base64;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

import javax.crypto.Cipher;

import app.common.task.Transformer;
import app.config.ApiUrls;
import app.core.lock.SyncLock;

public class StartupHelper {
    public static final String TAG = JT2SplashActivity.class.getSimpleName();
    public static StartupHelper instance = null;

    /**
     * Double-checked locking on SyncLock.class, so the lock is taken only while instance is still
     * null.
     */
    public static StartupHelper getInstance() {
        if (instance == null) {
            synchronized (SyncLock.class) {
                if (instance == null) {
                    instance = new StartupHelper();
                }
            }
        }
        return instance;
    }

    public final void postToMainThread(Transformer<String, Void> transformer, String value) {
        Activity rootActivity = AppApplication.getRootActivity();
        // Throws NullPointerException when there is no root activity; otherwise the transformer
        // runs later on the UI thread with the given value.
        Objects.requireNonNull(rootActivity);
        rootActivity.runOnUiThread(() -> transformer.apply(value));
    }

    public String encryptWithPublicKey(String content, String publicKeyPem) {
        String encryptedBase64 = "";
        try {
            // Strips the PEM header, footer and newlines so only the base64 body is decoded into
            // X.509 SubjectPublicKeyInfo bytes.
            byte[] keyBytes = Base64.decode(
                    publicKeyPem.trim()
                            .replace("-----BEGIN PUBLIC KEY-----", "")
                            .replace("-----END PUBLIC KEY-----", "")
                            .replace("\n", ""),
                    Base64.DEFAULT);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));

            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11, e.g. 245
            // bytes for a 2048-bit key; longer UTF-8 content throws and yields an empty result.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encryptedBytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the base64 output free of line breaks.
            encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a malformed key or oversized input, is printed and the method
            // returns the empty string it started with.
            e.printStackTrace();
        }
        return encryptedBase64;
    }

    public void fetchServerConfig(String str, Transformer<String, Void> transformer) {
        NetModel.RequestModel request = new NetModel.RequestModel()
                .url(ApiUrls.PUBLIC_KEY_URL)
                .options(new NetModel.Options().method(NetModel.HTTPMethod.GET));
        // The request runs on the io scheduler, and with no observeOn the consumers also run on
        // that background thread.
        ApiClient.INSTANCE.requestJson(request)
                .subscribeOn(Schedulers.io())
                .subscribe(new PublicKeyConsumer2(this, transformer, str),
                        new RsaRetryConsumer(this, transformer, str),
                        Functions.EMPTY_ACTION);
    }

    public void prefetchConfig() {
        NetModel.RequestModel request = new NetModel.RequestModel()
                .url(ApiUrls.PUBLIC_KEY_URL)
                .options(new NetModel.Options().method(NetModel.HTTPMethod.GET));
        // Same request as fetchServerConfig but with shared stateless consumers, so no caller
        // callback is involved.
        ApiClient.INSTANCE.requestJson(request)
                .subscribeOn(Schedulers.io())
                .subscribe(PublicKeyConsumer.INSTANCE,
                        LogErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION);
    }
}
