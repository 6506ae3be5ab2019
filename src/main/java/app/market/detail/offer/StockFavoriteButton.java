/*
 * Drives the favorite toggle and screenshot sharing in a detail page's bottom bar. The constructor
 * posts a 100 ms delayed task that finds the bar's views, makes this object the click listener for
 * the favorite and share layouts, and requests the current favorite status through
 * StockUtils2.jumpService. onResult repeats that request when a result of 0 arrives. Status
 * answers arrive in FavoriteStatusListener and toggle answers in FavoriteToggleListener; both end
 * in updateFavoriteState, which redraws from the favorited flag. Sharing draws the visible window
 * onto a screen-sized bitmap, writes it to a file and passes the path to StockUtils2.shareStock.
 */
package app.market.detail.offer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.jr.stock.market.R;

import app.stock.bridge.StockBridge;
import app.stock.market.AppConfig;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import stock.detail.callback.ResultListener;
import stock.detail.state.DetailState;
import app.prefs.StockUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Favorites / share bar at the bottom of the detail page.
 */
public class StockFavoriteButton implements ResultListener, View.OnClickListener {

    public Context context;
    public DetailState stockInfo;
    public ImageView favoriteIcon;
    public View favoriteLayout;
    /**
     * Written by the click handler and by both status callbacks. updateFavoriteState reads it to
     * pick the icon and the label.
     */
    public boolean favorited;
    public View root;
    public TextView favoriteText;
    public View bottomLayout;
    public View shareLayout;

    @Override
    public void onResult(int result, Object obj) {
        if (result == 0) {
            Context context = this.context;
            String stockId = this.stockInfo.stockId;
            FavoriteStatusListener statusListener = new FavoriteStatusListener(this);
            StockBridge stockBridge = StockUtils2.jumpService;
            // Without a bridge service or a context no request is made, and the bar keeps its
            // current state.
            if (stockBridge != null && context != null) {
                stockBridge.getStockAttStatus(context, stockId, statusListener);
            }
        }
    }

    public StockFavoriteButton(Context context, DetailState stockInfo, View view) {
        this.context = context;
        this.stockInfo = stockInfo;
        this.root = view;
        // View lookups wait 100 ms on a Handler, and the view fields are null until the task runs.
        // updateFavoriteState must not be called before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View rootView = StockFavoriteButton.this.root;
                StockFavoriteButton.this.bottomLayout = rootView.findViewById(R.id.ll_bottom_main_layout);
                StockFavoriteButton.this.shareLayout = rootView.findViewById(R.id.ll_share_layout);
                StockFavoriteButton.this.favoriteLayout = rootView.findViewById(R.id.ll_jiazixuan_layout);
                StockFavoriteButton.this.favoriteIcon = (ImageView) rootView.findViewById(R.id.iv_jiazixuan_icon);
                StockFavoriteButton.this.favoriteText = (TextView) rootView.findViewById(R.id.tv_jiazixuan_text);
                StockFavoriteButton.this.favoriteLayout.setOnClickListener(StockFavoriteButton.this);
                StockFavoriteButton.this.shareLayout.setOnClickListener(StockFavoriteButton.this);
                String symbol = StockFavoriteButton.this.stockInfo.symbol;
                Context context = StockFavoriteButton.this.context;
                String stockId = StockFavoriteButton.this.stockInfo.stockId;
                FavoriteStatusListener statusListener = new FavoriteStatusListener(StockFavoriteButton.this);
                StockBridge stockBridge = StockUtils2.jumpService;
                if (stockBridge != null && context != null) {
                    stockBridge.getStockAttStatus(context, stockId, statusListener);
                }
            }
        }, 100);
    }

    public final void updateFavoriteState() {
        ImageView imageView = this.favoriteIcon;
        int i;
        if (this.favorited) {
            i = R.drawable.shhxj_ic_stock_shanzixuan;
        } else {
            i = R.drawable.shhxj_ic_stock_jiazixuan;
        }
        imageView.setImageResource(i);
        // The label switches between two fixed strings, using the same flag as the icon.
        this.favoriteText.setText(this.favorited ? "删自选" : "加自选");
        // Each redraw also forces the bottom bar to be visible.
        this.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_share_layout) { // share
            Activity activity = (Activity) this.context;
            File externalFilesDir = this.context.getExternalFilesDir(null);
            Resources resources = this.context.getResources();
            // The share image is sized to the full screen size reported by DeviceInfo2.
            int screenWidth = DeviceInfo2.getInstance(activity).getScreenWidth();
            int screenHeight = DeviceInfo2.getInstance(activity).getScreenHeight();
            ConvertUtils.dpToPxIfPositive(AppUtils.appContext, 25);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // Only the image size is needed, not the actual pixels.
            BitmapFactory.decodeResource(resources, R.mipmap.share_flash_bottom, options);
            Bitmap decodeResource = BitmapFactory.decodeResource(resources, R.mipmap.white);
            float width = (float) decodeResource.getWidth();
            float height = (float) decodeResource.getHeight();
            Matrix matrix = new Matrix();
            // The base bitmap is scaled to the screen. For example, a 100x200 image on a 1080x2340
            // screen gets scale factors 10.8 and 11.7.
            matrix.postScale(((float) screenWidth) / width, ((float) screenHeight) / height);
            Bitmap createBitmap = Bitmap.createBitmap(decodeResource, 0, 0, (int) width, (int) height, matrix, true);
            String absolutePath;
            if (createBitmap == null) {
                absolutePath = "";
            } else {
                Canvas canvas = new Canvas(createBitmap);
                View decorView = activity.getWindow().getDecorView();
                decorView.buildDrawingCache();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // rect.top is the top of the visible window frame, so the capture below skips that
                // strip at the top of the decor view.
                int top = rect.top;
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                decorView.setDrawingCacheEnabled(true);
                Bitmap screenBitmap;
                // No capture is made when the display height does not exceed that offset.
                if (heightPixels - top <= 0) {
                    screenBitmap = null;
                } else {
                    // The capture starts at y = top and spans heightPixels - top rows. For
                    // example, top 60 and height 2340 give 2280 rows.
                    screenBitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, top, widthPixels, heightPixels - top);
                    decorView.destroyDrawingCache();
                }
                canvas.drawBitmap(screenBitmap, 0.0f, 0.0f, null);
                // The file name is the current time in milliseconds, in the app's external files
                // directory.
                File file = new File(externalFilesDir, System.currentTimeMillis() + ".png");
                absolutePath = "";
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // absolutePath is set only after compress returns. An IOException before that
                    // point leaves it empty, and nothing is shared.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 30, fileOutputStream);
                    absolutePath = file.getAbsolutePath();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    if (AppConfig.debug) {
                        e.printStackTrace();
                    }
                } finally {
                    // Both bitmaps are recycled whether or not the write succeeded.
                    createBitmap.recycle();
                    screenBitmap.recycle();
                }
            }
            // Sharing happens only when a file path was recorded.
            if (!CommonUtils.isEmptyString(absolutePath)) {
                StockUtils2.shareStock((Activity) this.context, "", "", "", absolutePath);
            }
        } else if (id == R.id.ll_jiazixuan_layout) { // toggle self-select
            // The flag is flipped and the bar redrawn before the request is sent, so the new state
            // shows at once. The value sent is the flipped one.
            this.favorited = !this.favorited;
            updateFavoriteState();
            Context context = this.context;
            String stockId = this.stockInfo.stockId;
            boolean favorited = this.favorited;
            FavoriteToggleListener toggleListener = new FavoriteToggleListener(this);
            StockBridge stockBridge = StockUtils2.jumpService;
            if (stockBridge != null && context != null) {
                stockBridge.setStockAttStatus(context, stockId, favorited, toggleListener);
            }
        }
    }
}
