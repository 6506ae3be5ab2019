/*
 * Shows a horizontal row of string tabs in a RecyclerView, coloring the tab at selectedPosition
 * red and the others in a secondary text color. No method in the class sets tabs or adapter; both
 * are public fields the owner assigns, and the adapter reads tabs on every bind. A tap updates
 * selectedPosition and notifies the HorizonTabsClickListener. It rebinds every tab only when the
 * tapped index differs from lastSelectedPosition, which then takes the new value.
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

import app.util2.AppUtils;
import app.prefs.StockUtils2;

import com.jd.jr.stock.template.R;

import java.util.List;

public class HorizonGrideTabsLayou extends RecyclerView {

    public HorizonTabsClickListener onTabsClickListener;//tab的状态修改监听器
    public List<String> tabs;//页签集合
    public HorizonTabsAdapter adapter;

    /**
     * 每项tab的右边距
     */
    public float tabRightMargin;

    /**
     * 上次点击的位置
     */
    public int lastSelectedPosition = 0;

    /**
     * 当前选中的位置
     */
    public int selectedPosition = 0;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public HorizonGrideTabsLayou(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 设置选中页签的监听
     *
     * @param l 页签监听器
     */
    public void setOnTabsClickListener(HorizonTabsClickListener l) {
        this.onTabsClickListener = l;
    }

    /**
     * 自定义adapter及holder
     */
    public class HorizonTabsAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflate(getContext(), R.layout.shhxj_element_gride_tab_item_hori, null);
            return new HorizonTabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HorizonTabViewHolder tabHolder = (HorizonTabViewHolder) holder;

            String title = tabs.get(position);
            // A null or empty title leaves the old text in place, so a recycled holder can still
            // show another tab's title.
            if (!StockUtils2.isEmptyString(title)) {
                tabHolder.titleView.setText(title);
                // This color is always replaced by the selection check that follows.
                tabHolder.titleView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_two));
            }

            if (position == selectedPosition) {
                tabHolder.titleView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_red));
            } else {
                tabHolder.titleView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_two));
            }
        }

        @Override
        public int getItemCount() {
            return tabs == null ? 0 : tabs.size();
        }

        /**
         * 页签单view
         */
        public class HorizonTabViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
            public TextView titleView;

            public HorizonTabViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_tab_name);
                LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The margin is tabRightMargin truncated to int, read when each holder is created.
                pa.rightMargin = (int) tabRightMargin;
                titleView.setLayoutParams(pa);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (onTabsClickListener != null) {
                    selectedPosition = getLayoutPosition();
                    onTabsClickListener.onTabsClick(titleView, selectedPosition);
                    // Re-tapping the selected tab still calls the listener but skips the rebind.
                    // For example, with last at 0, tapping 2 rebinds and sets last to 2, and
                    // tapping 2 again only calls the listener.
                    if (selectedPosition != lastSelectedPosition) {
                        HorizonTabsAdapter.this.notifyDataSetChanged();
                    }
                    lastSelectedPosition = selectedPosition;
                } else {
                    // Without a listener the tap is only logged, and neither position changes.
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
    public interface HorizonTabsClickListener {
        /**
         * 页签点击事件返回
         *
         * @param clickView     当前页签
         * @param tabIndex 页签序号
         */
        void onTabsClick(TextView clickView, int tabIndex);
    }
}
