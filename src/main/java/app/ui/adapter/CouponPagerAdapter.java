/*
 * Pages through a fixed list of prebuilt views: each page's view is added to the container when
 * shown and removed when destroyed, and the view itself serves as the page key.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CouponPagerAdapter extends PagerAdapter {
    public List<View> views;

    public CouponPagerAdapter(Context context, List<View> list) {
        this.views = list;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        viewGroup.addView(this.views.get(i));
        return this.views.get(i);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView(this.views.get(i));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == obj;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }
}
