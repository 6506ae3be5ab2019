/*
 * Pages a list of pictures in a ViewPager. For each page, instantiateItem first decides from the
 * picture's stated size whether it is a long image. Long images go into a
 * SubsamplingScaleImageView filled by LongImageTarget; others go into a PhotoDraweeView loaded by
 * Glide with ImageSetListener. Page views are kept in viewCache under the URL plus the position.
 * The URL is stored as the view's tag so destroyItem can rebuild that key and drop the entry. Long
 * presses on either kind of view reach showSaveMenu, which reuses one ClickPopup.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.ClickPopup;
import app.net.StringHelper;
import app.stock.optional.ItemClickListener;
import app.util.CommonUtils;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jd.jt2.app.bean.PictureBrowseBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.photodraweeview.PhotoDraweeView;

import app.prefs.StockUtils2;

public class PictureBrowseAdapter extends androidx.viewpager.widget.PagerAdapter {

    public static final String TAG = "e4";
    public Activity activity;
    public List<PictureBrowseBean.PictureData> pictures;
    /**
     * Created on first use by showSaveMenu and reused afterwards; only its url changes.
     */
    public ClickPopup savePopup;
    public ItemClickListener popupMenu;
    /**
     * Keys are the picture URL followed by the position, so "a.jpg" on page 2 gives "a.jpg2".
     */
    public Map<String, View> viewCache;

    public PictureBrowseAdapter(Activity activity, List<PictureBrowseBean.PictureData> pictures) {
        this.activity = activity;
        this.pictures = pictures;
        viewCache = new HashMap<>();
    }

    /**
     * 判断图片是否按长图显示
     */
    private boolean loadLongImg(int position) {
        boolean isLong = false;
        PictureBrowseBean.PictureData data = pictures.get(position);
        try {
            // Missing data, or a width or height of zero or less, keeps the picture normal. This
            // check also keeps the divisions below away from zero.
            if (data != null && !(data.getWidth() <= 0) && !(data.getHeight() <= 0)) {
                double width = data.getWidth();
                double height = data.getHeight();
                int sW = StockUtils2.getScreenWidth(activity);
                BigDecimal screenWidth = new BigDecimal(sW);
                BigDecimal picWidth = new BigDecimal(width);
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                wm.getDefaultDisplay().getSize(point);
                int sH = point.y;
                BigDecimal screenHeight = new BigDecimal(sH);
                BigDecimal picHeight = new BigDecimal(height);
                // Both ratios are rounded to one decimal, and the picture is long only when the
                // width ratio is more than twice the height ratio. On a 1080x2160 screen, a
                // 1080x6000 picture gives 1.0 and 0.4, and since 0.5 > 0.4 it is long. A 1000x1000
                // picture gives 1.1 and 2.2, so it stays normal.
                float widthRatio = screenWidth.divide(picWidth, 1, BigDecimal.ROUND_HALF_UP).floatValue();
                float heightRatio = screenHeight.divide(picHeight, 1, BigDecimal.ROUND_HALF_UP).floatValue();
                if (widthRatio <= heightRatio || widthRatio / 2 <= heightRatio) {
                    isLong = false;
                } else {
                    isLong = true;
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the picture is treated as normal.
            StringHelper.logErrorWithException("loadLongImg, e = ", e, TAG);
        }

        return isLong;
    }

    public final void showSaveMenu(String url) {
        if (savePopup == null) {
            // The popup receives whatever popupMenu holds at this moment; assigning popupMenu
            // later does not reach the existing popup.
            savePopup = new ClickPopup(activity, popupMenu);
        }
        ClickPopup popup = savePopup;
        popup.url = url;
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popup.dimBackground(true);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);

        try {
            // The tag is the URL set in instantiateItem. A failure here is only logged, since the
            // view has already left the container.
            String url = (String) view.getTag();
            viewCache.remove(url + position);
        } catch (Exception e) {
            StringHelper.logErrorWithException("destroyItem, e = ", e, TAG);
        }
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        boolean isLong = loadLongImg(position);

        String url = pictures.get(position).getUrl();
        View view = null;
        // An empty URL gets a bare ImageView and loads nothing.
        if (CommonUtils.isEmptyStr(url)) {
            view = new ImageView(activity);
        } else {
             // A cached view is reused only if it is already the kind needed; otherwise
             // createLongView or createNormalView builds a new one.
             view = viewCache.get(url + position);
            if (isLong) {
                view = createLongView(view, url);
            } else {
                view = createNormalView(view, url);
            }
        }


        // View creation returns null on failure, so this falls back to an empty ImageView and the
        // page still exists.
        if (view == null) {
            view = new ImageView(activity);
        }

        viewCache.put(url + position, view);

        view.setTag(url);

        container.setBackgroundColor(Color.WHITE);
        // 给View设置布局参数
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the test.
        return view == object;
    }

    private View createLongView(View cacheView, String url) {
        SubsamplingScaleImageView longView = null;
        View result = null;
        try {
            if (cacheView instanceof SubsamplingScaleImageView) {
                longView = ((SubsamplingScaleImageView) cacheView);
                result = longView;
            } else {
                longView = new SubsamplingScaleImageView(activity);
                result = longView;
            }
            // Zoom is limited to between 0.5x and 5x; the minimum scale type is set again when the
            // bitmap arrives.
            longView.setMinScale(0.5f);
            longView.setMaxScale(5f);
            longView.setZoomEnabled(true);
            longView.setMinimumScaleType(3);

            com.bumptech.glide.Glide.with(activity)
                .load(url).into(new LongImageTarget(activity, longView));
            // Taps go to ViewClickListener, and long presses open the save menu for this URL.
            longView.setOnClickListener(new ViewClickListener(PictureBrowseAdapter.this));

            longView.setOnLongClickListener(new PhotoLongClickListener(PictureBrowseAdapter.this, url));
        } catch (Exception e) {
            // Errors are logged and null is returned, which instantiateItem replaces with an
            // ImageView.
            StringHelper.logErrorWithException("createLongView, e = ", e, TAG);
            result = null;
        }
        return result;
    }

    private View createNormalView(View cacheView, String url) {
        PhotoDraweeView glImageView = null;
        View result = null;
        try {

            if (cacheView instanceof PhotoDraweeView) {
                glImageView = ((PhotoDraweeView) cacheView);
                result = glImageView;
            } else {
                glImageView = new PhotoDraweeView(activity);
                result = glImageView;
            }

            // The URL is parsed into a Uri for Glide, and ImageSetListener then gives the view the
            // loaded image's size.
            com.bumptech.glide.Glide.with(activity).load(Uri.parse(url))
                    .listener(new ImageSetListener(PictureBrowseAdapter.this, glImageView)).into(glImageView);

            glImageView.setOnPhotoTapListener(SingletonProvider.INSTANCE);
            glImageView.setOnLongClickListener(new ValueLongClickListener(PictureBrowseAdapter.this, url));
            glImageView.setOnViewTapListener(new ProviderHolder(PictureBrowseAdapter.this));
        } catch (Exception e) {
            StringHelper.logErrorWithException("createNormalView, e = ", e, TAG);
            result = null;
        }

        return result;
    }

    /**
     * Glide target that receives the whole image for a long picture and hands it to the
     * SubsamplingScaleImageView as a bitmap.
     */
    public class LongImageTarget extends com.bumptech.glide.request.target.CustomTarget {

        public SubsamplingScaleImageView imageView;
        public Context context;

        public LongImageTarget(Context context, SubsamplingScaleImageView imageView) {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is delivered at its
            // original size.
            super(Integer.MIN_VALUE, Integer.MIN_VALUE);
            this.imageView = imageView;
            this.context = context;
        }
        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
            Drawable drawable = (Drawable) resource;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();

            int sW = StockUtils2.getScreenWidth(context);

            // The drawable is drawn onto a bitmap of its intrinsic size. Opaque images use
            // RGB_565, half the memory of ARGB_8888; others keep ARGB_8888 for their alpha.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

            BigDecimal screenWidth = new BigDecimal(sW);
            BigDecimal picWidth = new BigDecimal(width);
            // The initial scale is screen width over image width, rounded to one decimal: a 720 px
            // wide image on a 1080 px screen starts at 1.5. The centre is set at (0, 0) with
            // orientation 0.
            float widthRatio = screenWidth.divide(picWidth, 1, BigDecimal.ROUND_HALF_UP).floatValue();
            imageView.setDoubleTapZoomStyle(2);
            imageView.setMinimumScaleType(2);
            imageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(widthRatio, new PointF(0, 0), 0));
        }
        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
