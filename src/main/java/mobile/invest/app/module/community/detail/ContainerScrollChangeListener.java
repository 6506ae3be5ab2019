/*
 * Scroll listener for the detail page that shows or hides the pinned comment header by comparing
 * the scroll offset with the in-page comment total view.
 */
package mobile.invest.app.module.community.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jd.jr.stock.community.detail.ContentDetailActivity;

/**
 * Pins the "全部评论" header to the top once the comments' own header has scrolled past it.
 */
public class ContainerScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final ContentDetailActivity activity;

    public ContainerScrollChangeListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View header = activity.commentTotalView;
        if (header == null || activity.nestCommentView == null) return;
        // The pinned view becomes visible once scrollY reaches the header's top and turns GONE
        // again when the page is scrolled back above it; if either view is missing, nothing
        // changes.
        activity.nestCommentView.setVisibility(scrollY >= header.getTop() ? View.VISIBLE : View.GONE);
    }
}
