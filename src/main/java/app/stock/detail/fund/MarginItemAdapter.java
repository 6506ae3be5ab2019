/*
 * Adapts a list of Label objects into fixed-height rows for the margin section filled by
 * FundDetailAdapter. Row views are recycled through a ViewHolder kept in each view's tag, and each
 * row shows the first four data values of its label.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.adapter2.BaseListAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Label;

public class MarginItemAdapter extends BaseListAdapter<Label> {
    public Context context;

    public MarginItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createItemView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and tagged with a new holder only when no view is passed in for reuse;
        // otherwise the holder stored in the tag is reused, which skips the findViewById lookups.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.stock_detail_fund_rong_item, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        Label label = items.get(position);
        // At least four entries are needed; with fewer, a reused row keeps the texts of the label
        // it showed before. Entry 2 goes to valueTwoExtra, which sits next to valueTwo.
        if (label != null && label.getData() != null && label.getData().size() > 3) {
            holder.valueOne.setText(label.getData().get(0).getValue());
            holder.valueTwo.setText(label.getData().get(1).getValue());
            holder.valueTwoExtra.setText(label.getData().get(2).getValue());
            holder.valueThree.setText(label.getData().get(3).getValue());
        }
        return contentView;
    }

    public class ViewHolder {
        public TextView valueOne;
        public TextView valueTwo;
        public TextView valueTwoExtra;
        public TextView valueThree;

        public ViewHolder(View itemView) {
            // Each row is forced to full width and 40 dp height, because it is inflated without a
            // parent.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dpToPxIfPositive(context, 40)));
            TextView titleOne = itemView.findViewById(R.id.tv_title1);
            TextView titleTwo = itemView.findViewById(R.id.tv_title2);
            TextView titleThree = itemView.findViewById(R.id.tv_title3);
            valueOne = itemView.findViewById(R.id.tv_value1);
            valueTwo = itemView.findViewById(R.id.tv_value2);
            valueTwoExtra = itemView.findViewById(R.id.tv_value22);
            valueThree = itemView.findViewById(R.id.tv_value3);
        }
    }
}
