package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import cn.com.cs.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static image-loading and time-formatting helpers. Every loader starts from c_2.f(context) and
 * ends by calling M on the target view.
 */
public class ImageUtils {

    public static void loadImage(Context context, Object o, ImageView imageView) {
        c.d.a.c_2.f(context).r(o).G_2(c.d.a.q.f.F(new c.d.a.m.v.c.k_2()))
                .M(imageView);
    }

    /**
     * placeRes is passed to both s and i, so one drawable serves both calls.
     */
    public static void loadImageWithPlaceholder(Context context, Object o, ImageView imageView, @DrawableRes int placeRes) {
        ((c.d.a.h_2) ((c.d.a.h_2) c.d.a.c_2.f(context).r(o).s(placeRes)).i(placeRes)).G_2(c.d.a.q.f.F(new c.d.a.m.v.c.k_2()))
                .M(imageView);
    }

    public static void loadImageWithDefault(Context context, Object o, ImageView imageView) {
        c.d.a.q.f fVar = new c.d.a.q.f();
        // default_icon goes to both s and i. loadRoundedImage, loadTransformedImage and
        // loadImageWithSignature repeat this chain with a different z argument.
        c.d.a.q.f fVar2 = (c.d.a.q.f) ((c.d.a.q.f) fVar.s(R.drawable.default_icon).i(R.drawable.default_icon).t(c.d.a.f.HIGH)
                .g(c.d.a.m.t.k_2.a_4)).z(new c.d.a.m.v.c.i_2());
        c.d.a.c_2.f(context).r(o).G_2(fVar2).M(imageView);
    }

    public static void loadBitmap(Context context, Object o, c.d.a.q.j.i_2<Bitmap> listener) {
        ((c.d.a.h_2) c.d.a.c_2.f(context).g().R(o)
                .g(c.d.a.m.t.k_2.a_4)).K(listener);
    }

    public static void loadRoundedImage(Context context, Object o, ImageView imageView, int roundDp) {
        // FIT_XY stretches the result to the view's bounds and ignores aspect ratio. It is set
        // before the load starts.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        c.d.a.q.f fVar = new c.d.a.q.f();
        // roundDp is in dp and goes through dp2px, so the rounding scales with screen density.
        c.d.a.q.f fVar2 = (c.d.a.q.f) ((c.d.a.q.f) fVar.s(R.drawable.default_icon).i(R.drawable.default_icon)
                .t(c.d.a.f.HIGH).g(c.d.a.m.t.k_2.a_4))
                .z(new c.d.a.m.v.c.z(AppUtils.dp2px(context, roundDp)));
        c.d.a.c_2.f(context).r(o).G_2(fVar2).M(imageView);
    }

    public static void loadImageSimple(Context context, Object o, ImageView imageView) {
        c.d.a.c_2.f(context).r(o).M(imageView);
    }

    public static void loadTransformedImage(Context context, Object o, ImageView imageView, int radius) {
        c.d.a.q.f fVar = new c.d.a.q.f();
        // The i_2 step and the dp-converted radius step are combined in one l_2, in this order.
        c.d.a.q.f fVar2 = (c.d.a.q.f) (c.d.a.q.f) ((c.d.a.q.f) fVar.s(R.drawable.default_icon).i(R.drawable.default_icon).t(c.d.a.f.HIGH).g(c.d.a.m.t.k_2.a_4))
                .z(new c.d.a.m.l_2<>(new c.d.a.m.v.c.i_2(), new c.d.a.m.v.c.z(AppUtils.dp2px(context, radius))));
        c.d.a.c_2.f(context).r(o).G_2(fVar2).M(imageView);
    }

    /**
     * timestampStr holds seconds, so "1500" becomes 1,500,000 ms. Null or empty input returns "".
     * A non-numeric string falls back to 0, the epoch. A bad pattern returns "".
     */
    public static String formatTimestamp(String timestampStr, String format) {
        if (TextUtils.isEmpty(timestampStr)) {
            return "";
        }
        String result = "";
        try {
            // Locale.CHINA fixes month and weekday names whatever the device language.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
            long timestamp = 0L;
            if (timestampStr != null) {
                try {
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
     * Unlike formatTimestamp, timestamp here is already in milliseconds. Any formatting error
     * yields "".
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

    public static void loadImageWithSignature(Context context, Object o, ImageView imageView, int roundRadius) {
        c.d.a.q.f fVar = new c.d.a.q.f();
        c.d.a.q.f fVar2 = (c.d.a.q.f) (c.d.a.q.f) ((c.d.a.q.f) fVar.s(R.drawable.default_icon).i(R.drawable.default_icon)
                .t(c.d.a.f.HIGH).g(c.d.a.m.t.k_2.a_4))
                .z(new c.d.a.m.l_2<>(new c.d.a.m.v.c.i_2(), new c.d.a.m.v.c.z(AppUtils.dp2px(context, roundRadius))));
        // Same options as loadTransformedImage. The only difference is the extra v(...) call
        // before r(o).
        c.d.a.c_2.f(context).v(((c.d.a.q.f) new c.d.a.q.f().v(c.d.a.m.v.c.d0.a_4, 0L)).d())
                .r(o).G_2(fVar2).M(imageView);
    }
}
