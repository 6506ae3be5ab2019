/*
 * Routes item holders and binding to the owning BaseListActivity. For the empty view and the
 * header it asks that activity first and falls back to the base adapter's holder when the activity
 * returns null. The empty view is always on, the loading and custom footers are off, and the
 * header appears only on the balance page.
 */
package app.stock.fragment.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class PageListAdapter extends AbstractRecyclerAdapter {
    public final BaseListActivity listPage;

    public PageListAdapter(BaseListActivity st) {
        super();
        listPage = st;
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        // The page's holder takes priority.
        RecyclerView.ViewHolder super0 = listPage.getEmptyViewHolder();
        if (super0 != null) {
            return super0;
        }
        return super.getEmptyViewHolder(parent);
    }

    @Override
    public boolean hasEmptyView() {
        // Always true, so an empty list shows the empty view instead of nothing.
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getFooterLoadingViewHolder(ViewGroup parent) {
        return super.getFooterLoadingViewHolder(parent);
    }

    @Override
    public boolean hasCustomFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getCustomFooterViewHolder(ViewGroup parent) {
        // hasCustomFooter returns false, so this is not used while that stays false.
        return listPage.getFooterViewHolder();
    }

    @Override
    public boolean hasHeader() {
        // Only the balance page shows a header.
        return listPage.isBalancePage();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder result = listPage.getHeaderViewHolder(parent);
        if (result != null) {
            return result;
        }
        return super.getHeaderViewHolder(parent);
    }

    @Override
    public Object getItemAtPosition(int position) {
        return super.getItemAtPosition(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        listPage.bindItemView(holder, position);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        return listPage.createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Base type 3 becomes the page's special type (-10 by default); every other type passes
        // through unchanged.
        int pos = super.getItemViewType(position);
        if (pos == 3) {
            // 类型 3 交给页面映射为自定义类型
            return listPage.getSpecialViewType();
        } else {
            return pos;
        }
    }
}
