/*
 * Opens the flash detail page when the content header of a row is tapped, reaching the owning
 * fragment through the adapter and passing the bound bean.
 */
package app.flash;

import android.view.View;

import com.jd.jt2.app.bean.FlashBean;

public final class ContentClickListener implements View.OnClickListener {
	public final FlashAdapter fzzWeekAdapter;
	public final FlashBean dataBean;

	@Override
	public final void onClick(View view) {
		// Same path as the comment listeners: fragment from the adapter, then openFlashDetail with
		// the bean captured at bind time.
		FlashAdapter fzzWeekAdapter = this.fzzWeekAdapter;
		FlashBean dataBean = this.dataBean;
		TypeListFragment fzzWeekFg = fzzWeekAdapter.fzzWeekFg;
		fzzWeekFg.openFlashDetail(dataBean);
	}

	public ContentClickListener(FlashAdapter fzzWeekAdapter, FlashBean dataBean) {
		this.fzzWeekAdapter = fzzWeekAdapter;
		this.dataBean = dataBean;
	}
}
