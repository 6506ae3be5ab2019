package mobile.invest.app.module.core.track;

import app.track.ClickTracker;

/**
 * A click report of the community pages, carrying the content id.
 */
public class TrackBuilder extends ClickTracker {

    public TrackBuilder setTargetId(String targetId) {
        putExtra("targetId", targetId);
        return this;
    }

    public void report(String ctp, String bid) {
        reportClick(ctp, bid);
    }
}
