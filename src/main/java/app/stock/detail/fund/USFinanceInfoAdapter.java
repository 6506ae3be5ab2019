/*
 * Renders one USStockFinanceInfoBean's data as an update-date line followed by one FinanceInfoView
 * for each non-null item in getInfo(), appended to a LinearLayout from the inflated layout.
 * bindView reads only element 0 of getList() and empties the container before adding views, so
 * binding again replaces the rows rather than duplicating them.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.detail.usstock.view.FinanceInfoView;
import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoBean;
import com.jd.jr.stock.market.detail.us.bean.USStockFinanceInfoItemBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 美股个股详情-财报
 */

public class USFinanceInfoAdapter extends AbstractRecyclerAdapter<USStockFinanceInfoBean> {

    public Context context;

    public USFinanceInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FinanceInfoViewHolder) {
            FinanceInfoViewHolder viewHolder = (FinanceInfoViewHolder) holder;
            // Old FinanceInfoViews are dropped before new ones are added, so a recycled holder
            // does not collect stale items.
            viewHolder.contentContainer.removeAllViews();
            USStockFinanceInfoBean financeInfoBean = getList().get(0);
            if(financeInfoBean != null && financeInfoBean.data != null){
                USStockFinanceInfoBean.DataBean dataBean = financeInfoBean.data;
                // Epoch milliseconds; SimpleDateFormat.format accepts it because Format.format
                // takes an Object, and a boxed Long is formatted as that instant.
                long updateTime = dataBean.getUpdateTime();
                // A new formatter is made on each bind, using the default locale and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // A time of zero or below skips formatting, for example updateTime 0, leaving the
                // date text as the layout or an earlier bind set it.
                if (viewHolder.updateTimeView != null && updateTime > 0) {
                    viewHolder.updateTimeView.setText(simpleDateFormat.format(updateTime));
                }
                // Building the item views requires a context; without one, only the update date is
                // shown.
                if(context != null){
                    List<USStockFinanceInfoItemBean> dataListInfo = dataBean.getInfo();
                    if(dataListInfo != null){
                        for(USStockFinanceInfoItemBean itemBean : dataListInfo){
                            // Null entries are skipped rather than producing empty
                            // FinanceInfoViews.
                            if(itemBean != null){
                                FinanceInfoView financeInfoView = new FinanceInfoView(context);
                                financeInfoView.setData(itemBean);
                                viewHolder.contentContainer.addView(financeInfoView);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getEmptyInfo() {
        return context.getResources().getString(R.string.us_stock_detail_no_finance_info_data);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // It is inflated without a parent, so the XML root's layout params are not applied.
        View view = View.inflate(context, R.layout.fragment_us_stock_detail_finance_info, null);
        return new FinanceInfoViewHolder(view);
    }

    public class FinanceInfoViewHolder extends RecyclerView.ViewHolder {

        public TextView updateTimeView;
        public LinearLayout contentContainer;

        public FinanceInfoViewHolder(View itemView) {
            super(itemView);
            updateTimeView = itemView.findViewById(R.id.tv_us_stock_finance_info_update_time);
            contentContainer = itemView.findViewById(R.id.ll_us_stock_finance_info_content);
        }
    }
}
