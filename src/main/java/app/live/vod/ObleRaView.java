/*
 * View contract that the vod actions and consumers cast the presenter's view to. Each method
 * receives one piece of a response, such as a list, a total, a status or an error code.
 */
package app.live.vod;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.ObleRaBean;
import com.jd.jt2.app.bean.VodTopicBean;

import java.util.List;

public interface ObleRaView extends BaseView {
    void showViewCount(int pageIndex);

    void showTrainingInfo(ObleRaBean trainingInfo);

    void showErrorCode(String code);

    void showCollectStatus(String status);

    void showTopicList(List<VodTopicBean> list, long total);

    void showCommentList(List<VodTopicBean.CommentList> dataList);

    void showTopicTotal(long total);
}
