/*
 * Stores the response's data.publicKey in the MMKV cache under rsa_public_key, the key
 * RsaRetryConsumer reads. A missing key is stored as an empty string; a missing data object leaves
 * the cache unchanged.
 */
package app.util;

import com.alibaba.fastjson.JSONObject;

import java.util.Optional;

import io.reactivex.rxjava3.functions.Consumer;

public final class PublicKeyConsumer implements Consumer {
    public static final PublicKeyConsumer INSTANCE = new PublicKeyConsumer();
    @Override public void accept(Object response) {
        JSONObject responseJson = (JSONObject) response;
        String tag = StartupHelper.TAG;
        JSONObject data = responseJson.getJSONObject("data");
        if (data != null) {
            String publicKey = Optional.ofNullable(data.getString("publicKey")).orElse("");
            AppConfig.cache.encode("rsa_public_key", publicKey);
        }
    }
}
