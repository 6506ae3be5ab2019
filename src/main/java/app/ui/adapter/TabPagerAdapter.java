/*
 * Serves tab pages from a list of fragments indexed by position, taking the page count from the
 * fragment list and the titles from a parallel list.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager,ArrayList<Fragment> fragments,ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;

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
        // The titles list may be shorter than the fragments list: with 3 fragments and 2 titles,
        // the third tab gets an empty title.
        if(titles.size()>position){
            return titles.get(position);
        }
        return "";
    }
}
