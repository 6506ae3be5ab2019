/*
 * Opens the detail page for a tapped child view of a list row, looking the bean up by position in
 * the fragment's list.
 */
package app.flash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;

public final class ItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
	public final TypeListFragment fragment;

	@Override
	public final void onChildClick(RecyclerView.ViewHolder holder, View view, int pos) {
		TypeListFragment fragment = this.fragment;
		// Depends on flashBeans holding the same items as the adapter, which showFlashList keeps
		// in step.
		fragment.openFlashDetail(fragment.flashBeans.get(pos));
	}

	public ItemClickListener(TypeListFragment fragment) {
		this.fragment = fragment;
	}
}
