/*
 * Sets span widths for the four-column hidden-apps grid that ManagerEditAdapter builds: inner view
 * type 2 takes one column, and every other type takes the full row of four.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Objects;

public class EditSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ManagerEditAdapter.BinderHolder holder;
    public EditSpanSizeLookup(ManagerEditAdapter adapter, ManagerEditAdapter.BinderHolder holder) {
        this.holder = holder;
    }

    @Override
    public int getSpanSize(int position) {
        // The type comes from whatever adapter the RecyclerView holds at that moment;
        // requireNonNull throws if no adapter is set.
        switch (Objects.requireNonNull(holder.recyclerView.getAdapter()).getItemViewType(position)) {
            case 2:
                return 1;
            default:
                return 4;
        }
    }
}
