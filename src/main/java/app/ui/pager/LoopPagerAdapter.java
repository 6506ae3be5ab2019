package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager that repeats its items: page n shows item n % getItemCount(). Subclasses add the view
 * for an item to the container in instantiateRotateItem.
 */
public abstract class LoopPagerAdapter extends PagerAdapter implements ItemCounter {

    public abstract int getItemCount();

    public abstract Object instantiateRotateItem(ViewGroup container, int position);

    @Override
    public int getCount() {
        return getItemCount() <= 1 ? getItemCount() : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int count = getItemCount();
        return instantiateRotateItem(container, count == 0 ? position : position % count);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
