/*
 * Lays out tabs in a RecyclerView, one title per ElementTabBean, and gives the tab at
 * pressedPosition the pressed background. setTabData stores the list and attaches a fresh adapter,
 * so no tab shows before it is called. setPressedStatus changes the highlighted index and rebinds
 * every item. A tap records the tapped index in pressedPosition and forwards it to the
 * OnTabsClickListener without rebinding, so the highlight moves only on a later rebind, such as a
 * setPressedStatus call.
 */
package com.jd.jr.stock.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;

import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementTabBean;

import java.util.List;

/**
 * 首页栏目中的Tab切换布局
 */
public class GrideTabsLayout extends RecyclerView {

    public OnTabsClickListener onTabsClickListener;//tab的状态修改监听器
    public List<ElementTabBean> tabs;//页签集合
    /**
     * -1 matches no index, so no tab is highlighted until one is chosen.
     */
    public int pressedPosition = -1;//按下的position
    public GrideTabsAdapter adapter;

    /**
     * 每项tab的间距
     */
    public float tabSpacing;

    /**
     * tab的宽高
     */
    public float tabWidth, tabHeight;

    public float tabMargin;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public GrideTabsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        //设置首页标签整体背景颜色
        setBackgroundColor(context.getColor(R.color.shhxj_color_bg_level_one));
    }

    /**
     * 设置选中页签的监听
     *
     * @param l 页签监听器
     */
    public void setOnTabsClickListener(OnTabsClickListener l) {
        this.onTabsClickListener = l;
    }

    /**
     * 模拟替换按下的tab页签,替换后更新状态
     */
    public void setPressedStatus(int positionIndex) {
        // Every item is rebound because both the old and the new highlighted tab need new
        // backgrounds. Before setTabData there is no adapter, so only the index is stored.
        this.pressedPosition = positionIndex;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 注入页签数据
     *
     * @param tabsData 单页签集合
     */
    public void setTabData(List<ElementTabBean> tabsData) throws IllegalAccessException {
        // A null or empty list throws before any field changes, so earlier tabs and adapter stay
        // as they were.
        if (tabsData == null || tabsData.size() == 0) {
            throw new IllegalAccessException("setTabData()方法参数不能为null或空集合");
        }
        this.tabs = tabsData;

        //将页签添加到布局
        adapter = new GrideTabsAdapter();
        setAdapter(adapter);
    }

    /**
     * 自定义adapter及holder
     */
    public class GrideTabsAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflate(getContext(), R.layout.shhxj_element_gride_tab_item, null);
            return new GrideTabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GrideTabViewHolder tabHolder = (GrideTabViewHolder) holder;

            // A null or empty title shows "--", so a tab never renders blank.
            ElementTabBean tabBean = tabs.get(position);
            if (!StockUtils2.isEmptyString(tabBean.title)) {
                tabHolder.titleView.setText(tabBean.title);
            } else {
                tabHolder.titleView.setText("--");
            }

            // The pressed tab gets the pressed background, every other tab the normal one.
            tabHolder.titleView.setBackgroundResource(position == pressedPosition
                    ? R.drawable.shhxj_common_tab_bg_pressed : R.drawable.shhxj_common_tab_bg_normol);
        }

        @Override
        public int getItemCount() {
            return tabs == null ? 0 : tabs.size();
        }

        /**
         * 页签单view
         */
        public class GrideTabViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
            public TextView titleView;

            public GrideTabViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_tab_name);
                // The width is tabWidth truncated to int, read when the holder is created, so a
                // later change to tabWidth affects only holders created afterwards. The height is
                // 40dp rounded to pixels: at density 2.75, 40*2.75+0.5 = 110.5, which the cast
                // turns into 110.
                titleView.setLayoutParams(new LinearLayout.LayoutParams((int) tabWidth, (int) (40 * getContext().getResources().getDisplayMetrics().density + 0.5f)));
                // A plain float size is taken in sp.
                titleView.setTextSize(14);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (onTabsClickListener != null) {
                    // getLayoutPosition gives the index as currently laid out. Nothing is rebound
                    // here.
                    pressedPosition = getLayoutPosition();
                    onTabsClickListener.onTabsClick(titleView, pressedPosition);
                } else {
                    // Without a listener the tap is only logged as a stack trace, and
                    // pressedPosition stays unchanged.
                    try {
                        throw new IllegalAccessException("setOnTabsClickListener()监听为空");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * interface 标签点击切换事件
     */
    public interface OnTabsClickListener {
        /**
         * 页签点击事件返回
         *
         * @param clickView     当前页签
         * @param tabIndex 页签序号
         */
        void onTabsClick(TextView clickView, int tabIndex);
    }
}
