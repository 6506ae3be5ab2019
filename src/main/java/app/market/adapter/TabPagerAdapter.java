package app.market.adapter;

import androidx.fragment.app.Fragment;

import j.j.a.q_2;
import j.j.a.w;

import java.util.List;

public class TabPagerAdapter extends w {

    public List<String> titles;
    public List<Fragment> fragments;

    public TabPagerAdapter(q_2 fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments needs at least as many entries for every
        // position to resolve.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
