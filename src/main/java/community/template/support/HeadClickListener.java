/*
 * On click, opens the head view's jump target through UrlRouter. Nothing happens when the jump
 * data or its parameter is null.
 */
package community.template.support;

import android.view.View;

import com.jd.jr.stock.core.newcommunity.template.view.CommunitItemHeadView;

import app.jump.UrlRouter;

/**
 * 点头像与昵称：打开作者主页（jumpData 的 param 为跳转 JSON）
 */
public class HeadClickListener implements View.OnClickListener {

    private final CommunitItemHeadView view;

    public HeadClickListener(CommunitItemHeadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // jumpData is read at click time rather than when the listener is built.
        if (view.jumpData != null && view.jumpData.getParam() != null) {
            UrlRouter.handleUrl(v.getContext(), view.jumpData.getParam(), -1);
        }
    }
}
