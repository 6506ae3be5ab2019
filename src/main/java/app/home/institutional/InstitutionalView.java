/*
 * Callbacks that the data tasks call on the attached view, one for each data set. The fragment
 * implementation only posts each list to its handler, so callers need not be on the handler's
 * thread.
 */
package app.home.institutional;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.InstitutionListBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;

import java.util.List;

/**
 * 机构studio
 */
public interface InstitutionalView extends BaseView {

    void showVideoFinds(List<VideoFindBean> list);

    void showVideoData(List<VideoDataBean> list);

    /**
     * 设置列表显示数据
     *
     * @param list api响应数据
     */
    void setListData(List<InstitutionListBean> list);

    void showBanners(List<AppBannerBean> list);
}
