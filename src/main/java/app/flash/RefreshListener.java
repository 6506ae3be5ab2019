/*
 * Reloads from page one when the user pulls down to refresh, resetting the fragment's page number
 * so the reply replaces the list.
 */
package app.flash;

import java.util.Objects;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
	public final TypeListFragment fragment;

	@Override
	public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		TypeListFragment typeListFragment = fragment;
		Objects.requireNonNull(typeListFragment);
		((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout).finishRefresh(5000);
		typeListFragment.pageNum = 1;
		typeListFragment.presenter.loadFlashList(1, typeListFragment.infoType);
	}

	public RefreshListener(TypeListFragment fragment) {
		this.fragment = fragment;
	}
}
