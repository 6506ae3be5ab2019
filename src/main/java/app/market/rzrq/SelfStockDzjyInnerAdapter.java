/*
 * Fills the two-column grid inside each record row of SelfStockDzjyAdapter. Each Label becomes one
 * cell that shows its first data cell as a name and its second as a value. The outer adapter
 * creates a new instance per bind and supplies its labels through refresh.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;

import java.util.List;

public class SelfStockDzjyInnerAdapter extends AbstractRecyclerAdapter<Label> {
    public Context context;

    public SelfStockDzjyInnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder comes from getItemViewHolder, since this adapter declares
        // no header.
        SelfStockDzjyInnerHolder innerHolder = (SelfStockDzjyInnerHolder) holder;
        Label label = getList().get(position);
        List<Cell> cellList = label.getData();
        // A label with fewer than two cells leaves both texts unchanged. A null cell skips only
        // its own view, and a null value is shown as "".
        if (cellList != null && cellList.size() > 1) {
            Cell nameCell = cellList.get(0);
            Cell valCell = cellList.get(1);
            if (nameCell != null) {
                innerHolder.nameView.setText(nameCell.getValue() == null ? "" : nameCell.getValue());
            }
            if (valCell != null) {
                innerHolder.valueView.setText(valCell.getValue() == null ? "" : valCell.getValue());
            }
        }

    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_self_stock_dzjy_inner, parent, false);
        return new SelfStockDzjyInnerHolder(view);
    }

    public class SelfStockDzjyInnerHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;

        public SelfStockDzjyInnerHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            valueView = itemView.findViewById(R.id.tvValue);
        }

    }
}
