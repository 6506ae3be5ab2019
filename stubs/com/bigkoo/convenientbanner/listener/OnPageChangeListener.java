// Stand-in for ConvenientBanner's page change listener (com.bigkoo.convenientbanner.listener.OnPageChangeListener, not served): scroll state, scroll and page selection.
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int position);
}
