/*
 * View contract for the detail screen; ThumbUpdateAction, ViewResetAction, DetailViewConsumer and
 * ListViewConsumer call its four methods in that order.
 */
package app.music.detail;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.MusicDetailDataBean;

import java.util.List;

public interface DetailView extends BaseView {
    void updateThumb(String isthumb);

    void showEmpty();

    void showDetail(MusicDetailDataBean detailBean, boolean isPlay);

    void showList(List<MusicDetailDataBean> newVoiceList, long total);
}
