/*
 * RxJava callback for a detail response whose only effect, through ThumbUpdateAction, is updating
 * the view's thumb state; the result check is left to ApiClient.checkBeanResult with the shared
 * ReturnErrorLogger2.
 */
package app.music.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MusicDetailDataResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetailResponseConsumer implements Consumer {
    public final MusicDetailModel model;

    public DetailResponseConsumer(MusicDetailModel model) {
        this.model = model;
    }

    @Override
    public void accept(final Object o) {
        final MusicDetailModel model = this.model;
        final MusicDetailDataResponseBean response = (MusicDetailDataResponseBean) o;
        // Fails fast with NullPointerException when no model was supplied.
        Objects.requireNonNull(model);
        ApiClient.checkBeanResult(response, new ThumbUpdateAction(model, response), ReturnErrorLogger2.instance);
    }
}
