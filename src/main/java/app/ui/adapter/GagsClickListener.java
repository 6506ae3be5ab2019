/*
 * Opens the screen for a tapped gag entry, leaving the choice of screen to AppUtils.jumpByGagsBean
 * with the adapter's context.
 */
package app.ui.adapter;

import android.view.View;

import app.util2.AppUtils;

import com.jd.jt2.app.bean.TaurusGagsBean;

public final class GagsClickListener implements View.OnClickListener {

    public final GagAdapter adapter;
    public final TaurusGagsBean gags;

    public GagsClickListener(GagAdapter adapter, TaurusGagsBean gags) {
        this.adapter = adapter;
        this.gags = gags;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.jumpByGagsBean(adapter.context, gags);
    }
}
