/*
 * Action that delivers one loaded page to the screen: it reads the record list and total count
 * from the response and, only when the presenter has a view attached, passes both to showList
 * through ListViewConsumer.
 */
package app.music.detail;

import app.common.task.Action;

import com.jd.jt2.app.bean.MusicDetailDataBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;
import java.util.Optional;

public final class ListLoadedAction implements Action {
    public final MusicDetailModel model;
    public final MusicDetailListResponseBean response;

    public ListLoadedAction(MusicDetailModel model, MusicDetailListResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public void run() {
        final BaseModel model = this.model;
        final MusicDetailListResponseBean response = this.response;
        final DetailPresenter detailPresenter = (DetailPresenter) model.presenter;
        final List<MusicDetailDataBean> records = response.getData();
        // total is the response's own count, independent of how many records this response holds.
        final long total = response.getTotal();
        Optional.ofNullable(detailPresenter.view).ifPresent(new ListViewConsumer(records, total));
    }
}
