/*
 * Carries one list response together with its model and, when run, hands the response's song list
 * to the view held by the model's presenter. It runs on whichever thread invokes it; the view's
 * showMusicList is what moves the data onto the handler's thread.
 */
package app.musiclist;

import app.common.task.Action;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.musiclist.MusicListModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;

public final class ListDataDelivery implements Action {
    public final MusicListModel model;
    public final MusicDetailListResponseBean responseBean;

    @Override
    public final void run() {
        BaseModel baseModel = this.model;
        BasePresenter presenter = (MusicListPresenter) baseModel.presenter;
        List<MusicDetailDataBean> data = this.responseBean.getData();
        BaseView view = presenter.view;
        // If the presenter holds no view, the list is dropped and nothing is shown.
        if (view != null) {
            ((MusicListCallback) view).showMusicList(data);
        }
    }

    public ListDataDelivery(MusicListModel musicListModel, MusicDetailListResponseBean musicDetailListResponseBean) {
        this.model = musicListModel;
        this.responseBean = musicDetailListResponseBean;
    }
}
