/*
 * Shows name and rate pairs in a list adapter, formatting each value string as a percentage.
 * createItemView builds a row and its TopItemHolder only when no recycled view is passed in, keeps
 * the holder in the view's tag and reuses it later.
 */
package app.stock.detail.us;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter2.BaseListAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;

public class UsFundTopAdapter extends BaseListAdapter<KeyValueLabelBean> {

    public Context context;

    public UsFundTopAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        TopItemHolder holder;
        // A recycled convertView already carries its holder in its tag, so lookups happen only for
        // new rows.
        if (convertView == null) {
            holder = new TopItemHolder();
            convertView = View.inflate(context, R.layout.stock_detail_fund_us_top_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_us_stock_detail_fund_top_name);
            holder.rateView = (TextView) convertView.findViewById(R.id.tv_us_stock_detail_fund_top_rate);
            convertView.setTag(holder);
        } else {
            holder = (TopItemHolder) convertView.getTag();
        }
        KeyValueLabelBean dataBean = items.get(position);
        holder.nameView.setText(dataBean.getName());
        // The value is taken as a fraction and scaled by 100 before formatting with two decimals:
        // "0.1234" becomes 12.34; the last argument passed is "0.00%".
        final double currentValue = ConvertUtils.parseDouble(dataBean.getValue());
        holder.rateView.setText(ConvertUtils.formatPercent(currentValue * 100.0, 2, false, "0.00%"));
        return convertView;
    }

    public class TopItemHolder {
        //名称
        public TextView nameView;
        public TextView rateView;
    }
}
