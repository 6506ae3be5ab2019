/*
 * Dispatches a click on a DragonTigerMarketActivity. Kinds 0 and 1 open its date picker, and kind
 * 0 also reports a click event through ClickTracker. Kind 2 reloads the rank list.
 */
package unnamed;

import android.view.View;

import app.track.ClickTracker;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;

public final class EmptyViewClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((DragonTigerMarketActivity) this.target).showDatePicker();
                new ClickTracker().reportClick("dragon_tiger_market", "jdgp_hs_lhb_date_click");
                return;
            case 1:
                ((DragonTigerMarketActivity) this.target).showDatePicker();
                return;
            case 2:
                DragonTigerMarketActivity dragonTigerMarketActivity = (DragonTigerMarketActivity) this.target;
                // Looked up on every click, so tiger_empty_view must exist in the activity's
                // layout; otherwise findViewById returns null and setVisibility throws
                // NullPointerException.
                EmptyNewView emptyNewView = dragonTigerMarketActivity.findViewById(R.id.tiger_empty_view);
                // The empty view is hidden before the list reloads.
                emptyNewView.setVisibility(View.GONE);
                ((DragonTigerMarketActivity) this.target).loadRankList();
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }


    public final int kind;
    public final Object target;

    public EmptyViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
