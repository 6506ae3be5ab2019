/*
 * Lists clickable menu entries, showing only each entry's title from click_item. Every bind wires
 * the row's root layout to an ItemTypeClickListener built from this adapter and that row's
 * ClickBean, so tap handling works on the bean itself rather than its position. The public
 * listener field is not read in the code shown here.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.ClickBean;

import java.util.List;

/**
 * 点击菜单项适配器
 */
public class ClickItemAdapter extends RecyclerView.Adapter {
    // 监听回调
    public ClickItemListener listener;

    //数据源
    public List<ClickBean> items;

    /**
     * The item list is kept by reference; getItemCount reads its current size on each call.
     */
    public final LayoutInflater inflater;
    public ClickItemAdapter(Context context, List<ClickBean> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A new click listener is made on every bind, so a recycled row always carries the bean for
     * the position it now shows.
     */
    @Override   // 绑定数据
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ClickItemViewHolder h = (ClickItemViewHolder)holder;
        ClickBean bean=items.get(i);
        h.titleView.setText(bean.getTitle());
        h.rootLayout.setOnClickListener(new ItemTypeClickListener(this, bean));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ClickItemViewHolder(inflater.inflate(R.layout.click_item, viewGroup, false));
    }

    /**
     * The row's tv_name view is the title, and cl_root is the whole row, which receives the click.
     */
    public class ClickItemViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public ConstraintLayout rootLayout;

        public ClickItemViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_name);
            rootLayout=view.findViewById(R.id.cl_root);
        }
    }


    /**
     * 点击回调
     */
    public interface ClickItemListener {}
}
