/*
 * Handles a public-key response. When data is present, its publicKey is saved under rsa_public_key
 * and used to encrypt keyName through StartupHelper, and the result is posted to the callback on
 * the main thread. When data is absent, the last saved key is used instead.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import app.common.task.Transformer;

public final class PublicKeyConsumer2 implements Consumer {
    public final StartupHelper rsaHelper;
    public final Transformer callback;
    public final String keyName;

    public PublicKeyConsumer2(StartupHelper rsaHelper, Transformer callback, String keyName) {
        this.rsaHelper = rsaHelper;
        this.callback = callback;
        this.keyName = keyName;
    }

    @Override
    public final void accept(Object o) {
        JSONObject res = (JSONObject) o;
        JSONObject data = res.getJSONObject("data");
        if (data != null) {
            // A data block without publicKey saves "" and replaces the stored key, so the fallback
            // in the else branch applies only when data itself is missing.
            String localPublicKey = Optional.ofNullable(data.getString("publicKey")).orElse("");
            AppConfig.cache.encode("rsa_public_key", localPublicKey);

            rsaHelper.postToMainThread(callback, rsaHelper.encryptWithPublicKey(keyName, localPublicKey));
        } else {
            // 没有返回公钥时使用本地保存的公钥
            rsaHelper.postToMainThread(callback, rsaHelper.encryptWithPublicKey(keyName,
                    AppConfig.cache.decodeString("rsa_public_key", "")));
        }
    }
}
