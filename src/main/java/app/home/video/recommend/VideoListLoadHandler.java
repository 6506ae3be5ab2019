/*
 * Handles the live list response as a JSONObject. A top-level code of 0 with result false shows an
 * empty list; with result true and a nested data code of 1, data.result.list is parsed into
 * VideoDataBean items and the lives that are still running are shown. Code -8 logs the user out,
 * other codes show a toast, and any exception while reading is logged under the model's tag.
 */
package app.home.video.recommend;

import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util2.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.vu.homevideo.recommend.VideoRecommendModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VideoListLoadHandler implements Consumer {
    public final VideoRecommendModel model;

    public VideoListLoadHandler(VideoRecommendModel model) {
        this.model = model;
    }

    @Override
    public void accept(Object o) {
        BaseModel model = this.model;
        JSONObject jsonObject = (JSONObject) o;
        Objects.requireNonNull(model);
        try {
            // getInteger returns an Integer, so a missing code unboxes null, throws
            // NullPointerException and ends in the catch below.
            if (jsonObject.getInteger("code") == 0) {
                if (!jsonObject.getBoolean("result")) {
                    BasePresenter presenter = (VideoRecommendPresenter) model.presenter;
                    if (presenter.view != null) {
                        ((VideoRecommendView) presenter.view).showLiveList(new ArrayList<>(), 0);
                    }
                } else {
                    JSONObject data = jsonObject.getJSONObject("data");
                    data.getString("msg");
                    int dataCode = data.getInteger("code");
                    if (dataCode == 1) {
                        JSONObject result = data.getJSONObject("result");
                        String listString = result.getString("list");
                        BasePresenter presenter;
                        List<VideoDataBean> list = AppUtils.parseJsonArray(listString, VideoDataBean.class);
                        // A null parse result becomes an empty list, so the loop and the size
                        // checks below still work.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // keep only lives that have not ended yet
                        List<VideoDataBean> visibleList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // trainEndDttm is compared with the current time in seconds: a live
                            // with trainEndDttm 1000 is kept at second 999 and dropped from second
                            // 1000 on.
                            if ((System.currentTimeMillis() / 1000) < list.get(i).trainEndDttm) {
                                visibleList.add(list.get(i));
                            }
                        }
                        // If every live has ended, up to the first two parsed lives are shown
                        // anyway: zero or one item is copied as it is, and three ended items give
                        // items 0 and 1.
                        if (AppUtils.isEmptyList(visibleList)) {
                            if (list.size() <= 1) {
                                visibleList.addAll(list);
                            } else {
                                visibleList.add(list.get(0));
                                visibleList.add(list.get(1));
                            }
                        }
                        presenter = (VideoRecommendPresenter) model.presenter;
                        if (presenter.view != null) {
                            ((VideoRecommendView) presenter.view).showLiveList(visibleList, visibleList.size());
                        }
                    } else {
                        AppUtils.showToast(AppApplication.instance, "视频数据加载失败，请刷新页面");
                    }
                }
            } else if (-8 == jsonObject.getInteger("code")) {
                // Code -8 calls logout on the application instance instead of showing a toast.
                AppApplication.instance.logout();
            } else {
                AppUtils.showToast(AppApplication.instance, "视频数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), model.tag);
        }
    }
}
