/*
 * Opens HistoryFundsActivity for the market type it was built with when the more button is
 * clicked, then reports a click event. Clicks on any other view id are ignored, so attaching this
 * listener to other views has no effect.
 */
package app.market.fundflow.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.prefs.StockUtils2;
import app.track.ClickTracker;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.HistoryFundsActivity;

import java.util.HashMap;

public class MoreButtonClickListener implements View.OnClickListener{
    public final HshkTongFragment fragment;
    public final String marketType;

    public MoreButtonClickListener(HshkTongFragment fragment, String marketType){
        this.fragment = fragment;
        this.marketType = marketType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_hs_hk_more_button) {
            // The market type travels as an extra under the key marketType, added through
            // StockUtils2.putIntentExtras rather than put on the intent directly.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("marketType", marketType);
            // The fragment's host serves as the context both for building the intent and for
            // starting the activity.
            Context context = fragment.host;
            Intent intent = new Intent(context, HistoryFundsActivity.class);
            StockUtils2.putIntentExtras(intent, hashMap);
            context.startActivity(intent);
            // Reported under the hsgt category only after the launch has been requested.
            new ClickTracker().reportClick("hsgt", "jdgp_shszhk_funds_click");
            return;
        }
    }
}
