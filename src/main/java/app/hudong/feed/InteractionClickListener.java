/*
 * Opens the detail page when a feed card is clicked. The card's interactionType picks one of five
 * interaction URLs, and the query carries the card's infoId and isopencomment=0. The page opens in
 * NoActionBarWebContainer from the activity of the adapter's fragment.
 */
package app.hudong.feed;

import android.view.View;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.HuDongBean;

public final class InteractionClickListener implements View.OnClickListener {
    public final HuDongAdapter host;
    public final HuDongBean bean;

    @Override
    public final void onClick(View view) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        // A type outside 1 to 5 matches no branch, so the click does nothing.
        int interactionType = bean.interactionType;
        if (interactionType == 1) {
            // For a type-1 card with infoId 42, the opened address is INTERACTION_URL_1 followed
            // by ?infoId=42&isopencomment=0.
            NoActionBarWebContainer.openUrl(host.fragment.activity, ApiUrls.INTERACTION_URL_1 + "?infoId=" + bean.infoId + "&isopencomment=0");
        } else if (interactionType == 2) {
            NoActionBarWebContainer.openUrl(host.fragment.activity, ApiUrls.INTERACTION_URL_2 + "?infoId=" + bean.infoId + "&isopencomment=0");
        } else if (interactionType == 3) {
            NoActionBarWebContainer.openUrl(host.fragment.activity, ApiUrls.INTERACTION_URL_3 + "?infoId=" + bean.infoId + "&isopencomment=0");
        } else if (interactionType == 4) {
            NoActionBarWebContainer.openUrl(host.fragment.activity, ApiUrls.INTERACTION_URL_4 + "?infoId=" + bean.infoId + "&isopencomment=0");
        } else if (interactionType == 5) {
            NoActionBarWebContainer.openUrl(host.fragment.activity, ApiUrls.INTERACTION_URL_5 + "?infoId=" + bean.infoId + "&isopencomment=0");
        }
    }

    public InteractionClickListener(HuDongAdapter host, HuDongBean bean) {
        this.host = host;
        this.bean = bean;
    }
}
