/*
 * Contract the presenter side uses to reach the intelligent-video screen: it delivers banners,
 * report-type menu data and video pages, and reads the cover image URL.
 */
package app.home.intelligent;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.AppBannerBean;
import com.jd.jt2.app.bean.VideoFindBean;

import app.mvp.BaseView;

import java.util.List;

public interface IntelligentView extends BaseView {

    void showBanners(List<AppBannerBean> bannerList);

    String getCoverImgUrl();

    void showPopMenu(JSONObject obj);

    void showVideos(List<VideoFindBean> videoList);

}
