// Stand-in for ConvenientBanner's item click listener (com.bigkoo.convenientbanner.listener.OnItemClickListener, not served).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
