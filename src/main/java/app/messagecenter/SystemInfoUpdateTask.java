/*
 * Pushes one page of messages from a response to the message-center view, together with the page
 * number that was requested. It reaches the view through the model's helper presenter and does
 * nothing when that presenter has no view attached.
 */
package app.messagecenter;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.app.bean.MsgInfoResponseBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;

import java.util.List;

public final class SystemInfoUpdateTask implements Action {
    public final MsgCenterModel model;
    public final MsgInfoResponseBean response;
    public final int pageNum;

    public SystemInfoUpdateTask(MsgCenterModel msgCenterModel, MsgInfoResponseBean msgInfoResponseBean, int pageNum) {
        super();
        this.model = msgCenterModel;
        this.response = msgInfoResponseBean;
        this.pageNum = pageNum;
    }

    @Override
    public final void run() {
        BasePresenter presenter = this.model.helper;
        List<MsgInfoBean> data = this.response.getData();
        BaseView view = presenter.view;
        // The cast relies on the presenter's view being a MsgCenterView.
        if (view != null) {
            ((MsgCenterView) view).setSystemInfoList(data, pageNum);
        }
    }
}
