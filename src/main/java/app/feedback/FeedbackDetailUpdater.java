/*
 * Copies a fetched feedback detail into the detail fragment's text views. It runs on the UI
 * thread, where FeedbackDetailCallback posts it, and it reads the views the fragment bound in
 * onViewCreated.
 */
package app.feedback;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.FeedbackDetailBean;
import com.jd.jt2.app.bean.FeedbackDetailResponseBean;

public final class FeedbackDetailUpdater implements Runnable {
    public final FeedbackDetailFragment fragment;
    public final FeedbackDetailResponseBean bean;

    public FeedbackDetailUpdater(FeedbackDetailFragment fragment, FeedbackDetailResponseBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public final void run() {
        FeedbackDetailFragment fragment = this.fragment;
        FeedbackDetailResponseBean bean = this.bean;
        // A response without data leaves every view at its layout text.
        if (bean.getData() != null) {
            FeedbackDetailBean detailBean = bean.getData();
            fragment.userNameView.setText(detailBean.getAnswerUser());
            // created time is in seconds
            fragment.createTimeView.setText(CommonUtils.formatDate(detailBean.getCreatedTime() * 1000L, "MM-dd HH:mm"));
            // Only message types "1", "2" and "3" set a type label. Any other code, including
            // null, leaves typeView's previous text in place.
            if ("1".equals(detailBean.getMessageType())) {
                fragment.typeView.setText("类型：" + "功能异常");
            } else if ("2".equals(detailBean.getMessageType())) {
                fragment.typeView.setText("类型：" + "体验优化");
            } else if ("3".equals(detailBean.getMessageType())) {
                fragment.typeView.setText("类型：其它");
            }

            fragment.questionView.setText(detailBean.getMsgConnect());
            fragment.replyView.setText(String.format("回复：%s", detailBean.getAnswer()));
            // The answer time uses the same conversion from seconds to milliseconds as the created
            // time. For example, 90 seconds becomes 90000 ms before formatting as "MM-dd HH:mm".
            fragment.replyTimeView.setText(CommonUtils.formatDate(detailBean.getAnswerDttm() * 1000L, "MM-dd HH:mm"));
        }

    }
}
