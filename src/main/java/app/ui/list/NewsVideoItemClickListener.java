/*
 * Handles taps on a video inside a topic row by looking up the tapped NewsVideoBean in the topic's
 * videoList. Most items jump straight to their video. A trainingType "1" item whose trainEndDttm
 * has been reached first asks for login if needed, then makes an API call whose result goes to the
 * host's openLive through AppointCallback or SubscribeCallback.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.NewsVideoBean;
import com.jd.jt2.app.bean.NewsVideoZTBean;

import java.util.Objects;

public final class NewsVideoItemClickListener implements BaseRecyclerAdapter.OnItemChildClickListener {
    public final NewsVideoZtAdapter host;
    public final NewsVideoZTBean topic;

    public NewsVideoItemClickListener(NewsVideoZtAdapter newsVideoZtAdapter, NewsVideoZTBean newsVideoZTBean) {
        this.host = newsVideoZtAdapter;
        this.topic = newsVideoZTBean;
    }

    @Override
    public final void onChildClick(RecyclerView.ViewHolder holder, View view, int position) {
        NewsVideoZtAdapter host = this.host;
        NewsVideoZTBean topic = this.topic;
        Objects.requireNonNull(host);
        // position must be a valid index into videoList; an out-of-range value throws
        // IndexOutOfBoundsException.
        NewsVideoBean newsVideoBean = topic.videoList.get(position);
        int trainEndDttm = newsVideoBean.trainEndDttm;
        // trainEndDttm is in seconds, so the current milliseconds are divided by 1000 first; an
        // exactly equal value already takes this branch.
        if ("1".equals(newsVideoBean.trainingType) && System.currentTimeMillis() / 1000L >= trainEndDttm) {
            if (!LoginHelper.isLoggedIn()) {
                CommonUtils.startActivityWithBundle(host.context, LoginActivity.class, null);
            } else if ("1".equals(newsVideoBean.isAppoint)) {
                AppApi.queryInfoStatus(newsVideoBean.infoId, new AppointCallback(host));
            } else {
                AppApi.loadInfoDetail(newsVideoBean.infoId, new SubscribeCallback(host));
            }
        } else {
            CommonUtils.jumpByVideoType(host.context, newsVideoBean.infoId, newsVideoBean.trainingType);
        }
    }
}
