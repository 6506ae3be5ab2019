/*
 * Callbacks through which an institution detail screen receives its organization record, its live
 * list, and one page of videos with their total count.
 */
package app.institutional.detail;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.OrganizationBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;

import java.util.List;

public interface InstitutionalDetailContract extends BaseView {

    void showOrganization(OrganizationBean organization);

    void showLiveList(List<VideoDataBean> liveList);

    void showVideoList(List<VideoFindBean> videoList, long total);
}
