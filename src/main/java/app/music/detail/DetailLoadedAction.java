/*
 * Action that delivers a loaded detail to the screen: it reads the data bean from the response
 * and, only when the model's presenter has a view attached, calls showDetail through
 * DetailViewConsumer.
 */
package app.music.detail;

import app.common.task.Action;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailDataResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.Optional;

public final class DetailLoadedAction implements Action {
    public final MusicDetailModel model;
    public final MusicDetailDataResponseBean response;
    public final boolean refresh;

    public DetailLoadedAction(MusicDetailModel model, MusicDetailDataResponseBean response, boolean refresh) {
        this.model = model;
        this.response = response;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        final BaseModel model = this.model;
        final MusicDetailDataResponseBean response = this.response;
        final boolean refresh = this.refresh;
        final DetailPresenter detailPresenter = (DetailPresenter) model.presenter;
        final MusicDetailDataBean detail = response.getData();
        // The refresh flag reaches showDetail as its isPlay argument; with no view attached,
        // ofNullable yields an empty Optional and nothing runs.
        Optional.ofNullable(detailPresenter.view).ifPresent(new DetailViewConsumer(detail, refresh));
    }
}
