/*
 * Turns a HomeVideoDataBean into the list shown on screen. It keeps each specials entry's
 * informationVideo that is not null and passes the result to the presenter's view through
 * showList.
 */
package app.home.videoinfo;

import app.common.task.Action;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.bean.VideoInfoListBean;
import com.jd.jt2.app.vu.homevideo.videoinfofunction.VideoInfoFunctionModel;

import java.util.ArrayList;
import java.util.List;

public final class SpecialsListTask implements Action {
    public final VideoInfoFunctionModel model;
    public final HomeVideoDataBean data;

    @Override
    public final void run() {
        VideoInfoFunctionModel functionModel = this.model;
        HomeVideoDataBean data = this.data;
        InfoPresenter presenter = functionModel.presenter;
        List<VideoInfoListBean> specialsList = data.getSpecialsList();
        SpecialsView view = presenter.view;
        // With no view attached the response is dropped.
        if (view != null) {
            ArrayList<VideoFindBean> voList = new ArrayList<>();
            // A null or empty specials list still yields an empty list. showList treats an empty
            // list as no more data, so the indicators are closed either way.
            if (!CommonUtils.isEmptyList(specialsList)) {
                for (VideoInfoListBean bean : specialsList)
                    if (bean.getInformationVideo() != null) voList.add(bean.getInformationVideo());
            }
            view.showList(voList);
        }
    }

    public SpecialsListTask(VideoInfoFunctionModel model, HomeVideoDataBean data) {
        this.model = model;
        this.data = data;
    }
}
