// Stand-in for ConvenientBanner's page holder (obfuscated c.c.a.c.b): a(View) finds the page's views, b(T) shows one item.
package c.c.a.c;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b<T> extends RecyclerView.ViewHolder {
    public b(View itemView) {
        super(itemView);
        a(itemView);
    }

    public abstract void a(View view);

    public abstract void b(T data);
}
