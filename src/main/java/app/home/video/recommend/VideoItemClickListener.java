/*
 * Handles child clicks in the live list by looking up the item at the clicked position in the host
 * fragment's visibleLiveList, so that list must match the adapter's positions.
 */
package app.home.video.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import app.ui.recycler.BaseRecyclerAdapter.OnItemChildClickListener;

import com.jd.jt2.app.activities.PagerSnapActivity;

/**
 * description：opens the clicked video, or hands an item whose button tag is "3" to the fragment
 */

public final class VideoItemClickListener implements OnItemChildClickListener {

    public final VideoRecommendFragment host;

    public VideoItemClickListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder v, View view, int position) {
        final VideoRecommendFragment host = this.host;
        // Any goTV tag other than "3", including null, opens PagerSnapActivity with "1" and the
        // item's infoId.
        if (!"3".equals((String) view.findViewById(R.id.goTV).getTag())) {
            PagerSnapActivity.Companion.launch(host.requireActivity(), "1", host.visibleLiveList.get(position).infoId);
        } else {
            host.onLiveItemClick(host.visibleLiveList.get(position));
        }
    }

}
