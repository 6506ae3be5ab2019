package app.messagecenter;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MsgInfoResponseBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result handler for the message-list request. It pairs the response, and the page it was asked
 * for, with SystemInfoUpdateTask and the shared error logger.
 */
public final class MsgCenterResponseConsumer implements Consumer {
    public final MsgCenterModel model;
    public final int pageNum;

    public MsgCenterResponseConsumer(MsgCenterModel model, int pageNum) {
        super();
        this.model = model;
        this.pageNum = pageNum;
    }

    @Override
    public final void accept(Object obj) {
        MsgCenterModel msgCenterModel = this.model;
        MsgInfoResponseBean bean = (MsgInfoResponseBean) obj;
        ApiClient.checkBeanResult(bean, new SystemInfoUpdateTask(msgCenterModel, bean, pageNum), ReturnErrorLogger2.INSTANCE);
    }
}
