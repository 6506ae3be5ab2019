/*
 * Handles the response to marking an article read. It casts the emitted value to
 * MsgInfoResponseBean and passes it to ApiClient.checkBeanResult, together with a
 * SystemInfoRefreshTask for the model and the shared error logger.
 */
package app.messagecenter;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MsgInfoResponseBean;
import com.jd.jt2.app.vu.messagecenter.MsgCenterModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class MsgCenterLoadConsumer implements Consumer {
    public final MsgCenterModel model;

    public MsgCenterLoadConsumer(MsgCenterModel model) {
        super();
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        MsgCenterModel msgCenterModel = this.model;
        // The cast assumes the stream was built for MsgInfoResponseBean, as it is in
        // markArticleRead.
        MsgInfoResponseBean bean = (MsgInfoResponseBean) obj;
        ApiClient.checkBeanResult(bean, new SystemInfoRefreshTask(msgCenterModel, bean), ReturnErrorLogger2.INSTANCE);
    }
}
