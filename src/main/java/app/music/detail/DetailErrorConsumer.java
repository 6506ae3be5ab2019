/*
 * RxJava error callback that passes the failure and the model's tag to
 * ApiClient.handleRequestError, with EmptyAction so that no follow-up step runs.
 */
package app.music.detail;

import app.util.ApiClient;

import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetailErrorConsumer implements Consumer {
    public final MusicDetailModel model;

    public DetailErrorConsumer(MusicDetailModel model) {
        this.model = model;
    }

    @Override
    public void accept(final Object o) {
        final BaseModel model = this.model;
        final Throwable t = (Throwable) o;
        ApiClient.handleRequestError(model.tag, t, EmptyAction.INSTANCE);
    }
}
