/*
 * BaseEvent that hands listeners the selected KLineBean through a public field set by the
 * constructor, plus a fixed message text.
 */
package app.market.detail.event;

import app.ui.adapter2.BaseEvent;

import com.jd.jr.stock.market.detail.bean.KLineBean;

public class KLineSelectEvent extends BaseEvent {

    public KLineBean kLineBean;

    public KLineSelectEvent(KLineBean kLineBean) {
        this.kLineBean = kLineBean;
    }

    @Override
    public String getEventMsg() {
        return "K线选中数据";
    }
}
