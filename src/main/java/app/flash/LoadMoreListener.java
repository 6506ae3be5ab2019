/*
 * Loads the next page when the user pulls up, advancing the fragment's page number before
 * requesting it.
 */
package app.flash;

import java.util.Objects;

public final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
	public final TypeListFragment fragment;

	@Override
	public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		TypeListFragment typeListFragment = fragment;
		Objects.requireNonNull(typeListFragment);
		((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishLoadMore(5000);
		// The page number is advanced first, so showFlashList sees a value above 1 and appends
		// rather than replacing; e.g. page 1 becomes 2.
		int i = typeListFragment.pageNum + 1;
		typeListFragment.pageNum = i;
		typeListFragment.presenter.loadFlashList(i, typeListFragment.infoType);
	}

	public LoadMoreListener(TypeListFragment fragment) {
		this.fragment = fragment;
	}
}
