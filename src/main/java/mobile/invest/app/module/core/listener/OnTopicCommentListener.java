package mobile.invest.app.module.core.listener;

import android.widget.EditText;

import com.jd.jr.stock.core.bean.DiscussionBean;

/**
 * What the comment input sends: a comment's text, or a discussion post.
 */
public interface OnTopicCommentListener {
    void onCommentSend(String text, EditText editText);

    void onDiscussionSend(DiscussionBean discussion, String publishId, String timelineA, String timelineB, boolean isSupport);
}
