/*
 * Helpers for share content and view sizing. buildShareObject turns a string map into a
 * ShareObject with defaults, and applyShareImage then chooses a bitmap from its image key. The two
 * remaining methods convert dp values to pixels.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

import com.google.gson.reflect.TypeToken;
import com.jd.jt2.app.bean.FlashBean;
import com.jd.jt2.lib.model.ShareObject;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Optional;

import app.config.ApiUrls;

public class ShareUtils {
    /**
     * Read only for the "infoDetail_miniProgram" key; while it is null, that case falls back to
     * the logo.
     */
    public static Bitmap stockShareImage;

    /**
     * Gson type token for deserializing FlashBean.
     */
    public static final Type flashBeanType = new TypeToken<FlashBean>() {
    }.getType();

    /**
     * Sets img on the given object and returns that same object.
     */
    public static ShareObject applyShareImage(Context activity, final ShareObject shareObject) {
        if ("stock_share".equals(shareObject.image)) {
            shareObject.img = StockSubscriptionHelper.pendingBitmap;
        } else if ("imagepro".equals(shareObject.image)) {
            shareObject.img = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.share_imgpro_new);
        } else if ("infoDetail_miniProgram".equals(shareObject.image)) {
            shareObject.img = stockShareImage;
            if (shareObject.img == null) {
                // GRAY_MODE switches every logo fallback to the gray variant.
                shareObject.img = ApiUrls.GRAY_MODE ? BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo_share_gray) : BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo_share);
            }
        } else
        {
            // The fallback logo is decoded before BitmapLoader runs, even when the loader
            // succeeds.
            final Bitmap defaultShareBitmap = ApiUrls.GRAY_MODE ? BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo_share_gray) : BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo_share);
            // A null image key, or a null result from BitmapLoader, leaves img as the logo.
            shareObject.img = (Bitmap) Optional.ofNullable(shareObject.image).map(BitmapLoader.INSTANCE).orElse(defaultShareBitmap);
        }
        return shareObject;
    }

    /**
     * The result is truncated; for example, 10.5 dp at density 2.0 gives 21.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    /**
     * Non-negative sizes are treated as dp and converted. -1 stays -1, MATCH_PARENT, and any other
     * negative becomes -2, WRAP_CONTENT, so a width of -5 yields WRAP_CONTENT.
     */
    public static ViewGroup.MarginLayoutParams createMarginParams(Context context, int width, int height) {
        int widthVal = width >= 0 ? ((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics()))) : (width == -1 ? -1 : -2);
        int heightVal = height >= 0 ? (((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics())))) : (height == -1 ? -1 : -2);
        return new ViewGroup.MarginLayoutParams(widthVal, heightVal);
    }

    /**
     * content and url stay null when absent. Missing type, title and image fall back to "url", a
     * sample-news title and an empty string.
     */
    public static ShareObject buildShareObject(@NonNull Map<String, String> map) {
        final ShareObject shareObject = new ShareObject();
        shareObject.content = map.get("content");
        shareObject.url = map.get("url");
        shareObject.type = Optional.ofNullable(map.get("type")).orElse("url");
        shareObject.title = Optional.ofNullable(map.get("title")).orElse("示例资讯");
        shareObject.image = Optional.ofNullable(map.get("image")).orElse("");
        return shareObject;
    }
}
