/*
 * Builds a share image and opens the share popup with it. The decoded file at imagePath sets the
 * size of a new ARGB canvas, and the stock_share_img resource is drawn along its bottom edge. The
 * result goes into StockSubscriptionHelper.pendingBitmap before showWithParams receives the image,
 * type and scene parameters. Nothing is shown when the file cannot be decoded.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import cn.com.cs.app.R;

import app.dialog2.SharePopup;
import app.net.StringHelper;

import java.util.HashMap;

public final class ShareImageRunnable implements Runnable {
    public final Activity activity;
    public final String imagePath;
    public final SharePopup callback;

    public ShareImageRunnable(Activity activity, String imagePath, SharePopup callback) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        String imagePath2 = this.imagePath;
        SharePopup callback = this.callback;
        Bitmap[] bitmaps = new Bitmap[2];
        bitmaps[0] = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.stock_share_img);
        bitmaps[1] = BitmapFactory.decodeFile(imagePath2);
        // decodeFile returns null for a missing or unreadable file; in that case no bitmap is
        // stored and the popup is not opened.
        if (bitmaps[1] != null) {
            Bitmap bitmap2 = bitmaps[1];
            Bitmap bitmap = bitmaps[0];
            Bitmap bigBitmap = null;
            if (bitmap2 != null) {
                int bigWidth = bitmap2.getWidth();
                int bigHeight = bitmap2.getHeight();
                bitmap.getWidth();
                int height = bitmap.getHeight();
                // Uses the file's dimensions. A resource wider than the file is cut off at the
                // right edge, and a taller one at the top.
                bigBitmap = Bitmap.createBitmap(bigWidth, bigHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bigBitmap);
                canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
                // Bottom-aligns the resource: for a 1080x1920 file and a 300-pixel-high resource
                // it is drawn at x 0, y 1620, over the file's pixels.
                canvas.drawBitmap(bitmap, 0.0f, (float) (bigHeight - height), null);
                canvas.save();
                canvas.restore();
            }
            // Set before showWithParams so the bitmap is in place when the popup opens; the params
            // themselves carry only strings.
            StockSubscriptionHelper.pendingBitmap = bigBitmap;
            HashMap params = StringHelper.pairMap("image", "stock_share", "type", "image");
            params.put("scene", "0");
            callback.showWithParams(params);
        }
    }
}
