/*
 * List adapter that renders each Label in the public labels list as one row, writing the first
 * Cell's value as the name and the second as the value of a StockItem2. Rows are recycled through
 * a view holder kept in the view tag, and any exception while binding is swallowed, printed only
 * when AppConfig.debug is set.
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
import com.jd.jr.stock.market.view.StockItem2;

import java.util.ArrayList;
import java.util.List;

public class FundBonusAdapter extends BaseAdapter {
    /**
     * Callers fill or replace this list directly; getCount treats null as zero rows.
     */
    public List<Label> labels = new ArrayList();
    public Context context;

    public FundBonusAdapter(Context context, boolean smallDevice) {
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
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundBonusViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.fund_bonus_item_fragment_layout, null);
            holder = new FundBonusViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FundBonusViewHolder) convertView.getTag();
        }
        try {
            Label label = this.labels.get(position);
            if (label != null) {
                List<Cell> cellList = label.getData();
                if (cellList != null) {
                    // Missing cells fall back to empty text: a label with one cell shows its name
                    // and a blank value, and with no cells both are blank.
                    holder.stockItem.setName(cellList.size() > 0 ? cellList.get(0).getValue() : "");
                    holder.stockItem.setValue(cellList.size() > 1 ? cellList.get(1).getValue() : "");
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
     * Looks up the StockItem2 once per inflated row so recycled rows skip findViewById.
     */
    public class FundBonusViewHolder {
        public StockItem2 stockItem;

        public FundBonusViewHolder(View view) {
            this.stockItem = view.findViewById(R.id.si_fund_bonus_label);
        }
    }
}
