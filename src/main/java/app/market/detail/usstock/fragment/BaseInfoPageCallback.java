/*
 * Turns the base-info request's outcome into adapter updates for USStockBaseInfoPageFragment. A
 * failure runs the superclass fault handling and then shows the empty state. A success marks the
 * fragment loaded and refreshes the adapter with the response bean as a single row.
 */
package app.market.detail.usstock.fragment;

import android.content.Context;

import app.stock.us.request.USStockBaseInfoRequest;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailBaseInfoBean;

import java.util.ArrayList;

public class BaseInfoPageCallback extends USStockBaseInfoRequest {

    public final USStockBaseInfoPageFragment fragment;

    public BaseInfoPageCallback(USStockBaseInfoPageFragment fragment, Context context, boolean showProgress, String uniqueCode) {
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
        USStockDetailBaseInfoBean bean= (USStockDetailBaseInfoBean) object;
        fragment.dataLoaded = true;
        ArrayList<USStockDetailBaseInfoBean>list=new ArrayList<>();
        // Example: a bean with non-null data gives a one-item list, while a null bean or null data
        // gives an empty list. Both cases go through refresh.
        if(bean!=null&&bean.data!=null){
            list.add(bean);
        }
        fragment.adapter.refresh(list);
    }
}
