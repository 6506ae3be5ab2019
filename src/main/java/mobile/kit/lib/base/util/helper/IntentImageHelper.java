package mobile.kit.lib.base.util.helper;

import android.content.Context;
import android.widget.ImageView;

import app.util.CommonUtils;
import app.util.ImageUtils;

/**
 * Image loading and screen opening calls of the older personal centre, on the app's own helpers.
 */
public final class IntentImageHelper {
    /**
     * placeRes shows while loading and when the url is empty or fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeRes) {
        ImageUtils.loadImageWithPlaceholder(context, url, imageView, placeRes);
    }

    public static void startActivity(Context context, Class<?> clazz) {
        CommonUtils.startActivity(context, clazz);
    }
}
