/*
 * Shows up to seven app icons in one row. Each item is sized to a seventh of the RecyclerView's
 * width, and its icon is loaded through ImageUtils.loadTransformedImage. appList is held by
 * reference, so changes made by the caller show after the adapter is notified.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MyAppsDataBean;

import java.util.List;

public class ManagerTitleAdapter extends RecyclerView.Adapter {

    //标题图标的ViewHolder
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_manager_title);
        }
    }

    public final LayoutInflater inflater;
    public Context context;
    public List<MyAppsDataBean.GridDataBean> appList;

    public ManagerTitleAdapter(Context context, List<MyAppsDataBean.GridDataBean> appList) {
        this.context = context;
        this.appList = appList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Caps the count at 7, so entries after index 6 are never bound; shorter lists show every
        // entry.
        if (!appList.isEmpty() && appList.size() > 7) {
            return 7;
        }
        return appList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder h = (TitleViewHolder) holder;

        MyAppsDataBean.GridDataBean s = appList.get(position);
        ImageUtils.loadTransformedImage(context, s.getIconUrl(), h.iconView, 8);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new TitleViewHolder(inflater.inflate(R.layout.manager_title_rv_item, parent, false));
        //每行平分为7个图标的宽度
        viewHolder.itemView.getLayoutParams().width = parent.getWidth() / 7;
        return viewHolder;
    }
}
