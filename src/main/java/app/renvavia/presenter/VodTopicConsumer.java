/*
 * Consumer for the comment-count reply from RenvaViaPresenter.requestComments. It wraps the bean
 * in a VodTotalTask, which shows only the total, and hands both with ReturnErrorLogger2 to
 * NetworkClient.checkBeanResult.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VodTopicResponseBean;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class VodTopicConsumer implements Consumer {
    public final RenvaViaModel model;

    public VodTopicConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        VodTopicResponseBean vodTopicResponseBean = (VodTopicResponseBean) obj;
        Objects.requireNonNull(renvaViaModel);
        NetworkClient.checkBeanResult(vodTopicResponseBean, new VodTotalTask(renvaViaModel, vodTopicResponseBean), ReturnErrorLogger2.INSTANCE);
    }
}
