/*
 * Holds a new reply's text, two avatars and a list position until publishing finishes. On success,
 * it inserts the reply into the container with the id the server returned. On failure, it shows a
 * toast with the error text appended; completion does nothing.
 */
package lib.stock.mobile.common.core.community.template.support;

import com.jd.jr.stock.core.newcommunity.bean.PublishBean;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;
import com.jd.jr.stock.core.newcommunity.template.view.DiscussContainer;

import app.util2.MessageHelper;
import mobile.invest.app.module.core.listener.OnPublishCallback;

/**
 * 回复评论发表成功后，把新回复插到被回复的评论下面
 */
public class CommentPublishCallback implements OnPublishCallback {

    private final DiscussContainer container;
    private final String content;
    private final UserAvatarBean replyAvatar;
    private final UserAvatarBean author;
    private final int position;

    public CommentPublishCallback(DiscussContainer container, String content, UserAvatarBean replyAvatar, UserAvatarBean author, int position) {
        this.container = container;
        this.content = content;
        this.replyAvatar = replyAvatar;
        this.author = author;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        // Any other data type, including null, skips the insert without notice.
        if (data instanceof PublishBean) {
            // addReply receives author before replyAvatar, the reverse of the constructor's order,
            // followed by true and the stored position.
            container.addReply(content, ((PublishBean) data).getId(), author, replyAvatar, true, position);
        }
    }

    @Override
    public void onFail(String err) {
        MessageHelper.showToast("评论失败:" + err);
    }

    @Override
    public void onComplete() {
    }
}
