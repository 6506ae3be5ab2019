/*
 * Opens the share popup for one feed card. The card's interactionType selects one of five share
 * URLs and the text to share. These go into a params map with type "url" and the card's mainTitle.
 * A ShareCallback holding the adapter, bean and position is attached, so a finished share can
 * update that card's count.
 */
package app.hudong.feed;

import android.view.View;

import app.config.ApiUrls;
import app.dialog2.SharePopup;
import app.net.StringHelper;

import com.jd.jt2.app.bean.HuDongBean;

import java.util.HashMap;

public final class ShareClickListener implements View.OnClickListener {
    public final HuDongAdapter host;
    public final HuDongBean bean;
    public final int position;

    @Override
    public final void onClick(View view) {
        HuDongAdapter host = this.host;
        HuDongBean bean = this.bean;
        int position = this.position;
        int interactionType = bean.interactionType;
        String url;
        String content;
        if (interactionType == 1) {
            url = ApiUrls.SHARE_URL_1 + "?infoId=" + bean.infoId;
            content = bean.interactionIntroduce;
        } else if (interactionType == 2) {
            url = ApiUrls.SHARE_URL_2 + "?infoId=" + bean.infoId;
            content = bean.interactionIntroduce;
        } else if (interactionType == 3) {
            url = ApiUrls.SHARE_URL_3 + "?infoId=" + bean.infoId;
            // Type 3 shares the interviewee name, a fixed joining text and interviewAnswer instead
            // of interactionIntroduce.
            content = bean.interviewee + "\u56de\u590d\uff1a" + bean.interviewAnswer;
        } else if (interactionType == 4) {
            url = ApiUrls.SHARE_URL_4 + "?infoId=" + bean.infoId;
            content = bean.interactionIntroduce;
        } else if (interactionType == 5) {
            url = ApiUrls.SHARE_URL_5 + "?infoId=" + bean.infoId;
            content = bean.interactionIntroduce;
        } else {
            // An unknown type, for example 0 or 6, still shares through SHARE_URL_1 with the
            // introduction text.
            url = ApiUrls.SHARE_URL_1 + "?infoId=" + bean.infoId;
            content = bean.interactionIntroduce;
        }
        HashMap params = StringHelper.pairMap("url", url, "type", "url");
        params.put("image", "");
        params.put("title", bean.mainTitle);
        params.put("content", content);
        SharePopup sharePopup = new SharePopup(host.fragment.activity);
        // The callback is set before showWithParams, so it is in place when the popup reports.
        sharePopup.callback = new ShareCallback(host, bean, position);
        sharePopup.showWithParams(params);
    }

    public ShareClickListener(HuDongAdapter host, HuDongBean bean, int position) {
        this.host = host;
        this.bean = bean;
        this.position = position;
    }
}
