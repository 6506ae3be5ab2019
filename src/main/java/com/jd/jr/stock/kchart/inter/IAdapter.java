/*
 * Hands out chart items by index and tells registered DataSetObservers when the items change.
 */
package com.jd.jr.stock.kchart.inter;

import android.database.DataSetObserver;

/**
 * 图表数据适配器
 */
public interface IAdapter {

    int getCount();

    Object getItem(int position);

    void notifyDataSetChanged();

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
