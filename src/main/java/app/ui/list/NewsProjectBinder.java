/*
 * Multitype row binder that shows a NewsProjectListBean inside a NoScrollViewPager.
 * onCreateViewHolder inflates the row, and NewsProjectHolder looks up the pager once per inflated
 * view. onBindViewHolder then gives that pager a freshly created NewsProjectPagerAdapter filled
 * with the bean's project list. No adapter state is shared between rows.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.NewsProjectPagerAdapter;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsProjectBean;
import com.jd.jt2.app.bean.NewsProjectListBean;
import com.jd.jt2.lib.widget.NoScrollViewPager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import me.drakeet.multitype.ItemViewBinder;

public class NewsProjectBinder extends ItemViewBinder {

    public Context context;

    public NewsProjectBinder(Context context) {
        this.context=context;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, @NonNull @NotNull Object item) {
        NewsProjectHolder viewHolder = (NewsProjectHolder) holder;
        NewsProjectListBean bean = (NewsProjectListBean) item;
        // A new adapter is created on every bind, so a recycled holder never keeps pages from the
        // item it showed before; the cost is rebuilding the pager each bind.
        NewsProjectPagerAdapter adapter = new NewsProjectPagerAdapter(context);
        viewHolder.viewPager.setAdapter(adapter);
        List<NewsProjectBean> beanList = bean.getNewsProjectBeanList();
        // The adapter is already attached to the pager at this point. The items are replaced with
        // clear then addAll, and the change must be announced with notifyDataSetChanged for the
        // pager to pick up the new count.
        adapter.items.clear();
        adapter.items.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.news_project_binder_item, parent, false);
        return new NewsProjectHolder(view);
    }

    /**
     * Caches the pager lookup so binds do not repeat findViewById.
     */
    public static class NewsProjectHolder extends RecyclerView.ViewHolder {

        public NoScrollViewPager viewPager;

        public NewsProjectHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.viewPager);
        }
    }
}
