/*
 * RxJava callback for a list response: it wraps the response in a ListLoadedAction, which ends in
 * showList when run, and passes it with the shared ReturnErrorLogger2 to
 * ApiClient.checkBeanResult.
 */
package app.music.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class ListResponseConsumer implements Consumer {
    public final MusicDetailModel model;

    public ListResponseConsumer(MusicDetailModel model) {
        this.model = model;
    }

    @Override
    public void accept(final Object o) {
        final MusicDetailModel model = this.model;
        final MusicDetailListResponseBean response = (MusicDetailListResponseBean) o;
        // Fails fast with NullPointerException if no model was supplied.
        Objects.requireNonNull(model);
        ApiClient.checkBeanResult(response, new ListLoadedAction(model, response), ReturnErrorLogger2.instance);
    }
}
