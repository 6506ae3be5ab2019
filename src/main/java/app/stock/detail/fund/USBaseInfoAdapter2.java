/*
 * Renders one USStockDetailBaseInfoBean as a stack of KeyValueView rows, one for each
 * KeyValueLabelBean in its data list, inside a LinearLayout from the inflated layout. bindView
 * reads only element 0 of getList() and empties the container first, so each rebind rebuilds the
 * rows from scratch. Every row gets the same size and color for key and value, a fallback text for
 * missing values, and no colon.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.KeyValueView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailBaseInfoBean;

/**
 * 美股-基本信息
 */

public class USBaseInfoAdapter2 extends AbstractRecyclerAdapter<USStockDetailBaseInfoBean> {

    public Context context;

    public USBaseInfoAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseInfoViewHolder) {
            BaseInfoViewHolder viewHolder = (BaseInfoViewHolder) holder;
            // Clearing first stops rows from piling up when the same holder is bound again.
            viewHolder.baseInfoContainer.removeAllViews();
            // Index 0 is used regardless of position, so getList() must hold at least one entry.
            USStockDetailBaseInfoBean baseInfoBean = getList().get(0);
            if(baseInfoBean != null && baseInfoBean.data != null){
                for(int i = 0; i < baseInfoBean.data.size(); i++){
                    KeyValueLabelBean itemData = baseInfoBean.data.get(i);
                    KeyValueView baseInfoItem = new KeyValueView(context);
                    // Both fields are resource ids rather than pixel or color values, and they are
                    // handed to the key style and value style alike.
                    int valueSize = R.dimen.font_size_level_14;
                    int valueColor = R.color.shhxj_color_level_one;
                    baseInfoItem.setKeyStyle(valueSize, valueColor, false);
                    baseInfoItem.setValueStyle(valueSize, valueColor, false);
                    // defaultIfEmpty supplies "- -" as the value text in place of an empty value,
                    // so each row still shows something on the right.
                    baseInfoItem.setKeyValue(itemData.getLable(), StockUtils2.defaultIfEmpty(itemData.getValue(), "- -"));
                    baseInfoItem.setColonVisible(false);
                    viewHolder.baseInfoContainer.addView(baseInfoItem);
                    baseInfoItem.setOnMeasureDoneListener(new KeyValueView.OnMeasureDoneListener() {
                        @Override
                        public void onMeasureDone(int width) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public String getEmptyInfo() {
        return context.getResources().getString(R.string.stock_detail_base_info_null_data);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // It is inflated without a parent, so the XML root's layout params are not applied to the
        // item view.
        View view = View.inflate(context, R.layout.fragment_stock_detail_us_base_info, null);
        return new BaseInfoViewHolder(view);
    }

    public class BaseInfoViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout baseInfoContainer;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);
            baseInfoContainer = itemView.findViewById(R.id.ll_stock_detail_us_base_info);
        }
    }
}
