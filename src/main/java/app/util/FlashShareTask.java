/*
 * Builds a share image from the cached flash item and hands it to the share screen. It reads the
 * cached item, then blocks while the image library fetches up to two pictures. It picks a red or
 * gray palette from the market status and builds a view tree in code. That tree is measured, laid
 * out at 375dp wide and drawn into a bitmap, which is written as a JPEG to the app cache.
 * ShareActivity then opens with the file path and share type. The loaded pictures and the drawn
 * bitmap are released in a finally block whether or not the write succeeds.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.ShareActivity;
import com.jd.jt2.app.bean.FlashBean;
import com.jd.jt2.lib.model.ShareObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public final class FlashShareTask implements Runnable {

    /**
     * Used for image loading, resources and every view. It is cast to Activity before the share
     * screen opens, so it must be an Activity.
     */
    public final Context context;
    /**
     * Passed unchanged to ShareActivity.launch.
     */
    public final int shareType;

    public FlashShareTask(Context context, int shareType) {
        this.context = context;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        final Context context = this.context;
        final int shareType = this.shareType;
        // The flash item comes from the app cache as JSON stored under the key flash_bean_cache.
        String flashCache = AppConfig.cache.decodeString("flash_bean_cache", "");
        FlashBean flashBean = (FlashBean) JsonUtils.fromJson(flashCache, ShareUtils.flashBeanType);
        // When the cached text does not parse into a FlashBean, the task ends here with a failure
        // toast and draws nothing.
        if (flashBean == null) {
            CommonUtils.showToast(context, "分享失败，请稍后重试！");
            return;
        }

        String mainTitle = flashBean.mainTitle;
        String content = flashBean.content;
        int issuerDttm = flashBean.issuerDttm;
        String hcontentUrl = flashBean.hcontentUrl;
        String scontentUrl = flashBean.scontentUrl;
        int backType = flashBean.backType;
        // Read once. A value of -1 switches the palette, the pictures and the page background to
        // their gray versions; any other value keeps red.
        int marketStatus = AppConfig.getMarketStatus();

        // load the images synchronously as bitmaps
        Bitmap hBitMap = null;
        // Declared outside the branch so the finally block can release the load. When the URL is
        // empty it stays null and is skipped there.
        com.bumptech.glide.request.FutureTarget simpleTarget = null;
        if (!TextUtils.isEmpty(hcontentUrl)) {
            com.bumptech.glide.RequestBuilder asBitmap = com.bumptech.glide.Glide.with(context).asBitmap();
            com.bumptech.glide.RequestBuilder loadedAsBitmap = asBitmap.load(hcontentUrl);
            com.bumptech.glide.RequestBuilder requestBuilder = loadedAsBitmap;
            // submit starts the load, and get blocks this thread until the bitmap is ready or the
            // load fails. On failure hBitMap stays null and the picture is left out of the card.
            simpleTarget = requestBuilder.submit();

            try {
                hBitMap = (Bitmap) simpleTarget.get();
            } catch (ExecutionException | InterruptedException e) {
                StringBuilder sb = new StringBuilder("createFlashAndShareImage, hBitMap exception,msg=");
                sb.append(e.getMessage());
                Log.e("ShareSdkTools", sb.toString());
            }
        }

        Bitmap sBitMap = null;
        com.bumptech.glide.request.FutureTarget target = null;
        if (!TextUtils.isEmpty(scontentUrl)) {
            com.bumptech.glide.RequestBuilder sRequestBuilder = com.bumptech.glide.Glide.with(context).asBitmap().load(scontentUrl);
            // Same blocking load for the second picture. It runs after the first, so the total
            // wait is the sum of both loads.
            target = sRequestBuilder.submit();

            try {
                sBitMap = (Bitmap) target.get();
            } catch (ExecutionException | InterruptedException e) {

                Log.e("ShareSdkTools", "createFlashAndShareImage, sBitMap exception,msg=" + e.getMessage());
            }
        }

        // Red palette defaults. The branch below replaces most of them when the market status is
        // -1.
        int subTitleColor = R.color.color_C7000B;
        int topLogo = R.mipmap.flash_share_top_logo_red;
        int qrcodeRes = R.mipmap.flash_share_qrcode_red;
        int contentColor = R.color.color_1A1A1A;
        int brandColor = R.color.color_1A1A1A;
        int luRes = R.mipmap.flash_share_bottom_lightning_red;
        int bottomLogo = R.mipmap.flash_share_bottom_logo_red;

        // gray palette when the market status is -1
        if (marketStatus == -1) {
            topLogo = R.mipmap.flash_share_top_logo_gray;
            qrcodeRes = R.mipmap.flash_share_qrcode_gray;
            brandColor = R.color.color_FFFFFFFF;
            subTitleColor = R.color.color_FFFFFFFF;
            luRes = R.mipmap.flash_share_bottom_lightning_gray;
            bottomLogo = R.mipmap.flash_share_bottom_logo_gray;
            contentColor = R.color.color_1A1A1A;
        } else if (backType == 1) {
            contentColor = R.color.color_C7000B;
        }
        // issuerDttm holds seconds, and multiplying by the long 1000L keeps the math in long. For
        // example, 3,000,000 s becomes 3,000,000,000 ms, which would overflow an int (maximum
        // 2,147,483,647).
        long time = issuerDttm * 1000L;
        String formattedTime = CommonUtils.formatDate(time, "yyyy-MM-dd HH:mm");
        StringBuilder weekBuilder = new StringBuilder();
        weekBuilder.append(formattedTime);
        weekBuilder.append(" 星期");
        String dateStr = weekBuilder.toString();
        Date issueDate = new Date(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A Wednesday gives 4 and appends 三
        // after 星期. The time zone used is the device default.
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(issueDate);
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                dateStr = dateStr + "日";
                break;
            case 2:
                dateStr = dateStr + "一";
                break;
            case 3:
                dateStr = dateStr + "二";
                break;
            case 4:
                dateStr = dateStr + "三";
                break;
            case 5:
                dateStr = dateStr + "四";
                break;
            case 6:
                dateStr = dateStr + "五";
                break;
            case 7:
                dateStr = dateStr + "六";
                break;
        }

        // 375dp converted to pixels fixes the image width: it is both the container width and the
        // exact width used when measuring. margin (16dp) spaces the text and pictures, and padding
        // (14dp) insets the sides of the card and the bottom row.
        int w = ShareUtils.dpToPx(375.0f, context);
        int margin = ShareUtils.dpToPx(16.0F, context);
        int padding = ShareUtils.dpToPx(14, context);

        final LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Red mode gets a flat light background now. Gray mode gets its drawable background only
        // after layout.
        if (marketStatus != -1) {
            contentView.setBackgroundColor(context.getColor(R.color.color_F5F5F5));
        }

        final ImageView headerView = new ImageView(context);
        headerView.setImageResource(topLogo);
        ViewGroup.MarginLayoutParams headerParams = ShareUtils.createMarginParams(context, 182, 78);
        headerParams.topMargin = ShareUtils.dpToPx(30.0f, context);
        headerView.setLayoutParams(headerParams);
        contentView.addView(headerView);

        final LinearLayout dataLayout = new LinearLayout(context);
        dataLayout.setOrientation(LinearLayout.VERTICAL);
        dataLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        final ViewGroup.MarginLayoutParams dataParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataLayout.setLayoutParams(dataParams);

        // The title is optional. The date and content views are always added, even when content is
        // empty.
        if (!TextUtils.isEmpty(mainTitle)) {
            final TextView titleTextView = new TextView(context);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            titleTextView.setTextColor(context.getColor(contentColor));
            titleTextView.setText(mainTitle);
            titleTextView.setLineSpacing(0, 1.1f);
            titleTextView.setGravity(Gravity.START);
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            final ViewGroup.MarginLayoutParams titleParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleParams.topMargin = ShareUtils.dpToPx(19.0f, context);
            titleParams.leftMargin = margin;
            titleParams.rightMargin = margin;
            titleTextView.setLayoutParams(titleParams);
            dataLayout.addView(titleTextView);
        }

        final TextView dateTextView = new TextView(context);
        dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        dateTextView.setTextColor(context.getColor(R.color.color_9FA7AD));
        dateTextView.setText(dateStr);
        dateTextView.setGravity(Gravity.START);
        final ViewGroup.MarginLayoutParams dateParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dateParams.topMargin = margin;
        dateParams.leftMargin = ShareUtils.dpToPx(13.0f, context);
        dateTextView.setLayoutParams(dateParams);
        dataLayout.addView(dateTextView);

        final TextView contentTextView = new TextView(context);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        contentTextView.setTextColor(context.getColor(contentColor));
        contentTextView.setText(content);
        contentTextView.setLineSpacing(0, 1.2f);
        contentTextView.setGravity(Gravity.START);
        final ViewGroup.MarginLayoutParams contentParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.topMargin = margin;
        contentParams.leftMargin = margin;
        contentParams.rightMargin = margin;
        contentParams.bottomMargin = margin;
        contentTextView.setLayoutParams(contentParams);
        dataLayout.addView(contentTextView);

        // Each picture is added only if its load succeeded. adjustViewBounds lets the full-width
        // view take a height that keeps the bitmap's aspect ratio.
        if (hBitMap != null) {
            AppCompatImageView hImageView = new AppCompatImageView(context, null);
            final ViewGroup.MarginLayoutParams hImageParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hImageParams.leftMargin = margin;
            hImageParams.rightMargin = margin;
            hImageParams.bottomMargin = margin;
            hImageView.setLayoutParams(hImageParams);
            hImageView.setAdjustViewBounds(true);
            hImageView.setImageBitmap(hBitMap);
            // Saturation 0 turns the image grayscale. The hardware layer
            // applies the paint's filter to the whole view.
            if (marketStatus == -1) {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                hImageView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
            dataLayout.addView(hImageView);
        }

        if (sBitMap != null) {
            AppCompatImageView sImageView = new AppCompatImageView(context, null);
            final ViewGroup.MarginLayoutParams sImageParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sImageParams.leftMargin = margin;
            sImageParams.rightMargin = margin;
            sImageParams.bottomMargin = margin;
            sImageView.setLayoutParams(sImageParams);
            sImageView.setImageBitmap(sBitMap);
            sImageView.setAdjustViewBounds(true);
            if (marketStatus == -1) {
                Paint grayPaint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                sImageView.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
            }
            dataLayout.addView(sImageView);
        }

        // card container holding the title, date, content and images
        c.l.j_2 cardLayout = new c.l.j_2(context);
        // Each setting below follows the same sequence: call e, assign a field, then call f with
        // the current size only when both width and height are nonzero. The view has not been laid
        // out yet, so its size is 0 and those f calls are skipped here.
        cardLayout.e();
        cardLayout.v = true;
        cardLayout.g();
        if (cardLayout.getWidth() != 0 && cardLayout.getHeight() != 0) {
            cardLayout.f(cardLayout.getWidth(), cardLayout.getHeight());
        }
        int radiusPx = ShareUtils.dpToPx(10.0f, context);
        cardLayout.e();
        cardLayout.f = radiusPx;
        if (cardLayout.getWidth() != 0 && cardLayout.getHeight() != 0) {
            cardLayout.f(cardLayout.getWidth(), cardLayout.getHeight());
        }
        int color = context.getColor(R.color.color_1A1A1A);
        cardLayout.e();
        cardLayout.b = color;
        if (cardLayout.getWidth() != 0 && cardLayout.getHeight() != 0) {
            cardLayout.f(cardLayout.getWidth(), cardLayout.getHeight());
        }
        int offsetPx = ShareUtils.dpToPx(10.0f, context);
        cardLayout.e();
        cardLayout.c_4 = offsetPx;
        // v was set to true above, so g runs again after c_4 is stored.
        if (cardLayout.v) {
            cardLayout.g();
        }
        // The card is white in both palettes; only the page behind it changes.
        cardLayout.setBackgroundColor(context.getColor(R.color.color_white));
        ViewGroup.MarginLayoutParams cardParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin = margin;
        cardParams.leftMargin = padding;
        cardParams.rightMargin = padding;
        cardParams.bottomMargin = padding;
        cardLayout.setLayoutParams(cardParams);

        // The data column becomes the card's child, and the card goes below the header logo in the
        // page column.
        cardLayout.addView(dataLayout);
        contentView.addView(cardLayout);

        LinearLayout bottomLayout = new LinearLayout(context);
        // The logo, text and icons share one centered row.
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        ViewGroup.MarginLayoutParams bottomParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = margin;
        bottomParams.leftMargin = padding;
        bottomParams.rightMargin = padding;
        bottomParams.bottomMargin = margin;
        bottomLayout.setLayoutParams(bottomParams);

        ImageView bottomLogoView = new ImageView(context);
        bottomLogoView.setImageResource(bottomLogo);
        bottomLogoView.setLayoutParams(ShareUtils.createMarginParams(context, 56, 56));
        bottomLayout.addView(bottomLogoView);

        LinearLayout brandLayout = new LinearLayout(context);
        brandLayout.setOrientation(LinearLayout.VERTICAL);
        brandLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        final ViewGroup.MarginLayoutParams brandParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This margin is 10dp.
        brandParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics());
        brandLayout.setLayoutParams(brandParams);

        TextView brandTextView = new TextView(context);
        brandTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // brandColor and subTitleColor keep their defaults in red mode and are both color_FFFFFFFF
        // in gray mode.
        brandTextView.setTextColor(context.getColor(brandColor));
        brandTextView.setText("示例财经");
        brandTextView.setGravity(Gravity.START);
        brandTextView.setLayoutParams(ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        brandLayout.addView(brandTextView);

        final TextView sloganTextView = new TextView(context);
        sloganTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        sloganTextView.setTextColor(context.getColor(subTitleColor));
        sloganTextView.setText("让财富看得见");
        sloganTextView.setGravity(Gravity.START);

        ViewGroup.MarginLayoutParams sloganParams = ShareUtils.createMarginParams(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sloganParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics());
        sloganTextView.setLayoutParams(sloganParams);
        brandLayout.addView(sloganTextView);
        bottomLayout.addView(brandLayout);

        final ImageView lightningView = new ImageView(context);
        lightningView.setImageResource(luRes);

        ViewGroup.MarginLayoutParams lightningParams = ShareUtils.createMarginParams(context, 81, 15);
        lightningParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.0f, context.getResources().getDisplayMetrics());
        lightningView.setLayoutParams(lightningParams);
        bottomLayout.addView(lightningView);

        // Width 0 with weight 1 gives this spacer all the leftover width in the row, which pushes
        // the QR code to the right edge.
        View spacerView = new View(context);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        spacerParams.weight = 1.0f;
        spacerView.setLayoutParams(spacerParams);
        bottomLayout.addView(spacerView);

        final ImageView qrcodeView = new ImageView(context);
        qrcodeView.setImageResource(qrcodeRes);
        qrcodeView.setLayoutParams(ShareUtils.createMarginParams(context, 75, 75));
        bottomLayout.addView(qrcodeView);
        contentView.addView(bottomLayout);

        // Width is forced to exactly w. The height mode UNSPECIFIED lets the content choose any
        // height, and the size w passed with it is ignored. layout then places the tree at its
        // measured size, which drawing to the Canvas needs because a view never attached to a
        // window has no size otherwise.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.UNSPECIFIED));
        // 计算view应该占用的空间
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // The gray background is set after measuring, so the drawable's own size cannot change the
        // page height. It is stretched over the laid-out bounds when drawn.
        if (marketStatus == -1) {
            contentView.setBackground(context.getDrawable(R.mipmap.flash_share_bg_gray));
        }

        StringBuilder sizeBuilder = new StringBuilder();
        sizeBuilder.append("lw=");
        sizeBuilder.append(contentView.getWidth());
        sizeBuilder.append("lh=");
        sizeBuilder.append(contentView.getHeight());
        Log.i("createFlashShareImage", sizeBuilder.toString());
        // The bitmap matches the laid-out size at 4 bytes per pixel. A 1050 by 2000 pixel page
        // therefore takes about 8.4 MB, which is why it is recycled in the finally block.
        Bitmap bitMap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitMap);
        contentView.draw(canvas);

        // If the images folder cannot be made, opening the stream fails with an IOException, which
        // the catch below handles.
        final File cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();

        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append("shared_image_");
        // The millisecond time in the name gives each share a new file instead of overwriting the
        // previous one.
        fileNameBuilder.append(System.currentTimeMillis());
        fileNameBuilder.append(".jpg");
        File imageFile = new File(cacheDir, fileNameBuilder.toString());

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // Quality 90 on the 0 to 100 scale.
            bitMap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            ShareObject shareObject = new ShareObject();
            shareObject.type = "image";
            shareObject.image = imageFile.getAbsolutePath();
            // The share screen opens only after the file is flushed and closed, so it receives a
            // complete image by its absolute path.
            ShareActivity.launch((Activity) context, shareObject, shareType, "");
            MusicFloatWindow.INSTANCE.hideTemporarily();
        } catch (IOException ioException) {
            // On a write failure only the stack trace is printed: no toast is shown and the share
            // screen does not open.
            ioException.printStackTrace();

        } finally {
            // Runs on both success and failure. The pixels are already in the file or no longer
            // needed, so the loaded images are handed back to the image library and the drawn
            // bitmap is recycled to free memory at once.
            if (simpleTarget != null) {
                com.bumptech.glide.Glide.with(context).clear(simpleTarget);
            }
            if (target != null) {
                com.bumptech.glide.Glide.with(context).clear(target);
            }
            if (!bitMap.isRecycled()) {
                bitMap.recycle();
            }
        }
    }
}
