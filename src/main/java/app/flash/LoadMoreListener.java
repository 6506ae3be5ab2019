package app.flash;

import java.util.Objects;

public final class LoadMoreListener implements c.p.a.a.m.b {
	public final TypeListFragment fragment;

	@Override
	public final void a(c.p.a.a.g.i_2 refreshLayout) {
		TypeListFragment typeListFragment = fragment;
		Objects.requireNonNull(typeListFragment);
		((c.p.a.a.c_2) refreshLayout).h(5000);
		// The page number is advanced before the request; showFlashList appends every page other
		// than 1.
		int i = typeListFragment.pageNum + 1;
		typeListFragment.pageNum = i;
		typeListFragment.presenter.loadFlashList(i, typeListFragment.infoType);
	}

	public LoadMoreListener(TypeListFragment fragment) {
		this.fragment = fragment;
	}
}
