/*
 * Toggles the live-video list between showing every video and showing one page. The button's own
 * label holds the state, and "展开更多" (expand more) means the list is collapsed. Both branches
 * rebuild shownLiveVideos in place and hand it to the adapter.
 */
package app.home.taurus;

import android.view.View;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

public final class ExpandToggleListener implements View.OnClickListener {
    public final DalmeVikFragment fragment;

    @Override
    public final void onClick(View v) {
        DalmeVikFragment fragment = this.fragment;
        if (fragment.moreText.getText().toString().trim().equals("展开更多")) {
            fragment.shownLiveVideos.clear();
            fragment.shownLiveVideos.addAll(fragment.liveVideos);
            fragment.moreText.setText("收起");
            fragment.moreIcon.setRotation(-90.0F);
            fragment.liveAdapter.setItems(fragment.shownLiveVideos);
        } else {
            fragment.shownLiveVideos.clear();
            // Collapsing asks paginateVideos for the slice at livePage from the full liveVideos
            // list, passing 2 as the last argument.
            List<VideoDataBean> current = fragment.paginateVideos(fragment.liveVideos, fragment.livePage, 2);
            fragment.shownLiveVideos.addAll(current);
            fragment.moreText.setText("展开更多");
            fragment.moreIcon.setRotation(90.0F);
            fragment.liveAdapter.setItems(fragment.shownLiveVideos);
        }
    }

    public ExpandToggleListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
