// Stand-in for ConvenientBanner's paging helper (obfuscated c.c.a.b): snaps the list to one page and reports page changes to d.
package c.c.a.b;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import c.c.a.d.c_2;

public class a extends RecyclerView.OnScrollListener {
    public final RecyclerView a;
    public int b;
    public c_2 d;

    public a(RecyclerView recyclerView) {
        this.a = recyclerView;
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (d != null) d.a(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            View child = lm == null ? null : lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition());
            if (child != null) c(recyclerView.getChildAdapterPosition(child));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (d != null) d.b(recyclerView, dx, dy);
    }

    public void c(int position) {
        if (position < 0 || position == b) return;
        b = position;
        if (d != null) d.onPageSelected(position);
    }

    public void e(int position, boolean smooth) {
        if (smooth) {
            a.smoothScrollToPosition(position);
        } else {
            a.scrollToPosition(position);
        }
        c(position);
    }
}
