/*
 * Lazily created singleton that loads the bold custom font from fonts/UDC-Bold.otf in the assets.
 * A double-checked lock on the volatile instance gives one FontManager across threads. A font that
 * fails to load yields Typeface.DEFAULT, with the error logged only in debug builds. loadTypeface
 * creates a new Typeface on every call.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import app.stock.market.AppConfig;

import com.jd.jr.stock.frame.utils.LogUtils;

/**
 * 加载自定义字库文件
 */
public class FontManager {

    public static volatile FontManager instance;

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载自定义字库新样式
     *
     * @param context
     */
    public Typeface loadTypeface(Context context) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/UDC-Bold.otf");
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
            if (AppConfig.debug) {
                LogUtils.e("自定义字库读取出错，请检查FontsUtils中相关路径");
                e.printStackTrace();
            }
        }
        return typeface;
    }
}
