/*
 * Lists popup menu entries from pops, each shown by its desc text. The entry whose code equals the
 * adapter's code is shown in titleBlue and the others in titleName. Click listeners are attached
 * only while listener is set, and each gets this adapter and the holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MinePopBean;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends RecyclerView.Adapter<PopMenuAdapter.PopViewHolder> {
    /**
     * Must be set before any row is bound, because binding calls equals on it and a null value
     * throws.
     */
    public String code;
    public final Context context;
    public final LayoutInflater inflater;
    public PopListener listener;
    /**
     * Starts empty and is only read in this class; entries appear once other code fills it and
     * notifies the adapter.
     */
    public final List<MinePopBean.PopBean> pops = new ArrayList<>();

    public interface PopListener {
    }

    public PopMenuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PopViewHolder(this.inflater.inflate(R.layout.mine_pop_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder popViewHolder, int i) {
        MinePopBean.PopBean popBean = this.pops.get(i);
        popViewHolder.nameView.setText(popBean.getDesc());
        // Comparing from code's side means a null entry code counts as no match.
        if (this.code.equals(popBean.getCode())) {
            popViewHolder.nameView.setTextColor(this.context.getColor(R.color.titleBlue));
        } else {
            popViewHolder.nameView.setTextColor(this.context.getColor(R.color.titleName));
        }
        if (this.listener != null) {
            popViewHolder.nameView.setOnClickListener(new ItemClickListener3(this, popViewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return this.pops.size();
    }

    public class PopViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public PopViewHolder(@NonNull View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
