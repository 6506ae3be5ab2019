package app.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stock.util.StockUtils2;

import org.jetbrains.annotations.NotNull;

public class CoverImageTarget extends c.d.a.q.j.i_2 {

    public final InviteUserAdapter owner;

    public CoverImageTarget(InviteUserAdapter owner , int position, ImageView imageView) {
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
    }

    public final int position;
    public final ImageView imageView;
    @Override
    public void b(@NonNull @NotNull Object o, @Nullable @org.jetbrains.annotations.Nullable c.d.a.q.k.b transition) {
        Bitmap bitmap = (Bitmap) o;
        int w = bitmap.getWidth();
        int h  = bitmap.getHeight();
        // 按屏幕宽度等比计算显示高度
        int showHeight = StockUtils2.getScreenWidth(owner.context) * h / w;
        // The stored width is the bitmap's own, while the stored height is the scaled one.
        owner.items.get(position).setWidth(w);
        owner.items.get(position).setHeight(showHeight);
        imageView.post(new NotifyItemRunnable(this));
    }
}
