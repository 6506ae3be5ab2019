/*
 * Backs the "my apps" grid with one flat list of mixed rows, each row's type coming from its bean.
 * Type 0 is a title row holding a horizontal list of featuredItems and a "more" link, type 1 is a
 * column header, type 2 is an app tile and type 3 is a spacer line. App tiles open through
 * MyAppsItemClickListener and react to long presses through AppsLongClickListener. The "more" link
 * uses AppsManagerClickListener, which reads and updates lastClickTime here to space out editor
 * launches.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的应用页面网格列表适配器
 */
public class MyAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag used when the title row's inner list already has item decorations.
     */
    public static final String TAG = "w2";

    public final LayoutInflater inflater;
    public final Context context;

    /**
     * Final, so callers must change its contents rather than replace it; its size and each bean's
     * item type decide what is shown.
     */
    public final List<MyAppsDataBean.GridDataBean> gridItems = new ArrayList<>();

    /**
     * Handed to each new ManagerTitleAdapter by reference, so the title row shows this list's
     * contents as they are at the time it binds.
     */
    public List<MyAppsDataBean.GridDataBean> featuredItems = new ArrayList<>();

    public MyAppsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return gridItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's item type must be 0 to 3, because onCreateViewHolder builds holders only for
        // those values.
        return gridItems.get(position).getItemType();
    }

    /**
     * Time of the last accepted editor launch in milliseconds, written only by
     * AppsManagerClickListener; 0 means the first tap always passes the three-second check.
     */
    public long lastClickTime = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class, which matches the view type that onCreateViewHolder
        // picked for this position.
        if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder titleVh = (TitleViewHolder) viewHolder;
            MyAppsDataBean.GridDataBean entry = gridItems.get(position);

            titleVh.nameView.setText(entry.getName());
            titleVh.moreLayout.setOnClickListener(new AppsManagerClickListener(this));

            // Each bind of a title row creates a new inner adapter and horizontal layout manager,
            // replacing any set on a recycled holder.
            ManagerTitleAdapter titleAdapter = new ManagerTitleAdapter(context, featuredItems);
            LinearLayoutManager scrollManager = new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false);
            titleVh.recyclerView.setLayoutManager(scrollManager);

            StringHelper.setDefaultAnimator(titleVh.recyclerView);
            // Nested scrolling is turned off on the inner horizontal list so that it does not take
            // part in the outer list's nested scrolling.
            titleVh.recyclerView.setNestedScrollingEnabled(false);
            titleVh.recyclerView.setAdapter(titleAdapter);

            // Decorations are only logged here and none are added, so a recycled holder does not
            // gain more decorations with each bind.
            if (titleVh.recyclerView.getItemDecorationCount() > 0) {
                Log.i(TAG, "getItemDecorationCount > 0 ");
            }
        } else if (viewHolder instanceof ColumnViewHolder) {
            ColumnViewHolder colVh = (ColumnViewHolder) viewHolder;
            colVh.nameView.setText(gridItems.get(position).getName());
        } else if (viewHolder instanceof GridViewHolder) {
            GridViewHolder gridVh = (GridViewHolder) viewHolder;
            MyAppsDataBean.GridDataBean item = gridItems.get(position);
            gridVh.nameView.setText(item.getName());

            ImageUtils.loadTransformedImage(context, item.getIconUrl(), gridVh.iconView, 11);
            // Both listeners are replaced on each bind, so a recycled tile never keeps the
            // handlers of a previous item.
            gridVh.rootLayout.setOnClickListener(new MyAppsItemClickListener(this, item));
            gridVh.rootLayout.setOnLongClickListener(new AppsLongClickListener(this));
        } else {
            // Spacer rows have no data to bind.
            SpacerViewHolder spacerVh = (SpacerViewHolder) viewHolder;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Any view type outside 0 to 3 returns null, so getItemType must never produce another
        // value.
        switch (i) {
            case 0: return new TitleViewHolder(inflater.inflate(R.layout.manager_title_item, parent, false));
            case 1: return new ColumnViewHolder(inflater.inflate(R.layout.manager_column_item, parent, false));
            case 2: return new GridViewHolder(inflater.inflate(R.layout.manager_rv_item, parent, false));
            case 3: return new SpacerViewHolder(inflater.inflate(R.layout.manager_line, parent, false));
            default: return null;
        }
    }

    public static class SpacerViewHolder extends RecyclerView.ViewHolder {
        public SpacerViewHolder(View view) {
            super(view);
        }
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ConstraintLayout rootLayout;

        public GridViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_picture);
            nameView = view.findViewById(R.id.tv_name);
            rootLayout = view.findViewById(R.id.cl_root);
        }
    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ColumnViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RecyclerView recyclerView;
        public LinearLayout moreLayout;

        public TitleViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            recyclerView = view.findViewById(R.id.rv_manager_title);
            moreLayout = view.findViewById(R.id.ll_more);
        }
    }
}
