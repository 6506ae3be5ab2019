/*
 * Feeds the same-category request result to USStockETFSameCategoryFragment's adapter. The
 * response's data list goes straight to refresh, and a missing bean or list becomes an empty list.
 * A failure runs the superclass handler and then shows the empty state.
 */
package app.market.detail.usstock.fragment;

import android.content.Context;

import app.stock.us.request.USStockETFSameCategoryRequest;
import com.jd.jr.stock.market.detail.us.bean.USStockETFSameCategoryBean;

import java.util.ArrayList;

public class ETFSameCategoryCallback extends USStockETFSameCategoryRequest {

    public final USStockETFSameCategoryFragment fragment;

    public ETFSameCategoryCallback(USStockETFSameCategoryFragment fragment, Context context, boolean showProgress, String uniqueCode) {
        super(context, showProgress, uniqueCode);
        this.fragment=fragment;
    }

    @Override
    public void onExecFault(String errorMsg) {
        super.onExecFault(errorMsg);
        fragment.adapter.notifyEmpty();
    }

    @Override
    public void onExecSuccess(Object object) {
        USStockETFSameCategoryBean bean= (USStockETFSameCategoryBean) object;
        // Set on every success, including a result that refreshes the adapter with nothing.
        fragment.dataLoaded = true;
        if(bean!=null&&bean.data!=null){
            fragment.adapter.refresh(bean.data);
        }else{
            fragment.adapter.refresh(new ArrayList<>());
        }
    }
}
