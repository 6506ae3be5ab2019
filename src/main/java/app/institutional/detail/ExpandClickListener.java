/*
 * Switches the live list between the whole liveVideos list and the subset owner.pageOf returns for
 * livePage with 2. Each branch refills liveDisplayList in place, swaps the label text, turns the
 * arrow to -90 or 90 degrees and hands the list to liveAdapter.
 */
package app.institutional.detail;

import android.view.View;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

/**
 * Expands the live list to all items or collapses it back to the first page.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final InstitutionalDetailView owner;

    public ExpandClickListener(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        InstitutionalDetailView owner = this.owner;
        // The label's trimmed text is the only state kept. A match with the expand string shows
        // every item and switches the label. Any other text, including unset text, takes the
        // collapse branch.
        if (owner.moreText.getText().toString().trim().equals("\u5c55\u5f00\u66f4\u591a")) {
            owner.liveDisplayList.clear();
            owner.liveDisplayList.addAll(owner.liveVideos);
            owner.moreText.setText("\u6536\u8d77");
            owner.moreIcon.setRotation(-90.0F);
            owner.liveAdapter.setItems(owner.liveDisplayList);
        } else {
            owner.liveDisplayList.clear();
            List<VideoDataBean> pages = owner.pageOf(owner.liveVideos, owner.livePage, 2);
            owner.liveDisplayList.addAll(pages);
            owner.moreText.setText("\u5c55\u5f00\u66f4\u591a");
            owner.moreIcon.setRotation(90.0F);
            owner.liveAdapter.setItems(owner.liveDisplayList);
        }
    }
}
