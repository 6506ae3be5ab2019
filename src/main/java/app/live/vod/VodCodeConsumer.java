/*
 * Consumer that reads code from a map response and shows it through showErrorCode, with no
 * ApiClient check in between.
 */
package app.live.vod;

import app.mvp.BaseView;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class VodCodeConsumer implements Consumer {
    public final VodModel model;

    public VodCodeConsumer(VodModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        VodPresenter presenter = model.presenter;
        // A missing code becomes the string "null", and the cast throws ClassCastException if the
        // item is not a Map.
        String errorCode = String.valueOf(((Map) o).get("code"));
        BaseView view = presenter.view;
        if (view != null) {
            ((ObleRaView) view).showErrorCode(errorCode);
        }
    }
}
