/*
 * Shows a list of module items, each with its name and a plus or minus icon chosen by mode, and
 * lets the user reorder rows by dragging. The drag helper calls onSelected and onCleared to
 * highlight and restore a row, and onMove to shift the item within the shared list. Row touch and
 * click listeners are attached during binding, and only when the adapter's listener fields are
 * set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.DragSwipeCallback;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.AppModuleDataBean;

import java.util.Collections;
import java.util.List;

/**
 * 用于显示module item
 */
public class ModuleAdapter2 extends RecyclerView.Adapter implements DragSwipeCallback.DragListener {
    public static final String TAG = "l4";
    /**
     * 0 shows the add icon on every row and any other value shows the minus icon; a change takes
     * effect only when rows are rebound.
     */
    public int mode = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DragSwipeCallback listener;
    public OnItemClickListener itemClickListener;
    /**
     * Kept by reference from the constructor, so reorders made in onMove are visible to whoever
     * passed the list in.
     */
    public List<AppModuleDataBean> items;
    public final LayoutInflater inflater;
    public Context context;


    public ModuleAdapter2(Context context,List<AppModuleDataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onSelected(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(
                context.getColor(R.color.color_F6F6F6));
    }

    @Override
    public void onCleared(RecyclerView.ViewHolder viewHolder) {
        // Color 0 is fully transparent, which clears the highlight set in onSelected.
        viewHolder.itemView.setBackgroundColor(0);
    }

    @Override
    public boolean onMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModuleViewHolder vh = (ModuleViewHolder) holder;
        AppModuleDataBean data = items.get(position);
        vh.nameView.setText(data.getName());
        if (mode == 0) {//显示加号
            vh.iconView.setImageResource(R.drawable.add_new);
        } else {//显示减号
            vh.iconView.setImageResource(R.drawable.minus_new);
        }

        // Listeners are fixed at bind time: setting listener or itemClickListener later affects
        // only rows bound afterwards.
        if (listener != null) {
            vh.moveView.setOnTouchListener(new ItemTouchListener(this));
        }
        if(itemClickListener!=null){
            vh.statusView.setOnClickListener(new ItemClickListener(this, vh));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleViewHolder(
                inflater.inflate(R.layout.module_rv_item, parent, false));
    }

    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public RelativeLayout statusView;
        public RelativeLayout moveView;
        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_status);
            nameView = itemView.findViewById(R.id.tv_name);
            ConstraintLayout rootView = itemView.findViewById(R.id.cl_root);
            statusView = itemView.findViewById(R.id.rl_status);
            moveView = itemView.findViewById(R.id.rl_move);

        }
    }

}
