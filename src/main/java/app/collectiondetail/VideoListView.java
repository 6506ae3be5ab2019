/*
 * Callbacks a presenter uses to hand loaded video lists, collection info and find-list results to
 * the screen.
 */
package app.collectiondetail;

import com.jd.jt2.app.bean.CollectionInfoBean;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.app.bean.VideoFindBean;

import app.mvp.BaseView;

import java.util.List;

public interface VideoListView extends BaseView {

    void showVideoList(List<VideoDataBean> videoList);

    void showCollectionInfo(CollectionInfoBean collectionInfoBean);

    void showFindList(List<VideoFindBean> findList, long os);
}
