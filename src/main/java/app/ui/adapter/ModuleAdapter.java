/*
 * Drives a two-row editor for app modules: row 0 holds the selected modules in a drag-enabled list
 * and row 1 the rest, each inner list backed by its own ModuleAdapter2. The constructor works on
 * clones of the given beans and sorts them with splitModules, after which the selected list is
 * replaced by clones of the cached default modules. Taps in the two inner lists go to
 * SelectItemRemoveListener or SelectItemClickListener with this adapter, and updateSelect flips a
 * module's flag in allModules by name.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ModuleCache;
import app.dialog2.DragSwipeCallback;
import app.dialog2.GridSpacingDecoration;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppModuleDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Module list adapter
 */
public class ModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public ModuleAdapter2 selectedAdapter, moreAdapter;
    public List<AppModuleDataBean> allModules = new ArrayList<>();
    public List<AppModuleDataBean> unselectedModules = new ArrayList<>();
    public List<AppModuleDataBean> selectedModules = new ArrayList<>();
    /**
     * Replaced by ModuleCache.moduleDataList itself whenever splitModules runs without reset.
     */
    public List<AppModuleDataBean> defaultModules = new ArrayList<>();
    /**
     * Kept so the helper from an earlier bind can be detached before a new one is attached.
     */
    private androidx.recyclerview.widget.ItemTouchHelper selectedTouchHelper;

    public ModuleAdapter(Context context, List<AppModuleDataBean> modules) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        for (AppModuleDataBean module : modules) {
            allModules.add(module.clone());
        }
        splitModules(false);
    }

    /**
     * Appends to both lists without clearing them first, putting each module in exactly one of
     * them for this call; with isReset false the selected list is then rebuilt from clones of the
     * cached defaults, dropping what the loop added.
     */
    public final void splitModules(boolean isReset) {
        for (AppModuleDataBean bean : allModules) {
            if (bean.isSelect())
                selectedModules.add(bean);
            else
                unselectedModules.add(bean);
        }
        unselectedModules.size();
        if (isReset) {
            return;
        }
        defaultModules = ModuleCache.moduleDataList;
        selectedModules.clear();
        for (AppModuleDataBean bean : defaultModules) {
            selectedModules.add(bean.clone());
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows: selected modules at position 0, more modules at position 1.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 需要判断holder类型
        if (holder instanceof ModuleViewHolder) {
            ModuleViewHolder viewHolder = (ModuleViewHolder) holder;
            // Inner list setup runs again on every bind of the row.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false));
            StringHelper.setDefaultAnimator(viewHolder.recyclerView);
            viewHolder.recyclerView.setHasFixedSize(true); // 确定不变Item宽高
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            // The decoration is added only once; without this check each rebind would stack
            // another divider.
            if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                viewHolder.recyclerView.addItemDecoration(new GridSpacingDecoration(context, 0.5f, context.getColor(R.color.color_F2F2F2)));
            }
            if (position == 0) {
                viewHolder.titleView.setText("已选组件");
                // A new inner adapter is made on each bind and replaces the field, sharing the
                // same selectedModules list.
                selectedAdapter = new ModuleAdapter2(context, selectedModules);
                selectedAdapter.mode = 1;
                viewHolder.recyclerView.setAdapter(selectedAdapter);
                DragSwipeCallback itemTouchHelperCallback = new DragSwipeCallback(selectedAdapter);
                // Detaching the previous helper first keeps a single ItemTouchHelper on the list;
                // otherwise each helper still attached would process the same drags.
                if (selectedTouchHelper != null) {
                    selectedTouchHelper.attachToRecyclerView(null);
                }
                selectedTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(itemTouchHelperCallback);
                selectedTouchHelper.attachToRecyclerView(viewHolder.recyclerView);

                // The callback is also stored on the inner adapter so its touch listener can turn
                // on long-press drag.
                selectedAdapter.listener = itemTouchHelperCallback;
                selectedAdapter.itemClickListener = new SelectItemRemoveListener(this);
            } else {
                viewHolder.titleView.setText("更多组件");
                moreAdapter = new ModuleAdapter2(context, unselectedModules);
                moreAdapter.mode = 0;
                viewHolder.recyclerView.setAdapter(moreAdapter);

                moreAdapter.itemClickListener = new SelectItemClickListener(this);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleViewHolder(inflater.inflate(R.layout.module_item, parent, false));
    }

    public static class ModuleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RecyclerView recyclerView;

        public ModuleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.rv_module);
        }
    }

    /**
     * update module select state
     */
    public static void updateSelect(ModuleAdapter adapter, AppModuleDataBean bean, boolean isSelected) {
        // Linear scan by name: only the first match is updated, and nothing changes if none match.
        // Each module name must be non-null because equals is called on it.
        for (int i = 0; i < adapter.allModules.size(); i++) {
            AppModuleDataBean appModuleDataBean = adapter.allModules.get(i);
            if (appModuleDataBean.getName().equals(bean.getName())){
                adapter.allModules.get(i).setSelect(isSelected);
                return;
            }
        }
    }
}
