/*
 * Serves pages and titles from two parallel lists that share an index. getCount uses only the
 * fragments list, so titles must hold at least as many entries, or getPageTitle throws.
 */
package app.activity.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Public and mutable. After editing it, callers notify the adapter, and every page is then
     * rebuilt.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager host) {
        super(host);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 总是返回 POSITION_NONE（-2），数据变化时重建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return -2;
    }
}
