/*
 * Contract through which responses hand one page of playback items to the screen.
 */
package app.liveplayback;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.LivePlayBackBean;

import java.util.List;

public interface PlayBackView extends BaseView {

    void showList(List<LivePlayBackBean> list);
}
