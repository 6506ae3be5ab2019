/*
 * Success callback for the music detail request. It casts the result to
 * MusicDetailListResponseBean and has ApiClient.checkBeanResult choose between MusicDetailTask and
 * the error logger.
 */
package app.vip;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;

import io.reactivex.rxjava3.functions.Consumer;

final class MusicDetailConsumer implements Consumer {
    private final VipModel model;

    MusicDetailConsumer(VipModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        MusicDetailListResponseBean response = (MusicDetailListResponseBean) result;
        ApiClient.checkBeanResult(response, new MusicDetailTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
