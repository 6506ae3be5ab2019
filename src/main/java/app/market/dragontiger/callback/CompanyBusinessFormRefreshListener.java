/*
 * Retry action for CompanyBusinessFormActivity's empty view. It sets the tiger_recy list back to
 * page 1 and then calls loadBusinessForm.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.CompanyBusinessFormActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 描述:空页面的重试按钮
 */
public final class CompanyBusinessFormRefreshListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final CompanyBusinessFormActivity activity;

    public CompanyBusinessFormRefreshListener(CompanyBusinessFormActivity companyBusinessFormActivity) {
        this.activity = companyBusinessFormActivity;
    }

    @Override
    public final void onReload() {
        CustomRecyclerView tigerRecy = (CustomRecyclerView) activity.findViewById(R.id.tiger_recy);
        // The reset comes first so that loadBusinessForm runs with the list on page 1; the view is
        // looked up again with findViewById on every reload.
        tigerRecy.setPageNum(1);
        activity.loadBusinessForm();
    }
}
