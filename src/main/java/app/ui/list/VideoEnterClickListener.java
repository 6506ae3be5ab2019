/*
 * Click handler for the enter button on a video-column live row. It reads the row's action-view
 * tag. A tag of "3" passes the bean to the adapter's toggleSubscribe. Any other tag opens the item
 * by its info id with type "1", using the adapter's context cast to Activity.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.VideoColumnTopBean;

import java.util.Objects;

// 进入直播/回放 点击事件
public final class VideoEnterClickListener implements View.OnClickListener {
    public final LiveNewsAdapter target;
    public final LiveNewsAdapter.LiveViewHolder holder;
    public final VideoColumnTopBean bean;

    @Override
    public final void onClick(View v) {
        LiveNewsAdapter adapter = target;
        LiveNewsAdapter.LiveViewHolder vh = holder;
        VideoColumnTopBean topBean = bean;
        // Fails at once with a NullPointerException if no adapter was given.
        Objects.requireNonNull(adapter);
        // A null or non-"3" tag falls through to opening the item.
        if ("3".equals((String) vh.actionView.getTag())) {
            adapter.toggleSubscribe(topBean);
        } else {
            CommonUtils.jumpByActivityType((Activity) adapter.context, topBean.getInfoId(), "1");
        }
    }

    /**
     * Captures the adapter, the row holder and the bean at bind time. The click therefore acts on
     * this row's data even if the holder is later rebound.
     */
    public VideoEnterClickListener(LiveNewsAdapter adapter, LiveNewsAdapter.LiveViewHolder vh, VideoColumnTopBean videoColumnTopBean) {
        this.target = adapter;
        this.holder = vh;
        this.bean = videoColumnTopBean;
    }
}
