/*
 * Routes a tap on a video row either to booking or to opening the live stream. The choice depends
 * on the tag stored on the row's action label.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.bean.VideoDataBean;

public final class VideoItemClickListener implements View.OnClickListener {
    public final LiveListAdapter adapter;
    public final LiveListAdapter.LiveViewHolder holder;
    public final VideoDataBean item;

    public VideoItemClickListener(LiveListAdapter liveListAdapter, LiveListAdapter.LiveViewHolder liveViewHolder, VideoDataBean videoDataBean) {
        this.adapter = liveListAdapter;
        this.holder = liveViewHolder;
        this.item = videoDataBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveListAdapter liveListAdapter = this.adapter;
        LiveListAdapter.LiveViewHolder liveViewHolder = this.holder;
        VideoDataBean item = this.item;
        // The tag is cast to String, so it must be a String or null; only "3" calls order, and
        // anything else opens the live with the adapter's org code and the item's org code.
        if ("3".equals((String) liveViewHolder.goText.getTag())) {
            liveListAdapter.order(item);
        } else {
            liveListAdapter.openLive(item, liveListAdapter.orgCode, item.orgCode);
        }
    }
}
