/*
 * Runs after login succeeds. It sends deleteComment for the activity's target id and the stored
 * comment id, and on success removes the matching row from the activity's adapter and lowers the
 * shown count. A failure shows a toast, and completion does nothing.
 */
package mobile.invest.app.module.community.detail;

import com.jd.jr.stock.community.detail.ContentDetailActivity;
import com.jd.jr.stock.community.detail.bean.CommentBean;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.community.detail.service.ContentDetailService;
import mobile.invest.app.module.core.login.listener.OnLoginListener;
import mobile.invest.app.module.frame.utils.ToastUtils;

/**
 * After login: deletes the user's comment, then drops it from the list and the count.
 */
public class DeleteLoginListener implements OnLoginListener {
    public final ContentDetailActivity activity;
    public final String commentId;

    public DeleteLoginListener(ContentDetailActivity activity, String commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onLoginSuccess() {
        HttpRequest<ContentDetailService> request = new HttpRequest<>();
        request.create(activity, ContentDetailService.class, 2);
        request.observe(new HttpCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtils.showMessage("删除失败");
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object data) {
                CommentListAdapter adapter = activity.commentAdapter;
                // The row is found by id when the response arrives, so later changes to the list
                // are respected; if the comment is no longer loaded, only the success toast
                // appears.
                int position = adapter.findCommentPosition(commentId);
                if (position != -1) {
                    CommentBean removed = adapter.getList().get(position);
                    adapter.removeFromList(removed);
                    // The count is floored at 0, so a count of 0 stays 0 instead of becoming -1.
                    ContentDetailActivity.updateCommentCount(activity, Math.max(0, activity.commentCount - 1));
                }
                ToastUtils.showMessage("删除成功");
            }
        }, request.service.deleteComment(activity.targetId, commentId));
    }
}
