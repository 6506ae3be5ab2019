/*
 * Click handler for the enter button of a live or replay row. It reads the tag that the adapter
 * left on the row's go view. A tag of "3" passes the bean to the adapter's handleLiveClick. Any
 * other tag opens the item by its training id with type "1".
 */
package app.ui.list;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.NewsLiveVideoBean;

import java.util.Objects;

// 进入直播/回放 点击事件
public final class LiveEnterClickListener implements View.OnClickListener {
    public final NewsLiveVideoAdapter target;
    public final NewsLiveVideoAdapter.LiveVideoHolder holder;
    public final NewsLiveVideoBean bean;

    public LiveEnterClickListener(NewsLiveVideoAdapter viewModel, NewsLiveVideoAdapter.LiveVideoHolder vh, NewsLiveVideoBean newsBean) {
        this.target = viewModel;
        this.holder = vh;
        this.bean = newsBean;
    }

    @Override
    public final void onClick(View v) {
        NewsLiveVideoAdapter viewModel = target;
        NewsLiveVideoAdapter.LiveVideoHolder vh = holder;
        NewsLiveVideoBean newsBean = bean;
        // Fails at once with a NullPointerException if no adapter was given, before the holder's
        // view or the bean is touched.
        Objects.requireNonNull(viewModel);
        // "3".equals(null) is false, so a row with no tag takes the else branch and opens the
        // item.
        if ("3".equals((String) vh.goView.getTag())) {
            viewModel.handleLiveClick(newsBean);
        } else {
            CommonUtils.jumpByActivityType((Activity) viewModel.context, newsBean.getTrainingId(), "1");
        }
    }
}
