/*
 * Callback through which the presenter hands one page of videos to the screen.
 */
package app.home.videoinfo;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.VideoFindBean;

import java.util.List;

public interface SpecialsView extends BaseView {
    void showList(List<VideoFindBean> videoFindBeans);
}
