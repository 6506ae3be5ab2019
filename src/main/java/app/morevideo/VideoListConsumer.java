/*
 * Success consumer for the video-list request: it checks the outer and inner result codes, parses
 * the result list into VideoFindBean items and hands them to the presenter's view, or shows the
 * inner message as a toast.
 */
package app.morevideo;

import app.util.CommonUtils;
import app.mvp.BaseView;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.morevideo.MoreVideoModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class VideoListConsumer implements Consumer {

    public final MoreVideoModel model;

    public VideoListConsumer(MoreVideoModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            // Success needs both codes: outer code 0 and data.code 1. For example,
            // {"code":0,"data":{"code":1,"result":{"list":[...]}}} shows the list, while data.code
            // 2 shows data.msg as a toast and outer code 1 does nothing.
            if (object.getInteger("code") == 0) {
                JSONObject data = object.getJSONObject("data");
                String msg = data.getString("msg");
                if (data.getInteger("code") == 1) {
                    // The list is read as JSON text and parsed into beans by CommonUtils.
                    List<VideoFindBean> list = CommonUtils.parseJsonArray(data.getJSONObject("result").getString("list"), VideoFindBean.class);
                    // The view can be null when the presenter has no view attached, and then the
                    // parsed list is dropped.
                    BaseView view = model.presenter.view;
                    if (view != null) {
                        ((VideoListView) view).showVideoList(list);
                    }
                } else {
                    CommonUtils.showToast(AppApplication.appContext, msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
