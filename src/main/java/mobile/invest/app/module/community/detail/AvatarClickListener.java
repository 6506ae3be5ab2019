/*
 * Tap handler for the author's avatar on the detail page; it opens the author's jump URL through
 * UrlRouter with the activity as context.
 */
package mobile.invest.app.module.community.detail;

import android.view.View;

import com.jd.jr.stock.community.detail.ContentDetailActivity;
import com.jd.jr.stock.core.newcommunity.bean.UserAvatarBean;

import app.jump.UrlRouter;

/**
 * Opens the author's page (the author's jump address) from the content header.
 */
public class AvatarClickListener implements View.OnClickListener {
    public final ContentDetailActivity activity;
    public final UserAvatarBean user;
    /**
     * productId is stored but not read in this class.
     */
    public final String productId;

    public AvatarClickListener(ContentDetailActivity activity, UserAvatarBean user, String productId) {
        this.activity = activity;
        this.user = user;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        // A missing user or jump data, or a null or empty URL, makes the tap do nothing.
        if (user == null || user.getJumpData() == null) return;
        String jumpUrl = user.getJumpData().getJumpUrl();
        if (jumpUrl != null && !jumpUrl.isEmpty()) UrlRouter.handleUrl(activity, jumpUrl, -1);
    }
}
