package app.messagecenter;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.MsgInfoBean;
import com.jd.jt2.app.bean.MsgInfoResponseBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;

import java.util.List;

/**
 * Same body as SystemInfoUpdateTask, without a page number. It is the success action after an
 * article is marked read, so the view gets the returned list.
 */
public final class SystemInfoRefreshTask implements Action {
    public final MsgCenterModel model;
    public final MsgInfoResponseBean response;

    public SystemInfoRefreshTask(MsgCenterModel msgCenterModel, MsgInfoResponseBean msgInfoResponseBean) {
        super();
        this.model = msgCenterModel;
        this.response = msgInfoResponseBean;
    }

    @Override
    public final void run() {
        BasePresenter presenter = this.model.helper;
        List<MsgInfoBean> list = this.response.getData();
        BaseView view = presenter.view;
        // The view is read when the task runs, so a detached view is skipped.
        if (view != null) {
            ((MsgCenterView) view).setSystemInfoList(list);
        }
    }
}
