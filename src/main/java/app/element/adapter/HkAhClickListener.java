/*
 * Handles a tap on a cn/hk row. It first sends the hk unique codes of all rows in the adapter,
 * together with the tapped position, to the stock stats tracker. Then, if the adapter has an
 * element group, it reports a click event carrying the group's floor and element ids, the floor
 * position, the tapped position, the stock code, and the page id and code.
 */
package app.element.adapter;

import android.view.View;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;

import com.jd.jr.stock.core.bean.HKAhBean;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.ArrayList;

public class HkAhClickListener implements View.OnClickListener {

    public final HkAhAdapter adapter;
    public final HKAhBean bean;
    public final int position;

    public HkAhClickListener(HkAhAdapter adapter, HKAhBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null bean reports nothing.
        if (bean == null) {
            return;
        }

        ArrayList<String> stockList = new ArrayList<>();
        // The codes keep the adapter's order, so the tracked position indexes into this list.
        for (int i = 0; i < adapter.items.size(); i++) {
            stockList.add(adapter.items.get(i).hkUniqueCode);
        } // end for
        StockStatTracker.getInstance().trackIndexList(adapter.context, position, stockList);

        ElementGroupBean elementGroup = adapter.elementGroup;
        // Without an element group only the list tracking above runs.
        if (elementGroup != null) {
            ClickTracker click = new ClickTracker();
            click.setPosId(elementGroup.getFloorId(), elementGroup.getEgId(), "");
            click.setOrdId(elementGroup.getFloorPosition() + "", "0", position + "");
            click.setSkuId(bean.hkUniqueCode);
            click.setMatId("", "AH股");
            click.putExtra("pageid", elementGroup.getPageId());
            click.putExtra("pagecode", elementGroup.getPageCode());
            click.reportClick(elementGroup.getPageCode(), "jdgp_gp_floor_sku_click");
        }
    }
}
