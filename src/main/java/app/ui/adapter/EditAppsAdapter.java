/*
 * Binds a list of app entries to grid rows on an edit screen, showing each app's name and icon
 * and, in edit mode, an add or remove badge. It is also the DragListener for a DragSwipeCallback:
 * onSelected and onCleared set the dragging flag and the row highlight, while onMove reorders the
 * same list that getItemCount and binding read. Each bind attaches a DragTouchListener when
 * dragHelper is set, and that listener turns long-press dragging on only while editMode is true.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DragSwipeCallback;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.Collections;
import java.util.List;

public class EditAppsAdapter extends RecyclerView.Adapter implements DragSwipeCallback.DragListener {
    public final LayoutInflater inflater;
    /**
     * Read at bind time and on every touch-down; setting it does not refresh any row, so badges
     * change only when rows are rebound.
     */
    public boolean editMode;
    public EditClickListener clickListener;
    /**
     * When null, binding attaches no touch listener, so nothing here updates the helper's
     * long-press flag.
     */
    public DragSwipeCallback dragHelper;
    public int status = 0; // 0添加，1删除
    public boolean dragging;

    public Context context;
    /**
     * Stored by reference; onMove reorders this same list in place, so the caller's list sees the
     * new order.
     */
    public List<MyAppsDataBean.GridDataBean> apps;

    public EditAppsAdapter(Context context, List<MyAppsDataBean.GridDataBean> apps) {
        this.context = context;
        this.apps = apps;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onSelected(RecyclerView.ViewHolder viewHolder) {
        dragging = true;
        // Highlights the row while it is being dragged; onCleared sets it back to transparent.
        viewHolder.itemView.setBackgroundColor(context.getColor(R.color.color_F6F6F6));
    }

    @Override
    public void onCleared(RecyclerView.ViewHolder viewHolder) {
        dragging = false;
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Moves one item by swapping it with each neighbour in turn. Example: [A,B,C,D] with from 1,
     * to 3 swaps (1,2) giving [A,C,B,D], then (2,3) giving [A,C,D,B]: B ends at index 3 and C and
     * D each move up one.
     */
    @Override
    public boolean onMove(int from, int to) {
        // 分两种情况，从前往后拖动,从后往前拖动,本质是swap
        if (from < to) { // 从前往后拖动
            // 顺序依次swap
            for (int i = from; i < to; i++) {
                Collections.swap(apps, i, i + 1);
            }
        } else { // 从后往前拖动
            for (int i = from; i > to; i--) {
                Collections.swap(apps, i, i - 1);
            }
        }
        // One move notification matches the net effect of all the swaps, so the rows stay in step
        // with the list.
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        MyAppsDataBean.GridDataBean data = apps.get(position);
        vh.nameText.setText(data.getName());
        ImageUtils.loadTransformedImage(context, data.getIconUrl(), vh.icon, 11);

        // The badge is shown only in edit mode; status 0 picks the add icon and any other value
        // the minus icon.
        if (editMode) {
            vh.statusIcon.setVisibility(View.VISIBLE);
            // 根据状态改变
            if (status == 0) {
                vh.statusIcon.setImageResource(R.drawable.add_new);
            } else {
                vh.statusIcon.setImageResource(R.drawable.minus);
            }
        } else {
            vh.statusIcon.setVisibility(View.GONE);
        }
        // 开启特定条件下的拖动
        if (dragHelper != null) {
            // A new listener is set on every bind, replacing the one left on a recycled row.
            vh.root.setOnTouchListener(new DragTouchListener(this));
        }
        // 添加删除监听
        if (clickListener != null) {
            vh.root.setOnClickListener(new AppRemoveClickListener(this, vh));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.manager_edit_rv_item, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Looks up the four row views once per inflated layout, so binding only fills them.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout root;
        public ImageView icon;
        public TextView nameText;
        public ImageView statusIcon;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.cl_root);
            icon = itemView.findViewById(R.id.iv_picture);
            nameText = itemView.findViewById(R.id.tv_name);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * Declares no methods; the adapter only checks whether one is set before attaching the row
     * click handler.
     */
    public interface EditClickListener {
    }
}
