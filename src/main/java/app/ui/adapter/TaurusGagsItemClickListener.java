/*
 * Passes the bound TaurusGagsBean and the adapter's context to AppUtils.jumpByGagsBean on a tap.
 */
package app.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

import com.jd.jt2.app.bean.TaurusGagsBean;

public final class TaurusGagsItemClickListener implements View.OnClickListener {
    public final TaurusPageAdapter adapter;
    public final TaurusGagsBean gags;

    public TaurusGagsItemClickListener(TaurusPageAdapter taurusPageAdapter, TaurusGagsBean taurusGagsBean) {
        this.adapter = taurusPageAdapter;
        this.gags = taurusGagsBean;
    }

    @Override
    public final void onClick(View view) {
        // The bean is captured at construction, so a tap uses the item bound when this listener
        // was made.
        AppUtils.jumpByGagsBean(this.adapter.context, this.gags);
    }
}
