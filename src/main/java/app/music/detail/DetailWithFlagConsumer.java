/*
 * RxJava callback for a detail response paired with a flag: it wraps both in a DetailLoadedAction,
 * which ends in showDetail with that flag when run, and passes it with ReturnErrorLogger2 to
 * ApiClient.checkBeanResult.
 */
package app.music.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MusicDetailDataResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetailWithFlagConsumer implements Consumer {
    public final MusicDetailModel model;
    public final boolean flag;

    public DetailWithFlagConsumer(MusicDetailModel model, boolean flag) {
        this.model = model;
        this.flag = flag;
    }

    @Override
    public void accept(final Object o) {
        final MusicDetailModel model = this.model;
        final boolean flag = this.flag;
        final MusicDetailDataResponseBean response = (MusicDetailDataResponseBean) o;
        // Throws NullPointerException at once if the model is null, not later inside the action.
        Objects.requireNonNull(model);
        ApiClient.checkBeanResult(response, new DetailLoadedAction(model, response, flag), ReturnErrorLogger2.instance);
    }
}
