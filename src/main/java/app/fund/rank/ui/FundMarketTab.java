/*
 * Collapsible template tab for the fund market: sets its channel id on create and supplies a
 * FundMarketFragment as its floor content.
 */
package app.fund.rank.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.market.collapse.TemplateCollapseFragment;

/**
 * 基金Tab页
 */
public class FundMarketTab extends TemplateCollapseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = "fund_market";
    }

    @Override
    public Fragment createFloorFragment() {
        return new FundMarketFragment();
    }
}
