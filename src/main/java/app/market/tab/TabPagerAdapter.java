/*
 * Serves fragments and page titles to a ViewPager from a list of FragmentTab entries, and
 * remembers which fragment is currently primary.
 */
package app.market.tab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
	public ArrayList<FragmentTab> tabs;
	public TabPagerAdapter(FragmentManager fm, ArrayList<FragmentTab> tabs) {
		super(fm);
		this.tabs = tabs;
	}

	// Returns the fragment shown on the given page
	@Override
	public Fragment getItem(int i) {
		return tabs.get(i).fragment;
	}

	@Override
	public int getCount() {
		// The count is read from the tab list each time it is asked for.
		return tabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabs.get(position).title;
	}

	/**
	 * Holds only Fragment objects and stays null until the pager first sets a primary item.
	 */
	public Fragment currentFragment;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The reference changes only when a different Fragment becomes primary; the superclass
		// call still runs every time.
		if (currentFragment != object && object instanceof Fragment) {
			currentFragment = (Fragment) object;
		}
		super.setPrimaryItem(container, position, object);
	}


}
