/*
 * On click, sends the discuss view's jump parameter to UrlRouter with the clicked view's context.
 * Nothing happens when the jump data or its parameter is null.
 */
package community.template.support;

import android.view.View;

import com.jd.jr.stock.core.newcommunity.template.view.CommunityDiscussView;

import app.jump.UrlRouter;

/**
 * 点评论区：打开动态详情（jumpData 的 param 为跳转 JSON）
 */
public class DiscussClickListener implements View.OnClickListener {

    private final CommunityDiscussView view;

    public DiscussClickListener(CommunityDiscussView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // jumpData is read at click time, so data bound to the view after this listener was
        // created is used.
        if (view.jumpData != null && view.jumpData.getParam() != null) {
            UrlRouter.handleUrl(v.getContext(), view.jumpData.getParam(), -1);
        }
    }
}
