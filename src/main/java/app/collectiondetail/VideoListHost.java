/*
 * The collection detail page as its presenter sees it. The presenter sends it the collection's
 * info, its video list, and the find list with a total count.
 */
package app.collectiondetail;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.CollectionInfoBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;

import java.util.List;

/**
 * The collection detail page as its presenter sees it.
 */
public interface VideoListHost extends BaseView {
    void showCollectionInfo(CollectionInfoBean data);

    void showVideoList(List<VideoDataBean> liveList);

    void showFindList(List<VideoFindBean> dataList, long total);
}
