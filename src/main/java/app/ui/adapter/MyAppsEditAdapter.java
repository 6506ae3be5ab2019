/*
 * Lists apps for editing in a mixed RecyclerView. Each GridDataBean's itemType picks a column
 * heading, an app tile or a divider line, and binding then fills each holder according to its
 * class. App tiles show a name, an icon and an add badge. A tile gets an AppSelectClickListener
 * only when editListener is set. The list is held by reference, so the caller's changes show after
 * the adapter is notified.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.List;

public class MyAppsEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holder for type 1 entries, a heading that shows the entry's name.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    //item布局的ViewHolder
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView pictureView;
        public ImageView statusView;
        public TextView nameView;
        public ConstraintLayout rootLayout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.iv_picture);
            statusView = itemView.findViewById(R.id.iv_status);
            nameView = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }

    /**
     * Holder for type 3 entries; the divider has no views to bind.
     */
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public LineViewHolder(View itemView) {
            super(itemView);
        }
    }

    public Context context;
    public List<MyAppsDataBean.GridDataBean> appList;
    /**
     * Declares no methods here. onBindViewHolder uses it only to decide whether tiles get a click
     * listener, so it must be set before tiles are bound.
     */
    public OnItemEditListener editListener;
    public LayoutInflater inflater;

    public MyAppsEditAdapter(Context context, List<MyAppsDataBean.GridDataBean> appList) {
        this.context = context;
        this.appList = appList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 maps to the heading, 2 to the tile and 3 to the divider. Any other value leaves
        // the holder null, so getItemType must return one of these three.
        switch (viewType) {
            case 1:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.manager_edit_column_item, parent, false));
                break;
            case 2:
                viewHolder = new ItemViewHolder(inflater.inflate(R.layout.manager_edit_rv_item, parent, false));
                break;
            case 3:
                viewHolder = new LineViewHolder(inflater.inflate(R.layout.manager_edit_line, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the data, so reordering appList also changes which layouts are used.
        return appList.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).nameView.setText(appList.get(position).getName());
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder h = (ItemViewHolder) holder;

            MyAppsDataBean.GridDataBean s = appList.get(position);
            h.nameView.setText(s.getName());
            ImageUtils.loadTransformedImage(context, s.getIconUrl(), h.pictureView, 11);
            // Every tile shows the same add badge, whatever the entry.
            h.statusView.setImageResource(R.drawable.add_new);

            if (editListener != null) {
                // A new listener on each bind receives this adapter and the tile's holder.
                h.rootLayout.setOnClickListener(new AppSelectClickListener(this, h));
            }
        } else {
            LineViewHolder h = (LineViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an entry's id changes when it moves in the list.
        return position;
    }

    public interface OnItemEditListener {
    }

}
