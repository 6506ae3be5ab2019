/*
 * Lays out an app-management edit screen as a fixed four-row outer list: a title row with a reset
 * control, a grid of selected apps, a divider line and a grid of hidden apps. Each grid row hosts
 * a nested RecyclerView. The selected grid gets an EditAppsAdapter in edit mode with one shared
 * ItemTouchHelper for dragging, and the hidden grid gets a MyAppsEditAdapter. Both inner adapters
 * are created on their first bind and then reused; they are built from selectedItems and
 * hiddenItems, which rebuildLists fills from allItems.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.dialog2.DragSwipeCallback;
import app.dialog2.GridSpacingDecoration;
import app.musiclist.marker.Marker;
import app.net.StringHelper;
import app.util.MyAppsCache;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManagerEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The full source list; markSelected and rebuildLists read it, and rebuildLists splits it into
     * the two lists below.
     */
    public List<MyAppsDataBean.GridDataBean> allItems = new ArrayList<>();
    /**
     * This list object is passed to gridAdapter on first bind. rebuildLists either appends to it
     * or clears it and refills it in place with cloned cached items.
     */
    public List<MyAppsDataBean.GridDataBean> selectedItems = new ArrayList<>();
    /**
     * After rebuildLists(false) this refers to the MyAppsCache.recentGrids list itself, not to a
     * new list.
     */
    public List<MyAppsDataBean.GridDataBean> dataItems = new ArrayList<>();
    /**
     * Holds items of type 1 or 2 that are not selected. This list object is passed to
     * hiddenAdapter on first bind.
     */
    public List<MyAppsDataBean.GridDataBean> hiddenItems = new ArrayList<>();
    public Marker presenter;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this adapter, so the
     * adapter must be constructed on a thread that has one.
     */
    public Handler handler = new Handler();
    public EditAppsAdapter gridAdapter;
    public MyAppsEditAdapter hiddenAdapter;
    /**
     * Created once and reattached to whichever RecyclerView hosts row 1 on each bind.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Dereferences both inner adapters, so running it before rows 1 and 3 have been bound throws a
     * NullPointerException.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            gridAdapter.notifyDataSetChanged();
            hiddenAdapter.notifyDataSetChanged();
        }
    };

    public ManagerEditAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Matches by name and flags only the first match. If two items are named the same, only the
     * earlier one is selected; if none matches, nothing changes.
     */
    public final void markSelected(MyAppsDataBean.GridDataBean item) {
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getName().equals(item.getName())) {
                allItems.get(i).setSelect(true);
                break;
            }
        }
    }

    /**
     * Items of type 2 that are selected go to selectedItems, and unselected items of type 1 or 2
     * go to hiddenItems. For A (type 2, selected), B (type 1, unselected) and C (type 1, selected)
     * the result is selected [A] and hidden [B]; C is in neither list. Neither list is cleared
     * first, so each call appends to its current contents.
     */
    public final void rebuildLists(boolean preserveCache) {
        // split items into selected and hidden lists
        for (MyAppsDataBean.GridDataBean item : allItems) {
            if (item.getItemType() == 2 && item.isSelect()) {
                selectedItems.add(item);
            }
            if ((item.getItemType() == 2 || item.getItemType() == 1) && !item.isSelect()) {
                hiddenItems.add(item);
            }
        }

        // With preserveCache true the split above is kept. Otherwise the selected part is thrown
        // away and replaced by the cached recent grids, while hiddenItems keeps the split result.
        if (preserveCache) return;

        dataItems = MyAppsCache.recentGrids;
        selectedItems.clear();
        for (MyAppsDataBean.GridDataBean item : dataItems) {
            selectedItems.add(item.clone());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than on the view type; the divider row falls
        // through to the last branch.
        if (holder instanceof ManagerEditAdapter.TitleHolder) {
            TitleHolder vh = (TitleHolder) holder;
            vh.titleView.setText("我的应用");
            vh.resetView.setOnClickListener(new LoadAppsClickListener(this));
        } else if (holder instanceof ManagerEditAdapter.BinderHolder) {
            BinderHolder vh = (BinderHolder) holder;
            // Every bind sets a fresh four-column vertical layout manager; for the hidden grid it
            // is replaced below by one that has a span lookup.
            vh.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            StringHelper.setDefaultAnimator(vh.recyclerView);
            vh.recyclerView.setHasFixedSize(true);
            vh.recyclerView.setNestedScrollingEnabled(false);
            // Reused holders keep their decorations, so the check stops every rebind from stacking
            // one more divider.
            if (vh.recyclerView.getItemDecorationCount() == 0) {
                vh.recyclerView.addItemDecoration(new GridSpacingDecoration(context, 0.5f, context.getColor(R.color.divider)));
            }

            // Positions 1 and 3 both produce a BinderHolder. Position 1 is the selected grid, and
            // the else branch serves position 3, the only other position with this holder type.
            if (position == 1) {
                // Built once, so later binds reuse the same adapter and the same list.
                if (gridAdapter == null) {
                    gridAdapter = new EditAppsAdapter(context, selectedItems);
                    gridAdapter.status = 1;
                    gridAdapter.editMode = true;
                }
                ((SimpleItemAnimator) Objects.requireNonNull(vh.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
                // The adapter is set only when it differs, so a rebind does not reset the nested
                // list.
                if (vh.recyclerView.getAdapter() != gridAdapter) {
                    vh.recyclerView.setAdapter(gridAdapter);
                }
                // The DragSwipeCallback is made once and shared: it drives the ItemTouchHelper and
                // is also stored on gridAdapter as dragHelper.
                if (touchHelper == null) {
                    DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(gridAdapter);
                    touchHelper = new ItemTouchHelper(dragSwipeCallback);
                    gridAdapter.dragHelper = dragSwipeCallback;
                }
                // Called on every bind. ItemTouchHelper does nothing if it is already attached to
                // this view, and otherwise detaches from the previous one first.
                touchHelper.attachToRecyclerView(vh.recyclerView);
                // The click listener is replaced on each bind with a ForwardingCallback tied to
                // this adapter.
                gridAdapter.clickListener = new ForwardingCallback(this);
            } else {
                GridLayoutManager manager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
                // With the lookup, inner items of view type 2 take one of the four columns and all
                // other items span the whole row.
                manager.setSpanSizeLookup(new EditSpanSizeLookup(this, vh));
                vh.recyclerView.setLayoutManager(manager);

                if (hiddenAdapter == null) {
                    // Built from hiddenItems on the first bind only; later binds reuse it.
                    hiddenAdapter = new MyAppsEditAdapter(context, hiddenItems);
                }
                StringHelper.setDefaultAnimator(vh.recyclerView);
                vh.recyclerView.setNestedScrollingEnabled(false);
                vh.recyclerView.setHasFixedSize(true);
                ((SimpleItemAnimator) Objects.requireNonNull(vh.recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);
                if (vh.recyclerView.getAdapter() != hiddenAdapter) {
                    vh.recyclerView.setAdapter(hiddenAdapter);
                }
                // Replaced on every bind with a new EditChangeListener for this adapter.
                hiddenAdapter.editListener = new EditChangeListener(this);
            }
        } else {
            // The divider row only casts its holder; it has no data to bind.
            EditLineHolder lineHolder = (EditLineHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Type 0 is the title, type 3 the divider and type 2 a grid; any other type returns null,
        // and getItemViewType never produces one.
        switch (type) {
            case 0:
                return new TitleHolder(inflater.inflate(R.layout.manager_edit_title_item, viewGroup, false));
            case 3:
                return new EditLineHolder(inflater.inflate(R.layout.manager_edit_line, viewGroup, false));
            case 2:
                return new BinderHolder(inflater.inflate(R.layout.manager_recycler_binder_item, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the data, because the two grids hold the item lists.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0, positions 1 and 3 map to type 2, and the remaining position 2
        // takes the default type 3.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 2;
            case 3:
                return 2;
            default:
                return 3;
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout resetView;

        public TitleHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_name);
            resetView = v.findViewById(R.id.ll_reset);
        }
    }

    /**
     * Holds only the nested RecyclerView; onBindViewHolder chooses by position which inner adapter
     * it shows.
     */
    public static class BinderHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public BinderHolder(View v) {
            super(v);
            recyclerView = v.findViewById(R.id.rv_manager);
        }
    }

    public static class EditLineHolder extends RecyclerView.ViewHolder {
        public EditLineHolder(View v) {
            super(v);
        }
    }
}
