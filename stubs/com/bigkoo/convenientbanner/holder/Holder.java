// Stand-in for ConvenientBanner's page holder (com.bigkoo.convenientbanner.holder.Holder, not served): initView(View) finds the page's views, updateUI(T) shows one item.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    public abstract void initView(View view);

    public abstract void updateUI(T data);
}
