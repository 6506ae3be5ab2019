// Stand-in for ConvenientBanner's indicator listener (obfuscated c.c.a.d.a): marks the current page's dot and hands events on to c.
package c.c.a.d;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class a implements c_2 {
    public final List<ImageView> a;
    public final int[] b;
    public c_2 c;

    public a(List<ImageView> dots, int[] indicatorRes) {
        this.a = dots;
        this.b = indicatorRes;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (c != null) c.a(recyclerView, newState);
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        if (c != null) c.b(recyclerView, dx, dy);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < a.size(); i++) {
            a.get(i).setImageResource(i == position ? b[1] : b[0]);
        }
        if (c != null) c.onPageSelected(position);
    }
}
