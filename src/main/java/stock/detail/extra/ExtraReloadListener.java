/*
 * Empty-view reload hook that calls loadTzxzData on the given fragment, which re-requests the
 * record unless its adapter was never built.
 */
package stock.detail.extra;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 列表为空时重新加载数据
 */
public class ExtraReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final ExtraDetailFragment fragment;

    public ExtraReloadListener(ExtraDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadTzxzData();
    }
}
