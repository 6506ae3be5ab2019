/*
 * Lists records, one row per LabelList, and picks fields from its labels by fixed position. Label
 * 0's second cell is the date, label 6 gives the sell value and description, and label 7 gives the
 * buy value and description. Labels 1 to 5 are handed to a fresh SelfStockDzjyInnerAdapter shown
 * as a two-column grid inside the row. The list has no header and shows an empty view when there
 * are no records.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.bean.LabelList;
import com.jd.jr.stock.market.bean.SelfStockDzjyBean;

import java.util.List;

public class SelfStockDzjyAdapter extends AbstractRecyclerAdapter<LabelList> {
    public Context context;
    public SelfStockDzjyBean dzjyBean;

    public SelfStockDzjyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelfStockDzjyHolder) {
            SelfStockDzjyHolder selfHolder = (SelfStockDzjyHolder) holder;
            LabelList labelList = getList().get(position);
            // A null record or an empty label list leaves the whole row, including its inner grid,
            // as it was.
            if (labelList != null && labelList.getDataList() != null && labelList.getDataList().size() > 0) {
                List<Label> dataList = labelList.getDataList();
                // Only cell 1 of label 0 is shown, so at least two cells are needed there.
                if (dataList.get(0).getData() != null && dataList.get(0).getData().size() > 1) {
                    setTextOrEmpty(selfHolder.dateView, dataList.get(0).getData().get(1).getValue());
                }
                // Labels 6 and 7 each need at least two cells: cell 0 goes to the value view and
                // cell 1 to the description view.
                if (dataList.size() > 6 && dataList.get(6).getData() != null && dataList.get(6).getData().size() > 1) {
                    List<Cell> cellList = dataList.get(6).getData();
                    setTextOrEmpty(selfHolder.sellView, cellList.get(0).getValue());
                    setTextOrEmpty(selfHolder.sellDescView, cellList.get(1).getValue());
                }
                if (dataList.size() > 7 && dataList.get(7).getData() != null && dataList.get(7).getData().size() > 1) {
                    List<Cell> cellList = dataList.get(7).getData();
                    setTextOrEmpty(selfHolder.buyView, cellList.get(0).getValue());
                    setTextOrEmpty(selfHolder.buyDescView, cellList.get(1).getValue());
                }
                // A new layout manager and inner adapter are attached on every bind, so a recycled
                // row never shows the previous record's grid.
                selfHolder.innerList.setLayoutManager(new GridLayoutManager(context, 2));
                SelfStockDzjyInnerAdapter adapter = new SelfStockDzjyInnerAdapter(context);
                selfHolder.innerList.setAdapter(adapter);
                if (labelList.getDataList() == null || labelList.getDataList().size() == 0) {
                    return;
                }
                //注意只有5行特殊文字
                List<Label> labelListData = labelList.getDataList();
                // With more than six labels, only indexes 1 to 5 are passed, so 8 labels yield
                // labels 1 through 5. With six or fewer, the whole list, including label 0, goes
                // to the grid.
                if (labelListData.size() > 6) {
                    labelListData = labelListData.subList(1, 6);
                }
                adapter.refresh(labelListData);

            }
        }
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_self_stock_dzjy, parent, false);
        return new SelfStockDzjyHolder(view);
    }

    /**
     * Shows "" in place of null, so a missing cell value clears the view.
     */
    public final void setTextOrEmpty(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /**
     * Views for one record: date, sell value and description, buy value and description, and the
     * nested grid.
     */
    public class SelfStockDzjyHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView sellView;
        public TextView sellDescView;
        public TextView buyView;
        public TextView buyDescView;
        public CustomRecyclerView innerList;

        public SelfStockDzjyHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvDate);
            sellView = itemView.findViewById(R.id.tvSell);
            sellDescView = itemView.findViewById(R.id.tvSellDesc);
            buyView = itemView.findViewById(R.id.tvBuy);
            buyDescView = itemView.findViewById(R.id.tvBuyDesc);
            innerList = itemView.findViewById(R.id.rlvDzjy);
        }


    }

}
