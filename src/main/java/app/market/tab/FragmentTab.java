/*
 * Pairs a page title with the fragment shown for it, forming one tab entry.
 */
package app.market.tab;

import androidx.fragment.app.Fragment;

public class FragmentTab {
	public String title;
	public Fragment fragment;
	public FragmentTab (String title, Fragment fragment) {
		this.title = title;
		this.fragment = fragment;
	}
}
