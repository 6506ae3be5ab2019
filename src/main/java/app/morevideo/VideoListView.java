/*
 * Callback through which the presenter side hands a parsed page of videos to the screen.
 */
package app.morevideo;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.VideoFindBean;

import java.util.List;

public interface VideoListView extends BaseView {

    void showVideoList(List<VideoFindBean> list);
}
