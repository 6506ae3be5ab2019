/*
 * Receives each mapped playback-list response and passes it to NetworkClient.checkBeanResult,
 * together with a ListUpdateTask for the list and ReturnErrorLogger2 for errors.
 */
package app.liveplayback;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.LivePlayBackResponseBean;
import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ResponseConsumer implements Consumer {
    public final LivePlayBackModel model;

    public ResponseConsumer(LivePlayBackModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        // The cast assumes the stream emits LivePlayBackResponseBean, the type PlayBackPresenter
        // requests.
        LivePlayBackResponseBean bean = (LivePlayBackResponseBean) o;
        NetworkClient.checkBeanResult(bean,
                new ListUpdateTask(model, bean), ReturnErrorLogger2.instance);
    }
}
