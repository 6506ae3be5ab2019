/*
 * Callback through which a loaded page of comments and its two totals reach the comment screen.
 */
package app.comment;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.CommentBean;

import java.util.List;

/**
 * comment contract
 *
 */
public interface CommentContract extends BaseView {

    void showComments(List<CommentBean> comments, long total, long commentTotal);

}
