/*
 * Inflates a simple list layout, tags it with the tab position, and wires its recycler with a
 * linear layout manager and an adapter. The adapter comes from createAdapter once and is kept for
 * the fragment's lifetime.
 */
package app.stock.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.activity.base.BaseFragment;
import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.ralrarix.stock.core.R;

public abstract class BaseListFragment extends BaseFragment {
    public CustomRecyclerView recyclerView;
    public AbstractRecyclerAdapter adapter;

    /**
     * Lazy and kept, so a recreated view gets the same adapter instance and its data.
     */
    public AbstractRecyclerAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    public abstract AbstractRecyclerAdapter createAdapter();

    public void initRecyclerView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title_view);

        recyclerView = (CustomRecyclerView) view.findViewById(R.id.rv_stock_detail_list);
        // Tells RecyclerView that changes to its items do not change its own size, so item updates
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        // host must already be set by onAttach.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(host);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_custom_simple_list, container, false);
        if (getArguments() != null && getArguments().containsKey("page_tab_pos")) { // 记录所在标签页的位置
            view.setTag(R.id.shhxj_page_tab_pos, Integer.valueOf(getArguments().getInt("page_tab_pos")));
        }

        initRecyclerView(view);



        return view;
    }
}
