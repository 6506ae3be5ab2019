/*
 * Lays out every adapter item at once in a vertical LinearLayout, with an optional header,
 * dividers and footer. setAdapter and the adapter's change notifications both clear all children
 * and call populateItems, which adds views in order. The header, footer and divider setters only
 * store values, so their changes show at the next rebuild. Item views are cached by position
 * through weak references and passed back to the adapter as convertView.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * SimpleListView 类似于 ListView，只不过是将 {@link BaseAdapter}  中的数据一次性填充进布局中
 */
public class SimpleListView extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;
    public BaseAdapter adapter;
    public DataSetObserver adapterObserver;
    public OnItemClickListener itemClickListener;
    /**
     * -1 means no divider; setDividerView rejects any negative id.
     */
    public int dividerResId = -1;
    public View headerView;
    public View footerView;
    public SparseArray<WeakReference<View>> sparseArray = new SparseArray<>();
    public final LayoutInflater inflater = LayoutInflater.from(getContext());
    public boolean hasFooter;

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Requires a non-null adapter. Example with three items and a divider: header, item 0,
     * divider, item 1, divider, item 2, then footer when hasFooter is set. It only adds children,
     * so callers clear the layout first.
     */
    public final void populateItems() {
        if (headerView != null) {
            addView(headerView);
        }
        final int itemCount = adapter.getCount();
        for (int i = 0; i < itemCount; i++) {
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
            }
            View viewRef = null;
            WeakReference<View> reference = null;
            // The cached view is looked up only while the cache holds more than i entries;
            // otherwise the adapter builds a fresh view, which is then cached.
            if (sparseArray.size() > i) {
                reference = sparseArray.get(i);
            }
            if (reference != null && reference.get() != null) {
                viewRef = adapter.getView(i, reference.get(), this);
            } else {
                View view = adapter.getView(i, null, this);
                reference = new WeakReference<View>(view);
                sparseArray.put(i, reference);
                viewRef = view;
            }
            // A null view from the adapter ends population here, skipping the remaining items and
            // the footer step.
            if (viewRef == null) {
                return;
            }

            final int position = i;

            final View itemView = viewRef;
            viewRef.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The item is read from the adapter at click time, so it reflects the
                        // adapter's current data at that position.
                        itemClickListener.onItemClick(adapter.getItem(position), itemView, position);
                    }
                }
            });
            addView(viewRef);
            // No divider follows the last item.
            if (dividerResId != -1 && i != itemCount - 1) {
                addView(inflater.inflate(dividerResId, this, false));
            }
        }
        if (footerView != null) {
            if (hasFooter) {
                addView(footerView);
            } else {
                removeView(footerView);
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setAdapter(BaseAdapter adapter) {
        Objects.requireNonNull(adapter, "Adapter may not be null");
        // The previous adapter's observer is unregistered first, so that adapter's data changes no
        // longer rebuild this view.
        if (this.adapter != null && adapterObserver != null)
            this.adapter.unregisterDataSetObserver(adapterObserver);
        this.adapter = adapter;
        adapterObserver = new AdapterDataObserver();
        this.adapter.registerDataSetObserver(adapterObserver);
        // 重新填充前先清理视图
        removeAllViews();
        invalidate();
        populateItems();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 用来设置分割线
     *
     * @param dividerResId 分割线的布局文件 id
     */
    public void setDividerView(int dividerResId) {
        if (dividerResId < 0) {
            throw new IllegalStateException("Resource Id cannot be negative");
        }
        this.dividerResId = dividerResId;
    }


    public void setHeaderView(View view) {
        headerView = view;
    }

    public void setFooterView(View view) {
        footerView = view;
    }

    public void setFooterView(int resId) {
        footerView = inflater.inflate(resId, this, false);
    }
    public void setHeaderView(int resId) {
        headerView = inflater.inflate(resId, this, false);
    }

    public void setIsHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * SimpleListView 数据 item 点击交互抽取接口
     */
    public interface OnItemClickListener {

        /**
         * 当手指点击数据 item 触发 onClick 事件时，调用此方法
         */
        void onItemClick(Object item, View view, int position);
    }

    /**
     * 适配器数据更新时，重新填充数据
     */
    public class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // Same rebuild as setAdapter: old children are removed before populateItems adds new
            // ones, otherwise items would be appended twice.
            removeAllViews();
            invalidate();
            populateItems();
        }
    }
}
