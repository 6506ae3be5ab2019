/*
 * Action that shows a response's thumb state: it reads getIsThumb and calls updateThumb on the
 * presenter's view, doing nothing while no view is attached.
 */
package app.music.detail;

import app.common.task.Action;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

public final class ThumbUpdateAction implements Action {
    public final MusicDetailModel model;
    public final MusicDetailDataResponseBean response;

    public ThumbUpdateAction(MusicDetailModel model, MusicDetailDataResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public void run() {
        final BaseModel model = this.model;
        final MusicDetailDataResponseBean response = this.response;
        final DetailPresenter presenter = (DetailPresenter) model.presenter;
        final String isThumb = response.getIsThumb();
        // Read once, so the null check and the call use the same view.
        final BaseView view = presenter.view;
        if (view != null) {
            final DetailView detailView = (DetailView) view;
            detailView.updateThumb(isThumb);
        }
    }
}
