/*
 * Lists info function entries as icon and name cells, each opening a function screen on tap
 * through InfoFunctionClickListener. The constructor chosen decides the click path: the list one
 * copies the data and leaves channelType null, while the channel one sets channelType and starts
 * with no items.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.InfoFunctionBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * InfoFunction adapter
 */
public class InfoFunctionAdapter extends RecyclerView.Adapter {

    public List<InfoFunctionBean> functions = new ArrayList<>();
    public Context context;
    public String channelType;

    /**
     * data must not be null; its items go into the adapter's own list, so later additions to or
     * removals from the caller's list are not seen.
     */
    public InfoFunctionAdapter(Context context, List<InfoFunctionBean> data) {
        this.context = context;
        functions.addAll(data);
    }

    /**
     * functions stays empty here, so getItemCount returns 0 until the list is filled.
     */
    public InfoFunctionAdapter(Context context, String channelType) {
        this.context = context;
        this.channelType = channelType;
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        InfoFunctionViewHolder viewHolder = (InfoFunctionViewHolder) holder;
        InfoFunctionBean bean = functions.get(position);

        ImageUtils.loadImage(context, bean.getIconUrl(), viewHolder.iconView);
        viewHolder.nameView.setText(bean.getFuncName());
        // The bean is captured at bind time, so a recycled row gets a new listener for its new
        // bean.
        viewHolder.itemView.setOnClickListener(new InfoFunctionClickListener(this, bean));

    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new InfoFunctionViewHolder(LayoutInflater.from(context).inflate(R.layout.info_function_adapter_item, parent, false));
    }

    public static class InfoFunctionViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;

        public InfoFunctionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivImg);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

}
