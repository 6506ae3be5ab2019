/*
 * Turns one page of home video items into display rows kept by the presenter, then shows all the
 * rows. Consecutive items with the same funcName form a section, which is a SecondColumnBean
 * header followed by one VideoColumnWaterfallBean holding that section's videos. The presenter's
 * funcName, pendingVideos and displayItems persist between pages, so a section split across pages
 * is continued; loadPage clears them for page 1.
 */
package app.home.video.recommend;

import app.common.task.Action;
import app.util2.AppUtils;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.bean.VideoColumnWaterfallBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.bean.VideoInfoListBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

public final class HomeVideoDataTask implements Action {

    public final VideoRecommendModel model;
    public final HomeVideoDataBean bean;
    public final int page;

    public HomeVideoDataTask(VideoRecommendModel model, HomeVideoDataBean bean, int page) {
        this.model = model;
        this.bean = bean;
        this.page = page;
    }

    @Override
    public final void run() {
        final BaseModel model = this.model;
        final HomeVideoDataBean pageDataBean = this.bean;
        final int pageNum = this.page;
        final VideoRecommendPresenter presenter = ((VideoRecommendPresenter) model.presenter);
        if (presenter.view != null) {
            List<VideoInfoListBean> videoFindList = pageDataBean.getSpecialsList();
            // An empty page changes no rows: page 1 shows the current rows, and a later page calls
            // setRefreshing(true).
            if (AppUtils.isEmptyList(videoFindList)) {
                if (pageNum == 1) {
                    presenter.view.showSecondColumns(presenter.displayItems);
                } else {
                    presenter.view.setRefreshing(true);
                }
                return;
            }
            // Example: page 1 with items A,A,B ends as header A, waterfall [A1,A2], header B,
            // waterfall [B1], with pendingVideos [B1]. Page 2 with items B,C continues the open
            // section, so the trailing waterfall is removed and rebuilt as [B1,B2]. A page that
            // starts with a new funcName keeps that waterfall and only clears pendingVideos.
            if (pageNum > 1) {
                VideoInfoListBean videoInfoListBean = videoFindList.get(0);
                if (!presenter.funcName.equals(videoInfoListBean.getFuncName())) {
                    presenter.pendingVideos.clear();
                } else {
                    //page number>1，delete last item
                    presenter.displayItems.remove(presenter.displayItems.size() - 1);
                }
            }
            for (VideoInfoListBean singleBean : videoFindList) {
                if (!presenter.funcName.equals(singleBean.getFuncName())) {
                    if (!AppUtils.isEmptyList(presenter.pendingVideos)) {
                        // A copy is taken because pendingVideos is cleared and refilled
                        // afterwards.
                        List<VideoFindBean> temp = new ArrayList<>(presenter.pendingVideos);
                        VideoColumnWaterfallBean videoColumnWaterfallBean = new VideoColumnWaterfallBean();
                        videoColumnWaterfallBean.setWaterfallBean(temp);
                        presenter.displayItems.add(videoColumnWaterfallBean);
                        presenter.pendingVideos.clear();
                    }
                    presenter.funcName = singleBean.getFuncName();
                    SecondColumnBean secondColumnBean = new SecondColumnBean();
                    secondColumnBean.setFuncName(singleBean.getFuncName());
                    secondColumnBean.setFuncCode(singleBean.getFuncCode());
                    presenter.displayItems.add(secondColumnBean);
                }
                presenter.pendingVideos.add(singleBean.getInformationVideo());
                // indexOf returns the index of the first equal element, so when the items are
                // distinct only the last one matches. Its section is flushed without clearing
                // pendingVideos.
                if (videoFindList.indexOf(singleBean) >= videoFindList.size() - 1) {
                    List<VideoFindBean> temp = new ArrayList<>(presenter.pendingVideos);
                    VideoColumnWaterfallBean videoColumnWaterfallBean = new VideoColumnWaterfallBean();
                    videoColumnWaterfallBean.setWaterfallBean(temp);
                    presenter.displayItems.add(videoColumnWaterfallBean);
                }
            }
            presenter.view.showSecondColumns(presenter.displayItems);
            if (pageNum > 1) {
                presenter.view.setRefreshing(false);
            }
        }
    }
}
