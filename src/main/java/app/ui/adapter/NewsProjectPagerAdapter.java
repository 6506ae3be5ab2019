/*
 * Pages through NewsProjectBean items in a ViewPager, inflating a fresh view for each page and
 * using that view as its own key object. instantiateItem adds the view to the container and
 * returns it, isViewFromObject matches by identity, and destroyItem removes the same object. All
 * three must keep returning and accepting the view itself.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsProjectBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsProjectPagerAdapter extends PagerAdapter {
    public List<NewsProjectBean> items = new ArrayList<>();
    public Context context;

    public NewsProjectPagerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull @NotNull View view, @NonNull @NotNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.news_project_adapter, null);
        ImageView ivImg = view.findViewById(R.id.ivImg);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextView tvCount = view.findViewById(R.id.tvCount);
        NewsProjectBean bean = items.get(position);
        ImageUtils.loadTransformedImage(context, bean.coverImgUrl, ivImg, 4);
        tvDesc.setText(bean.funcName);
        // The count gets the 篇 suffix, so articleCnt 12 gives "12篇".
        tvCount.setText(bean.articleCnt + "篇");
        // Each page gets its own listener holding this position's bean.
        view.setOnClickListener(new NewsProjectClickListener(this, bean));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
