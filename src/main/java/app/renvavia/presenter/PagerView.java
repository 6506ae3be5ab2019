/*
 * Declares the callbacks that the consumers and tasks in this package call on the pager screen
 * once a network reply is processed.
 */
package app.renvavia.presenter;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.VodTopicBean;

import java.util.List;

/**
 * Callbacks from {@link RenvaViaPresenter} to the short video pager.
 */
public interface PagerView extends BaseView {
    void setLoadListData(List<PagerSnapBean> vodTopicList);

    void showTopicList(List<VodTopicBean> topicList, long total);

    void showTotal(long total);

    void showComments(List<VodTopicBean.CommentList> commentList);

    /**
     * isThumb arrives as String.valueOf of the raw reply field, so a missing field arrives as the
     * text "null".
     */
    void updateThumbState(String isThumb, int currentPosition);

    void onCodeReceived(String code);

    void refreshAfterAction();
}
