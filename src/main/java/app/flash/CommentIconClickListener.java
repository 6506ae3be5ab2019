/*
 * Opens the flash detail page when a comment icon is tapped, using the adapter to reach its
 * fragment and the bean captured when the row was bound.
 */
package app.flash;

import android.view.View;

import com.jd.jt2.app.bean.FlashBean;

public final class CommentIconClickListener implements View.OnClickListener {
	public final FlashAdapter fzzWeekAdapter;
	public final FlashBean dataBean;

	@Override
	public final void onClick(View view) {
		// The bean is fixed per bind; a recycled row gets a fresh listener with its new bean, so a
		// tap never opens a stale item.
		FlashAdapter fzzWeekAdapter = this.fzzWeekAdapter;
		FlashBean dataBean = this.dataBean;
		TypeListFragment fzzWeekFg = fzzWeekAdapter.fzzWeekFg;
		fzzWeekFg.openFlashDetail(dataBean);
	}

	public CommentIconClickListener(FlashAdapter fzzWeekAdapter, FlashBean dataBean) {
		this.fzzWeekAdapter = fzzWeekAdapter;
		this.dataBean = dataBean;
	}
}
