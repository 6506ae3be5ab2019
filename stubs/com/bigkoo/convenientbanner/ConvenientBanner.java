// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): a paging list of the given items with indicator dots, clicks and auto turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    /** Where the indicator dots sit. */
    public enum b { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    public final RecyclerView f;
    /** The indicator dots' container. */
    public final LinearLayout g;
    /** Auto turning interval in ms. */
    public long h = 5000;
    /** Whether auto turning runs. */
    public boolean i;
    public boolean j;
    public final List<ImageView> k = new ArrayList<>();
    public final c.c.a.b.a l;
    public c.c.a.d.a m;
    public c.c.a.d.c_2 n;
    public List<T> o = new ArrayList<>();
    public c.c.a.c.a p;
    public c.c.a.d.b q;
    public int r;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (!i) return;
            int count = o.size();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    if (j) c(0, false);
                } else {
                    c(next, true);
                }
            }
            postDelayed(this, h);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new RecyclerView(context);
        f.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        f.setAdapter(new PageAdapter());
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        g = new LinearLayout(context);
        g.setOrientation(LinearLayout.HORIZONTAL);
        addView(g, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        l = new c.c.a.b.a(f);
    }

    /** Sets the pages: the creator makes each page's holder, the spacing is between indicator dots. */
    public ConvenientBanner<T> g(c.c.a.c.a creator, List<T> data, int spacing) {
        p = creator;
        o = data;
        r = spacing;
        a();
        return this;
    }

    /** Shows the data list again after it changed. */
    public void a() {
        f.getAdapter().notifyDataSetChanged();
        if (m != null) e(m.b, r);
    }

    /** Sets the indicator dots: res[0] for other pages, res[1] for the current one. */
    public ConvenientBanner<T> e(int[] res, int spacing) {
        g.removeAllViews();
        k.clear();
        for (int x = 0; x < o.size(); x++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(spacing, 0, spacing, 0);
            dot.setImageResource(x == getCurrentItem() ? res[1] : res[0]);
            k.add(dot);
            g.addView(dot);
        }
        c.c.a.d.c_2 listener = m != null ? m.c : n;
        m = new c.c.a.d.a(k, res);
        m.c = listener;
        l.d = m;
        return this;
    }

    /** Aligns the indicator dots and sets their margins. */
    public ConvenientBanner<T> f(b align, int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) g.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == b.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == b.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        lp.setMargins(left, top, right, bottom);
        g.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> d(c.c.a.d.b listener) {
        q = listener;
        return this;
    }

    /** Whether turning goes on from the last page to the first. */
    public ConvenientBanner<T> b(boolean canLoop) {
        j = canLoop;
        return this;
    }

    public void c(int item, boolean smooth) {
        l.e(item, smooth);
    }

    public int getCurrentItem() {
        return l.b;
    }

    public ConvenientBanner<T> h(long interval) {
        if (i) i();
        h = interval;
        i = true;
        postDelayed(turning, interval);
        return this;
    }

    public void i() {
        i = false;
        removeCallbacks(turning);
    }

    private class PageAdapter extends RecyclerView.Adapter<c.c.a.c.b> {
        @Override
        public c.c.a.c.b onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(p.a(), parent, false);
            return p.b(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final c.c.a.c.b holder, int position) {
            holder.b(o.get(position));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (q != null) q.w(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return p == null || o == null ? 0 : o.size();
        }
    }
}
