/*
 * Copies the like count reported by the like widget into the discuss view's likeTotal field.
 */
package community.template.support;

import com.jd.jr.stock.core.newcommunity.template.view.CommunityDiscussView;
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView;

/**
 * 点赞后更新卡片上的点赞总数
 */
public class ZanClickListener implements ZanView.OnZanClickListener {

    private final CommunityDiscussView view;

    public ZanClickListener(CommunityDiscussView view) {
        this.view = view;
    }

    @Override
    public void onZanClick(boolean liked, int count) {
        // The liked flag is not used; only the count is stored.
        view.likeTotal = count;
    }
}
