/*
 * Handles a tap on a stock row in the dragon-tiger expandable list by reporting it twice: a detail
 * statistic carrying the activity's tradeDate, the row's code and its name, then a click event
 * carrying the code. The row is looked up in the activity's childData, first by group position and
 * then by child position, so that list must stay aligned with the groups shown on screen.
 */
package app.market.dragontiger.callback;

import android.view.View;
import android.widget.ExpandableListView;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;

import java.util.ArrayList;
import java.util.List;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;

public final class DragonTigerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final DragonTigerMarketActivity activity;

    public DragonTigerChildClickListener(DragonTigerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // Any exception thrown by the lookups or the trackers is caught and dropped, so a tap
        // never crashes and the method still returns true.
        try {
            DragonTigerMarketActivity dragonTigerMarketActivity = this.activity;
            ArrayList<List<BaseInfoBean>> arrayList = dragonTigerMarketActivity.childData;
            String skuId = null;
            String tradeDate = dragonTigerMarketActivity.tradeDate;
            List<BaseInfoBean> list = arrayList.get(groupPosition);
            BaseInfoBean baseInfoBean;
            String code;
            // A null group list or a null row leaves code as null instead of failing; the same
            // guarded lookup is repeated for name and for skuId.
            if (list != null && (baseInfoBean = list.get(childPosition)) != null) {
                code = baseInfoBean.getString("code");
            } else {
                code = null;
            }
            List<BaseInfoBean> list2 = arrayList.get(groupPosition);
            BaseInfoBean baseInfoBean2;
            String name;
            if (list2 != null && (baseInfoBean2 = list2.get(childPosition)) != null) {
                name = baseInfoBean2.getString("name");
            } else {
                name = null;
            }
            StockStatTracker.trackDragonTigerDetail(dragonTigerMarketActivity, tradeDate, code, name);
            ClickTracker clickTracker = new ClickTracker();
            List<BaseInfoBean> list3 = arrayList.get(groupPosition);
            if (list3 != null) {
                BaseInfoBean baseInfoBean3 = list3.get(childPosition);
                if (baseInfoBean3 != null) {
                    skuId = baseInfoBean3.getString("code");
                }
            }
            clickTracker.setSkuId(skuId);
            clickTracker.reportClick("dragon_tiger_market", "jdgp_hs_lhb_stock_click");
        } catch (Exception unused) {
        }
        // Returning true tells the list the click has been handled.
        return true;
    }
}
