/*
 * Click handler for a news or video entry that routes on the bean's infoType: "1" opens an info
 * detail page in NoActionBarWebContainer, "2" goes to CommonUtils.jumpByActivityType, and any
 * other value does nothing.
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;

import app.config.ApiUrls;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.NewsVideoBean;

import java.util.Locale;
import java.util.Objects;

/**
 * @Description: 视频内容点击事件
 */
public final class NewsVideoClickListener implements View.OnClickListener {
    public final NewsVideoAdapter owner;
    public final NewsVideoBean newsVideo;

    public NewsVideoClickListener(NewsVideoAdapter owner, NewsVideoBean newsVideo) {
        this.owner = owner;
        this.newsVideo = newsVideo;
    }

    @Override
    public final void onClick(View view) {
        NewsVideoAdapter owner = this.owner;
        NewsVideoBean newsVideo = this.newsVideo;
        Objects.requireNonNull(owner);
        // Calling equals on the literal keeps a null infoType on the no-op path. For infoId 42 the
        // URL is INFO_DETAIL_URL followed by ?infoId=42&infoType=1&funcCode=004001. The "2" branch
        // casts owner.context, so that context must be an Activity.
        if (("1").equals(newsVideo.infoType)) {
            //资讯
            NoActionBarWebContainer.openUrl(owner.context, String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.INFO_DETAIL_URL, newsVideo.infoId));
        } else if (("2").equals(newsVideo.infoType)) {
            //视频
            CommonUtils.jumpByActivityType((Activity) owner.context, newsVideo.infoId, newsVideo.trainingType);
        }

    }

}
