/*
 * RxJava consumer for the page request: casts each emitted item to SecResponseBean and hands it to
 * ApiClient.checkBeanResult with a SecDataDelivery action and ReturnErrorLogger2.INSTANCE, so
 * delivery to the view goes through that check.
 */
package home.seec;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.SecResponseBean;
import com.jd.jt2.app.vu.homeseec.HomeSecModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class SecResponseConsumer implements Consumer {
    public final HomeSecModel model;

    @Override
    public final void accept(Object object) {
        SecResponseBean response = (SecResponseBean) object;
        ApiClient.checkBeanResult(response, new SecDataDelivery(model, response), ReturnErrorLogger2.INSTANCE);
    }

    public SecResponseConsumer(HomeSecModel model) {
        this.model = model;
    }
}
