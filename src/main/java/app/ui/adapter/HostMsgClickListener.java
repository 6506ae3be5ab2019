/*
 * Click handler for a message row. It first marks the article read through the listener's
 * presenter with type "2", then opens a target chosen by the message's infoType.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.config.ApiUrls;
import app.message.news.NewsAdapterCallback;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.WebContainer;
import com.jd.jt2.app.bean.MsgInfoBean;

import java.util.Locale;

public final class HostMsgClickListener implements View.OnClickListener {
    public final NewsAdapter host;
    public final MsgInfoBean msgInfo;

    @Override
    public final void onClick(View view) {
        NewsAdapter adapter = this.host;
        MsgInfoBean info = this.msgInfo;
        NewsAdapter.Listener listener = adapter.listener;
        String articleId = info.getArticleId();
        String messageId = info.getMessageId();
        ((NewsAdapterCallback) listener).view.presenter.markArticleRead(articleId, "2", messageId);
        String infoType = info.getInfoType();
        if ("1".equals(infoType)) {
            // Example: infoDetailUrl X and articleId 42 give
            // X?infoId=42&infoType=1&funcCode=004001.
            NoActionBarWebContainer.openUrl(adapter.context,
                    String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.infoDetailUrl,
                    info.getArticleId()));
        } else if ("2".equals(infoType)) {
            // Playback opens with video type "4" only when hasPlayback accepts the article id;
            // otherwise a live_play_back_empty toast shows.
            if (CommonUtils.hasPlayback(info.getArticleId())) {
                CommonUtils.jumpByVideoType(adapter.context, info.getArticleId(), "4");
            } else {
                Context context = adapter.context;
                CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
            }
        } else if ("3".equals(info.getInfoType())) {
            // Type "3" opens the same id with video type "1", and type "4" opens a web container
            // titled with the message title.
            CommonUtils.jumpByVideoType(adapter.context, info.getArticleId(), "1");
        } else if ("4".equals(info.getInfoType())) {
            WebContainer.start(adapter.context, info.getArticleId(), info.getTitle());
        }
    }

    public HostMsgClickListener(NewsAdapter host, MsgInfoBean msgInfo) {
        this.host = host;
        this.msgInfo = msgInfo;
    }
}
