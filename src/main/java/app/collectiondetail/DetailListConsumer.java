/*
 * Parses one page of the collection list reply. When the code is 0, it reads the total and the two
 * JSON arrays, specialsList as detail items and liveList as live items. It then hands them to the
 * presenter's view. Any other code shows a load-failure toast.
 */
package app.collectiondetail;

import app.util.CommonUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.collectiondetail.CollectionDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

public final class DetailListConsumer implements Consumer {

    public final CollectionDetailModel model;
    public final int pageNum;

    public DetailListConsumer(CollectionDetailModel model, int pageNum) {
        this.model = model;
        this.pageNum = pageNum;
    }

    @Override
    public final void accept(Object arg) {
        BaseModel baseModel = model;
        int pageNum = this.pageNum;
        JSONObject object = (JSONObject) arg;
        Objects.requireNonNull(baseModel);
        try {
            Integer code = object.getInteger("code");
            // A missing code or a non-numeric total throws inside the try. The exception is only
            // printed, and the view gets nothing.
            if (code == 0) {
                String total = object.getString("total");
                int totalCount = Integer.parseInt(total);
                List specialsList = CommonUtils.parseJsonArray(object.getString("specialsList"), VideoFindBean.class);
                List liveList = CommonUtils.parseJsonArray(object.getString("liveList"), VideoDataBean.class);
                CollectionDetailPresenter presenter = (CollectionDetailPresenter) baseModel.presenter;
                VideoListHost videoListHost = presenter.view;
                if (videoListHost != null) {
                    // Detail items and the total go first, as message 556. The live list follows
                    // as 557, and only for page 1.
                    videoListHost.showFindList(specialsList, totalCount);
                    // The live list only comes with the first page
                    if (pageNum == 1) {
                        presenter.view.showVideoList(liveList);
                    }
                }
            } else {
                Objects.requireNonNull((CollectionDetailPresenter) baseModel.presenter);
                CommonUtils.showToast(AppApplication.instance, "合集详情数据加载失败，请刷新页面");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
