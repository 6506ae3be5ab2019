/*
 * Reports a tap on a dividend market row. The row position indexes the activity's bonusList. The
 * entry's code and name go to StockStatTracker.trackBonusDetail, and a ClickTracker sends the
 * bonus_market click event with the code as sku id.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

import java.util.ArrayList;

import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:分红送配item点击
 */
public final class BonusShareItemClickListener implements AbstractRecyclerAdapter.OnItemClickListener {
    public final BonusShareMarketActivity activity;

    public BonusShareItemClickListener(BonusShareMarketActivity bonusShareMarketActivity) {
        this.activity = bonusShareMarketActivity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ArrayList arrayList = activity.bonusList;
        // A null bonusList or a position outside its range is ignored, so taps on rows with no
        // matching entry report nothing.
        if (arrayList == null || position < 0 || position >= arrayList.size()) {
            return;
        }
        BonusShareMarketActivity bonusShareMarketActivity = activity;
        BaseInfoBean baseInfoBean = (BaseInfoBean) arrayList.get(position);
        String skuId = null;
        // A null entry gives a null code and name, and these are still passed to both trackers.
        String code = baseInfoBean != null ? baseInfoBean.getString("code") : null;
        BaseInfoBean baseInfoBean2 = (BaseInfoBean) arrayList.get(position);
        StockStatTracker.trackBonusDetail(bonusShareMarketActivity, code, baseInfoBean2 != null ? baseInfoBean2.getString("name") : null);
        ClickTracker clickTracker = new ClickTracker();
        BaseInfoBean baseInfoBean3 = (BaseInfoBean) arrayList.get(position);
        if (baseInfoBean3 != null) {
            skuId = baseInfoBean3.getString("code");
        }
        clickTracker.setSkuId(skuId);
        clickTracker.reportClick("bonus_market", "jdgp_hs_fhsp_stock_click");
    }
}
