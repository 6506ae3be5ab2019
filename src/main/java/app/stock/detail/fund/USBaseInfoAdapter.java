/*
 * Shows base information as a stack of key-value rows. The single item holder inflates a layout
 * that contains a content LinearLayout. bindView rebuilds that layout from the data list of the
 * first USStockDetailBaseInfoBean in the list, with one KeyValueView per entry.
 */
package app.stock.detail.fund;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailBaseInfoBean;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.KeyValueView;

public class USBaseInfoAdapter extends AbstractRecyclerAdapter<USStockDetailBaseInfoBean> {

    public Context context;

    public USBaseInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public String getEmptyInfo() {
        // The empty-state text is read from a string resource, so context must be set by the time
        // the base adapter asks for it.
        return context.getResources().getString(R.string.etf_detail_base_info_null_data);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.fragment_us_stock_etf_base_info, null);
        return new InfoContentHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoContentHolder) {
            InfoContentHolder contentHolder = (InfoContentHolder) holder;
            // The rows are cleared first, so rebinding a recycled holder does not add a second
            // copy.
            contentHolder.contentLayout.removeAllViews();
            // Only the first bean is read, whatever the position; a null bean or null data leaves
            // the layout empty.
            USStockDetailBaseInfoBean baseInfoBean = getList().get(0);
            if (baseInfoBean != null && baseInfoBean.data != null) {
                for (int i = 0; i < baseInfoBean.data.size(); i++) {
                    KeyValueLabelBean labelBean = baseInfoBean.data.get(i);
                    KeyValueView keyValueView = new KeyValueView(context);
                    // Key and value share one font size and one color, and the colon is hidden, so
                    // each row reads as a label followed by its value.
                    keyValueView.setKeyStyle(R.dimen.font_size_level_14, R.color.shhxj_color_level_one,
                            false);
                    keyValueView.setValueStyle(R.dimen.font_size_level_14, R.color.shhxj_color_level_one, false);
                    keyValueView.setKeyValue(labelBean.getLable(), labelBean.getValue());
                    keyValueView.setColonVisible(false);
                    contentHolder.contentLayout.addView(keyValueView);
                    keyValueView.setOnMeasureDoneListener(new KeyValueView.OnMeasureDoneListener() {
                        @Override
                        public void onMeasureDone(int markView) {

                        }
                    });
                }
            }
        }
    }

    public class InfoContentHolder extends RecyclerView.ViewHolder {

        public LinearLayout contentLayout;

        public InfoContentHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_us_stock_etf_base_info_content);
        }
    }
}
