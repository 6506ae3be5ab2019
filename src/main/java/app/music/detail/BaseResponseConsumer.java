/*
 * RxJava callback that receives a BaseResponseBean and passes it to ApiClient.checkBeanResult,
 * together with the shared ReturnErrorLogger2 and a ViewResetAction bound to the model's
 * DetailPresenter, which shows the empty state when run.
 */
package app.music.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class BaseResponseConsumer implements Consumer {
    public final MusicDetailModel model;

    public BaseResponseConsumer(MusicDetailModel model) {
        this.model = model;
    }

    @Override
    public void accept(final Object o) {
        final BaseModel model = this.model;
        final BaseResponseBean response = (BaseResponseBean) o;
        final DetailPresenter presenter = (DetailPresenter) model.presenter;
        // Throws NullPointerException here if the model has no presenter, before any action is
        // built.
        presenter.getClass();
        ApiClient.checkBeanResult(response, new ViewResetAction(presenter), ReturnErrorLogger2.instance);
    }
}
