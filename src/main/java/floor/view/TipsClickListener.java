/*
 * Handles taps on a floor's subtitle tip icon. It routes the head's subtitle icon URL object
 * through UrlRouter, then reports a click with the same page, floor and position tags as the more
 * link, under its own event id.
 */
package floor.view;

import android.view.View;

import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.net.StringHelper;

import com.google.gson.Gson;
import com.jd.jr.stock.template.bean.FloorHead;

/**
 * 类描述：副标题提示点击事件
 */
public class TipsClickListener implements View.OnClickListener {

    public final FloorView floor;
    public final FloorHead head;

    public TipsClickListener(FloorView floor, FloorHead head) {
        this.floor = floor;
        this.head = head;
    }

    @Override
    public void onClick(View v) {
        if (head != null) {
            // The URL object is serialized to JSON text with Gson because handleUrl takes a
            // string; the head is the one captured when FloorView bound this listener.
            UrlRouter.handleUrl(floor.context, new Gson().toJson(head.getSubTitleIconUrl()), -1);
        }
        ClickTracker clickTracker = new ClickTracker();
        //添加页面ID
        clickTracker.putExtra("pageid", floor.pageId);
        //添加页面编码
        clickTracker.putExtra("pagecode", floor.pageCode);
        // Reads the floor's current bean and position at click time, so a later bind changes the
        // ids that are reported.
        clickTracker.setPosId(floor.floorBean.getFloorId(), "", "");
        clickTracker.setOrdId(StringHelper.appendIntAndString(new StringBuilder(), floor.floorPosition, ""), "", "");
        clickTracker.reportClick(floor.pageCode, "jdgp_demo_tipsclick");
    }
}
