/*
 * Applies a system-config JSON response to ApiUrls' static settings: gray mode from "isQingMing",
 * the parsed "body" config object, and the red-theme flag taken from that config.
 */
package app.activity.events;

import app.config.ApiUrls;
import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.SysConfigBodyBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

public final class SysConfigLoadAction implements Consumer {
    public static final SysConfigLoadAction instance = new SysConfigLoadAction();

    @Override
    public final void accept(final Object obj) {
        final JSONObject body = (JSONObject) obj;
        // A missing or null key yields FALSE; a non-Boolean value would fail the cast.
        ApiUrls.GRAY_MODE = (Boolean) Optional.ofNullable(body.get("isQingMing")).orElse(Boolean.FALSE);
        SysConfigBodyBean configBody = CommonUtils.parseJsonObject(body.getString("body"), SysConfigBodyBean.class);
        ApiUrls.sysConfig = configBody;
        if (configBody != null) {
            // Only the string "1" turns red theme on; if parsing returns null, redTheme keeps its
            // previous value.
            ApiUrls.redTheme = "1".equals(configBody.isRedTheme);
        }
    }
}
