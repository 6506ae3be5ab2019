/*
 * Handles the skin list response on the splash screen. A successful response is cached and sets
 * the light-skin flag. The stored skin URL then either marks the light skin in the cache or starts
 * loading that image for palette extraction.
 */
package app.activity.events;

import android.text.TextUtils;
import android.util.Log;

import app.config.ApiUrls;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.JsonUtils;
import app.util.KeyValueStore;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.app.bean.SkinBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class SkinListConsumer implements Consumer {
    public final JT2SplashActivity activity;

    public SkinListConsumer(final JT2SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object param) {
        final JT2SplashActivity self = activity;
        final var json = (JSONObject) param;
        // Any code other than 0 only logs, so the cache and IS_LIGHT_SKIN are left as they were.
        if (json.getInteger("code") != 0) {
            // 未成功返回
            Log.e(JT2SplashActivity.TAG, "getSkinList failed!");
        } else {
            final List<SkinBean> skinList = CommonUtils.parseJsonArray(json.getString("data"), SkinBean.class);
            KeyValueStore.cache.encode("skin_beans_cache", JsonUtils.toJson(skinList));
            boolean isLight = false;
            // The flag is true when any skin has id 2, and an empty list gives false.
            for (final var skin : skinList) if (skin.id == 2) {
                isLight = true;
                break;
            }
            ApiUrls.IS_LIGHT_SKIN = isLight;
        }

        final var skinUrl = KeyValueStore.getSkinUrl();
        // The URL comes from KeyValueStore rather than from the parsed list, so a failed response
        // still reaches this step.
        if (TextUtils.isEmpty(skinUrl)) {
            KeyValueStore.cache.encode("skin_is_light", true);
        } else {
            Log.i(JT2SplashActivity.TAG, "Palette skinUrl=" + skinUrl);
            ImageUtils.loadBitmap(self, skinUrl, new SplashImageTarget(self));
        }
    }
}
