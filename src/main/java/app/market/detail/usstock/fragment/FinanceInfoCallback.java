/*
 * Turns the finance-info request's outcome into adapter updates for USStockFinanceInfoFragment. A
 * failure runs the superclass handling and shows the empty state. A success marks the fragment
 * loaded and passes the bean as a single row.
 */
package app.market.detail.usstock.fragment;

import android.content.Context;

import app.stock.us.request.USStockFinanceInfoRequest;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoBean;

import java.util.ArrayList;

public class FinanceInfoCallback extends USStockFinanceInfoRequest {

    public final USStockFinanceInfoFragment fragment;

    public FinanceInfoCallback(USStockFinanceInfoFragment fragment,Context context, String uniqueCode) {
        super(context, uniqueCode);
        this.fragment=fragment;
    }

    @Override
    public void onExecFault(String errorMsg) {
        super.onExecFault(errorMsg);
        fragment.adapter.notifyEmpty();
    }

    @Override
    public void onExecSuccess(Object object) {
        USStockFinanceInfoBean bean= (USStockFinanceInfoBean) object;
        fragment.dataLoaded = true;
        ArrayList<USStockFinanceInfoBean>list=new ArrayList<>();
        // Only a bean with non-null data becomes a row. Otherwise the adapter is refreshed with an
        // empty list after dataLoaded is already set.
        if(bean!=null&&bean.data!=null){
            list.add(bean);
        }
        fragment.adapter.refresh(list);
    }
}
