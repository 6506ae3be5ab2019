/*
 * Pages through a list of Views that are built in advance. Each page's key object is the View
 * itself: it is added to the container when instantiated and removed when destroyed.
 * isViewFromObject therefore matches pages by identity. Tab titles come from pageTitles by index,
 * so that list must hold one entry per page.
 */
package app.element.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  viewpager适配器
 */

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * 每个页面的Title数据
     */
    public List<String> pageTitles = new ArrayList<>();

    /**
     * 保存每个页面的view
     */
    public List<View> pageViews;

    public ViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitles starts empty, so a title must be added for every page before the pager asks
        // for one.
        return pageTitles.get(position);
    }	// 此方法用来显示tab上的名字

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        // The returned View becomes the page key that isViewFromObject compares against.
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }
}
