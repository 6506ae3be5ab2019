/*
 * Handles the collection info reply that RefreshListener subscribes to. It casts the reply to the
 * response bean and passes it to ApiClient.checkBeanResult. Alongside it go a CollectionInfoTask
 * that forwards the bean's data to the view, and the shared error logger.
 */
package app.collectiondetail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.CollectionInfoResponseBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class CollectionInfoConsumer implements Consumer {

    public final CollectionDetailModel model;

    public CollectionInfoConsumer(CollectionDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object arg) {
        CollectionDetailModel model = this.model;
        CollectionInfoResponseBean bean = (CollectionInfoResponseBean) arg;
        Objects.requireNonNull(model);
        ApiClient.checkBeanResult(bean, new CollectionInfoTask(model, bean), ReturnErrorLogger2.instance);
    }

}
