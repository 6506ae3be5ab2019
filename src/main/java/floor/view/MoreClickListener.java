/*
 * Handles taps on a floor's title bar. It does nothing unless the floor has a bound bean.
 * Otherwise it flags the page's templates when the floor needs a reload, routes the head's more
 * action through UrlRouter, and then reports a click tagged with the page id, page code, floor id
 * and floor position.
 */
package floor.view;

import android.view.View;

import app.market.collapse.ElementGroupFactory;
import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.net.StringHelper;

/**
 * 类描述：楼层标题栏点击事件
 */
public class MoreClickListener implements View.OnClickListener {

    public final FloorView floor;

    public MoreClickListener(FloorView floor) {
        this.floor = floor;
    }

    @Override
    public void onClick(View v) {
        if (floor.floorBean == null) return;
        // The flag is set before navigation so that the page is marked for template reload by the
        // time the user returns.
        if (floor.needsReload) {
            ElementGroupFactory.setTemplateFlag(floor.pageId, true);
        }
        if (floor.floorBean.getHead() != null &&
                floor.floorBean.getHead().getMoreAction() != null) {
            UrlRouter.handleUrl(floor.context, floor.floorBean.getHead().getMoreAction().toString(), -1);
        }
        ClickTracker clickTracker = new ClickTracker();
        //添加页面ID
        clickTracker.putExtra("pageid", floor.pageId);
        //添加页面编码
        clickTracker.putExtra("pagecode", floor.pageCode);
        clickTracker.setPosId(floor.floorBean.getFloorId(), "", "");
        // The position is turned into its decimal text, for example 3 becomes "3", by appending it
        // with an empty string.
        clickTracker.setOrdId(StringHelper.appendIntAndString(new StringBuilder(), floor.floorPosition, ""), "", "");
        clickTracker.reportClick(floor.pageCode, "jdgp_demo_moreclick");
    }
}
