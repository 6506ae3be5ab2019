/*
 * List adapter that renders each Label in the public labels list as a StockItem4 row: the first
 * Cell's value becomes the name, and the second and third fill two value columns. Recycled rows
 * reuse a holder kept in the view tag, and any exception while binding a row is swallowed and
 * printed only under AppConfig.debug.
 */
package fund.ui.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.stock.market.AppConfig;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.view.StockItem4;

import java.util.ArrayList;
import java.util.List;

public class FundSplitAdapter extends BaseAdapter {
    public List<Label> labels = new ArrayList();
    public Context context;

    public FundSplitAdapter(Context context, boolean smallDevice) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.labels == null ? 0 : this.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundSplitViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.fund_split_item_fragment_layout, null);
            holder = new FundSplitViewHolder(convertView);
            holder.stockItem = (StockItem4) convertView.findViewById(R.id.si_fund_split_label);
            convertView.setTag(holder);
        } else {
            holder = (FundSplitViewHolder) convertView.getTag();
        }
        try {
            Label label = this.labels.get(position);
            if (label != null) {
                List<Cell> cellList = label.getData();
                if (cellList != null) {
                    holder.stockItem.setName(cellList.size() > 0 ? cellList.get(0).getValue() : "");
                    // The value columns are written through StockItem4's public text fields rather
                    // than through a setter like setName.
                    StockItem4 stockItem4 = holder.stockItem;
                    // Indices 1 and 2 map to the two columns; a label with only two cells shows a
                    // value and an empty second column.
                    String value = cellList.size() > 1 ? cellList.get(1).getValue() : "";
                    String valueR = cellList.size() > 2 ? cellList.get(2).getValue() : "";
                    // Fill and show both value columns
                    stockItem4.valueText.setText(value);
                    stockItem4.secondValueText.setText(valueR);
                    // Visibility is set on every bind, so both columns show even when their text
                    // is empty.
                    stockItem4.valueText.setVisibility(View.VISIBLE);
                    stockItem4.secondValueText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            if (AppConfig.debug) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Holds the StockItem4 found when a row is inflated, reused for every later bind of that row.
     */
    public class FundSplitViewHolder {
        public StockItem4 stockItem;

        public FundSplitViewHolder(View view) {
            this.stockItem = view.findViewById(R.id.si_fund_split_label);
        }
    }
}
