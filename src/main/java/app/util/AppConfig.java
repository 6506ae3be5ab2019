package app.util;

import com.jd.jt2.app.bean.SkinBean;

import java.util.List;

import app.config.ApiUrls;

/**
 * Another name for KeyValueStore (the MMKV holder with the status bar and WebView helpers), plus the
 * header skin and the gray palette.
 */
public class AppConfig extends KeyValueStore {

    /** The id of the skin in force (its url is getSkinUrl), 0 when none is. */
    public static int getHeaderBgMode() {
        String url = getSkinUrl();
        List<SkinBean> skins = CommonUtils.parseJsonArray(cache.decodeString("skin_beans_cache", "[]"), SkinBean.class);
        if (url == null || skins == null) return 0;
        for (SkinBean skin : skins) if (url.equals(skin.url)) return skin.id;
        return 0;
    }

    /** -1 while the server has the app in gray mode, else 0. */
    public static int getMarketStatus() {
        return ApiUrls.GRAY_MODE ? -1 : 0;
    }
}
