/*
 * A multitype binder for a row that holds a nested horizontal RecyclerView of function entries.
 * onCreateViewHolder inflates the row, and the holder looks up the inner list. onBindViewHolder
 * sets up the inner list's layout manager and spacing only once per holder. It then gives the
 * inner list a fresh adapter built from the bean's function list on every bind.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsInfoFunctionBean;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 功能列表
 */
public class InfoFunctionAdapter extends ItemViewBinder {

    public Context context;

    public InfoFunctionAdapter(Context context) {
        this.context = context;
    }

    public static class InfoFunctionHolder extends RecyclerView.ViewHolder {

        public RecyclerView recycleView;

        public InfoFunctionHolder(@NonNull View itemView) {
            super(itemView);
            recycleView = (RecyclerView) itemView.findViewById(R.id.recycleView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder viewHolder, @NonNull @NotNull Object object) {

        InfoFunctionHolder holder = (InfoFunctionHolder) viewHolder;
        NewsInfoFunctionBean model = (NewsInfoFunctionBean) object;

        // A missing layout manager marks a holder that has never been bound. Recycled holders skip
        // this block, so the spacing decoration is added once rather than stacking and multiplying
        // the offsets.
        if (holder.recycleView.getLayoutManager() == null) {
            // 16dp converted to pixels is the gap HorizontalSpaceDecoration spreads between and
            // around the function items.
            int spacing = AppUtils.dp2px(context, 16F);
            LinearLayoutManager linearlayoutManager = new LinearLayoutManager(null, RecyclerView.HORIZONTAL, false);
            // 设置布局管理器
            holder.recycleView.setLayoutManager(linearlayoutManager);
            // 设置每项的间距
            holder.recycleView.addItemDecoration(new HorizontalSpaceDecoration(this, spacing ));
        }

        //功能适配器
        app.ui.adapter.InfoFunctionAdapter adapter = new app.ui.adapter.InfoFunctionAdapter(context, model.getInfoFunctionList() );
        // A new adapter of the same-named class in app.ui.adapter replaces the old one each time,
        // so a recycled row always shows the current bean's list.
        holder.recycleView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.info_fucntion_item,viewGroup, false);
        InfoFunctionHolder viewHolder = new InfoFunctionHolder(view);
        return viewHolder;
    }

}
