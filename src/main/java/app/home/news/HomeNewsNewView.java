/*
 * Screen side of the home news feed: it receives built rows with their page number, and it
 * receives banners.
 */
package app.home.news;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.AppBannerBean;

import java.util.List;

public interface HomeNewsNewView extends BaseView {

    void showNewsList(List<Object> list, int pageNum);

    void showBanners(List<AppBannerBean> bannerList);

}
