/*
 * Click handler for the reserve / cancel-reservation button on a live row. It branches on the go
 * view's tag, the login state, any existing reminder and the bean's isAppoint flag. Then it either
 * delegates to the adapter, opens login, shows a toast or sends a reservation request. Each
 * request reports back through a LiveErrorCallback bound to this adapter and holder.
 */
package app.ui.list;

import android.view.View;

import app.util.AppApi;
import app.util.CommonUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.NewsLiveVideoBean;

import java.util.Objects;

// 预约/取消预约 点击事件
public final class LiveOrderClickListener implements View.OnClickListener {
    public final NewsLiveVideoAdapter target;
    public final NewsLiveVideoAdapter.LiveVideoHolder holder;
    public final NewsLiveVideoBean bean;

    public LiveOrderClickListener(NewsLiveVideoAdapter viewModel, NewsLiveVideoAdapter.LiveVideoHolder vh, NewsLiveVideoBean newsBean) {
        this.target = viewModel;
        this.holder = vh;
        this.bean = newsBean;
    }

    @Override
    public final void onClick(View v) {
        NewsLiveVideoAdapter viewModel = target;
        NewsLiveVideoAdapter.LiveVideoHolder vh = holder;
        NewsLiveVideoBean newsBean = bean;
        Objects.requireNonNull(viewModel);
        String tag = (String) vh.goView.getTag();
        // The "3" check comes before the login check, so that tag reaches handleLiveClick even
        // when the user is signed out.
        if ("3".equals(tag)) {
            viewModel.handleLiveClick(newsBean);
        } else if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityByClass(viewModel.activity, LoginActivity.class);
        } else if ("0".equals(tag)) {
            // A reminder already stored at this start time only raises the repeat-reservation
            // toast, so the same slot is not booked twice.
            if (ReminderManager.hasReminderAt(newsBean.getTrainStartDttm())) {
                CommonUtils.showToast(viewModel.context, viewModel.context.getString(R.string.live_order_repeat));
            } else if (!"1".equals(newsBean.getIsAppoint())) {
                AppApi.submitReservation(newsBean.getTrainingId(), 5, "", newsBean.getTrainStartDttm(), newsBean.getTrainEndDttm(), newsBean.getMainTitle(), new LiveErrorCallback(viewModel, vh));
            } else {
                AppApi.queryReservationStatus(newsBean.getTrainingId(), 5, "", newsBean.getTrainStartDttm(), newsBean.getTrainEndDttm(), newsBean.getMainTitle(), new LiveErrorCallback(viewModel, vh));
            }
        }
    }
}
