/*
 * Handles a tap on a discussion view's comment button. It shows the reply dialog with the view's
 * label, publishes the typed text as a comment on the container's content id, and on success
 * appends that text to the container as a reply from the current user. A failure shows a toast
 * with the returned error text, and completion does nothing.
 */
package lib.stock.mobile.common.core.community.template.support;

import android.view.View;

import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.template.view.DiscussContainer;
import com.jd.jr.stock.core.newcommunity.template.view.DiscussView;

import app.util2.MessageHelper;
import lib.stock.mobile.common.core.community.manager.ReplyDialogManager;
import mobile.invest.app.module.core.listener.OnPublishCallback;
import mobile.invest.app.module.core.publish.manager.CommentPublishManager;

/**
 * 点评论按钮：弹出输入框，发表对动态的评论，成功后加到评论区末尾
 */
public class DiscussClickListener implements View.OnClickListener {

    private final DiscussView view;

    public DiscussClickListener(DiscussView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The container is read once per tap and captured by the callbacks; with no container the
        // tap is ignored and no dialog opens.
        final DiscussContainer container = view.container;
        if (container == null) {
            return;
        }
        ReplyDialogManager.getInstance().showReplyDialog(view.context, view.label, new ReplyDialogManager.OnReplyListener() {
            @Override
            public void onReply(final String content) {
                CommentPublishManager.getInstance().publish(container.context, container.contentId, content, "", "", "", "", new OnPublishCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // Only a PublishBean result is added, because its id becomes the new
                        // reply's id; any other success payload leaves the replies unchanged.
                        if (data instanceof PublishBean) {
                            container.addReply(content, ((PublishBean) data).getId(), container.createCurrentUserAvatar(), null, false, 0);
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        MessageHelper.showToast("评论失败:" + err);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });
    }
}
