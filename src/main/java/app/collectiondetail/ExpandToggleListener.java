/*
 * Switches the live section between collapsed and expanded when the more button is tapped. The
 * label's trimmed text decides the direction. The expand label shows all of videoList with the
 * icon rotated to -90 degrees. Any other label shows only the current live page.
 */
package app.collectiondetail;

import android.view.View;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

public final class ExpandToggleListener implements View.OnClickListener {

    public final CollectionDetailView view;

    public ExpandToggleListener(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CollectionDetailView detailView = this.view;
        if (detailView.moreText.getText().toString().trim().equals("展开更多")) {
            detailView.liveList.clear();
            detailView.liveList.addAll(detailView.videoList);
            detailView.moreText.setText("收起");
            detailView.moreIcon.setRotation(-90.0F);
            detailView.liveAdapter.setItems(detailView.liveList);
            return;
        }
        // Collapsing rebuilds liveList from livePage with two items per page, the same slice
        // setLiveData shows first.
        detailView.liveList.clear();
        List splitItems = detailView.splitPage(detailView.videoList, detailView.livePage, 2);
        detailView.liveList.addAll(splitItems);
        detailView.moreText.setText("展开更多");
        detailView.moreIcon.setRotation(90.0F);
        detailView.liveAdapter.setItems(detailView.liveList);
    }

}
