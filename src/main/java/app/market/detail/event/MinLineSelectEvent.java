/*
 * BaseEvent that hands listeners the selected MinLineBean through a public field set by the
 * constructor, plus a fixed message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

import com.jd.jr.stock.market.detail.bean.MinLineBean;

public class MinLineSelectEvent extends BaseEvent {

    public MinLineBean minLineBean;

    public MinLineSelectEvent(MinLineBean minLineBean) {
        this.minLineBean = minLineBean;
    }

    @Override
    public String getEventMsg() {
        return "分时选中数据";
    }
}
