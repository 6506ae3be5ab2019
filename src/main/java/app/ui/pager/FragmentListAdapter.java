/*
 * Serves a list of fragments to a view pager that keeps page state and resumes only the current
 * page, with page titles looked up by index.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a list of fragments, with an optional title per page.
 */
public class FragmentListAdapter extends FragmentStatePagerAdapter {
    public List<? extends Fragment> fragments;
    public List<String> titles;

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentListAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be missing or shorter than the fragment list; e.g. with 3 fragments and 2
        // titles, position 2 gets a null title.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
