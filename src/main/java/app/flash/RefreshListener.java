package app.flash;

import java.util.Objects;

public final class RefreshListener implements c.p.a.a.m.c_2 {
	public final TypeListFragment fragment;

	@Override
	public final void a(c.p.a.a.g.i_2 refreshLayout) {
		TypeListFragment typeListFragment = fragment;
		Objects.requireNonNull(typeListFragment);
		((c.p.a.a.c_2) refreshLayout).q(5000);
		// Resetting to page 1 makes showFlashList replace the list instead of appending to it.
		typeListFragment.pageNum = 1;
		typeListFragment.presenter.loadFlashList(1, typeListFragment.infoType);
	}

	public RefreshListener(TypeListFragment fragment) {
		this.fragment = fragment;
	}
}
