/*
 * Handles a click on the fund market's empty view by requesting the fund category configuration
 * again, which rebuilds the tabs on success.
 */
package app.fund.rank.ui;

import android.view.View;

/**
 * 空视图点击：重新加载基金分类
 */
public class FundEmptyViewListener implements View.OnClickListener {

    public final FundMarketFragment fragment;

    public FundEmptyViewListener(FundMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCategories();
    }
}
