/*
 * Static helpers that load images into views through Glide and format epoch timestamps as text.
 * Each load method starts a new Glide request tied to the given context and ends with into(...),
 * so the image arrives asynchronously. The option-based loaders share the default_icon placeholder
 * and error drawable, high priority and caching of all disk data; they differ in the transform.
 * Both date formatters catch exceptions and return an empty string on failure.
 */
package app.util;

import app.util2.AppUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import cn.com.cs.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    /**
     * Loads o cropped to a circle, with no placeholder or error drawable.
     */
    public static void loadImage(Context context, Object o, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(o).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imageView);
    }

    /**
     * Same circle crop as loadImage, but placeRes is shown both while loading and when loading
     * fails.
     */
    public static void loadImageWithPlaceholder(Context context, Object o, ImageView imageView, @DrawableRes int placeRes) {
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(o).placeholder(placeRes)).error(placeRes)).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imageView);
    }

    public static void loadImageWithDefault(Context context, Object o, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions fVar = new com.bumptech.glide.request.RequestOptions();
        // default_icon goes to both placeholder and error. loadRoundedImage, loadTransformedImage and
        // loadImageWithSignature repeat this chain with a different transform argument.
        com.bumptech.glide.request.RequestOptions fVar2 = fVar.placeholder(R.drawable.default_icon).error(R.drawable.default_icon).priority(com.bumptech.glide.Priority.HIGH)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        com.bumptech.glide.Glide.with(context).load(o).apply(fVar2).into(imageView);
    }

    /**
     * Decodes o as a Bitmap and delivers it to the given target instead of a view, caching both
     * source and decoded data on disk.
     */
    public static void loadBitmap(Context context, Object o, com.bumptech.glide.request.target.SimpleTarget<Bitmap> listener) {
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).asBitmap().load(o)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(listener);
    }

    /**
     * FIT_XY is set on the view first, so the rounded bitmap is stretched to fill it; roundDp is
     * converted to pixels by AppUtils.dp2px before building RoundedCorners.
     */
    public static void loadRoundedImage(Context context, Object o, ImageView imageView, int roundDp) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        com.bumptech.glide.request.RequestOptions fVar = new com.bumptech.glide.request.RequestOptions();
        com.bumptech.glide.request.RequestOptions fVar2 = fVar.placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
                .priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dp2px(context, roundDp)));
        com.bumptech.glide.Glide.with(context).load(o).apply(fVar2).into(imageView);
    }

    /**
     * Plain load with Glide defaults: no placeholder, transform, priority or cache override.
     */
    public static void loadImageSimple(Context context, Object o, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(o).into(imageView);
    }

    /**
     * The transforms run in the listed order, so the corners are rounded on the already
     * center-cropped bitmap; radius is in dp.
     */
    public static void loadTransformedImage(Context context, Object o, ImageView imageView, int radius) {
        com.bumptech.glide.request.RequestOptions fVar = new com.bumptech.glide.request.RequestOptions();
        com.bumptech.glide.request.RequestOptions fVar2 = fVar.placeholder(R.drawable.default_icon).error(R.drawable.default_icon).priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dp2px(context, radius))));
        com.bumptech.glide.Glide.with(context).load(o).apply(fVar2).into(imageView);
    }

    /**
     * Treats timestampStr as seconds since the epoch and multiplies by 1000 for Date, e.g. "60"
     * becomes 60000 ms, one minute past the epoch. Null or empty input returns "" at once.
     */
    public static String formatTimestamp(String timestampStr, String format) {
        if (TextUtils.isEmpty(timestampStr)) {
            return "";
        }
        String result = "";
        try {
            // An invalid pattern throws here and the method returns ""; Locale.CHINA sets the
            // language of month and weekday names.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
            long timestamp = 0L;
            if (timestampStr != null) {
                try {
                    // A non-numeric string is only logged and timestamp stays 0, so the result is
                    // the epoch formatted in the default time zone, not an empty string.
                    timestamp = Long.parseLong(timestampStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result = formatter.format(new Date(timestamp * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike formatTimestamp, timestamp is already in milliseconds and is not scaled; an invalid
     * pattern yields "".
     */
    public static String formatDate(long timestamp, String pattern) {
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
            result = formatter.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * TARGET_FRAME 0 makes a video source decode its first frame as a still image, and dontAnimate
     * shows the result without a transition.
     */
    public static void loadImageWithSignature(Context context, Object o, ImageView imageView, int roundRadius) {
        com.bumptech.glide.request.RequestOptions fVar = new com.bumptech.glide.request.RequestOptions();
        com.bumptech.glide.request.RequestOptions fVar2 = fVar.placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
                .priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.dp2px(context, roundRadius))));
        // Same options as loadTransformedImage. The only difference is the extra applyDefaultRequestOptions(...) call
        // before load(o).
        com.bumptech.glide.Glide.with(context).applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.resource.bitmap.VideoDecoder.TARGET_FRAME, 0L).dontAnimate())
                .load(o).apply(fVar2).into(imageView);
    }
}
