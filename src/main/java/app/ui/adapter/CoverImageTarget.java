/*
 * Receives a loaded bitmap from Glide and stores two values on the adapter item at the captured
 * position: the bitmap's own width and a display height scaled to the screen width. It then posts
 * a NotifyItemRunnable, so the adapter rebinds that row after this callback returns.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.StockUtils2;

import org.jetbrains.annotations.NotNull;

public class CoverImageTarget extends com.bumptech.glide.request.target.SimpleTarget {

    public final InviteUserAdapter owner;

    public CoverImageTarget(InviteUserAdapter owner , int position, ImageView imageView) {
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
    }

    public final int position;
    public final ImageView imageView;
    @Override
    public void onResourceReady(@NonNull @NotNull Object o, @Nullable @org.jetbrains.annotations.Nullable com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) o;
        int w = bitmap.getWidth();
        int h  = bitmap.getHeight();
        // 按屏幕宽度等比计算显示高度
        int showHeight = StockUtils2.getScreenWidth(owner.context) * h / w;
        owner.items.get(position).setWidth(w);
        owner.items.get(position).setHeight(showHeight);
        imageView.post(new NotifyItemRunnable(this));
    }
}
