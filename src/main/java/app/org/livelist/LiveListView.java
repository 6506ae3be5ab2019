/*
 * Contract through which the data task hands a live video list to the screen.
 */
package app.org.livelist;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;

public interface LiveListView extends BaseView {
    void setLiveListData(List<VideoDataBean> beanList);
}
