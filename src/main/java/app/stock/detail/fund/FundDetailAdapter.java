/*
 * Binds one DetailZj record into a single inflated fund card: the first two labels of its
 * getJyxw() list fill the longhubang and block-trade rows, and its getRzrq() list feeds a nested
 * MarginItemAdapter. getItemViewHolder inflates the card, and FundViewHolder looks up each view
 * once, so bindView only sets text, listeners and visibility. bindView reads element 0 of
 * getList() whatever position it is given. It stores that record and the holder in the public
 * detail and holder fields, which stay reachable through the adapter instance handed to each click
 * listener. A row is filled only when its label carries at least three data entries.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BaseListAdapter;

import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.detail.bean.DetailZj;

import java.util.List;

public class FundDetailAdapter extends AbstractRecyclerAdapter<DetailZj>{
    /**
     * Record from the most recent bindView; it is null before the first bind or when the list's
     * first entry is null.
     */
    public DetailZj detail;
    public Context context;
    /**
     * Holder from the most recent bindView, kept after the call returns together with detail.
     */
    public FundViewHolder holder;
    public String stockCode;
    public String stockName;

    public FundDetailAdapter(Context context, String stockCode, String stockName) {
        this.context = context;
        this.stockCode = stockCode;
        this.stockName = stockName;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FundViewHolder) {
            this.holder = (FundViewHolder) holder;
            // Always index 0: the card shows one record no matter which position is bound, so
            // getList() must hold at least one entry here.
            detail = getList().get(0);
            if (detail != null && detail.getJyxw() != null) {
                List<Label> labels = detail.getJyxw().getDataList();
                if (labels != null) {
                    if (labels.size() > 0) {
                        Label label = labels.get(0);
                        // The size > 2 check guards the three reads below, which use index 0 for
                        // the title, 2 for the value and 1 for the tip; for example, data [A, B,
                        // C] shows title A, value C and tip B.
                        if (label != null && label.getData() != null && label.getData().size() > 2) {
                            this.holder.longhubangTitle.setText(label.getData().get(0).getValue());
                            this.holder.longhubangValue.setText(label.getData().get(2).getValue());
                            this.holder.longhubangTip.setText(label.getData().get(1).getValue());
                            // Each listener gets this adapter and the exact label whose values the
                            // row shows.
                            this.holder.longhubangLayout.setOnClickListener(new DragonTigerClickListener(this, label));
                        }
                    }
                    // A second label fills the block-trade row with the same index mapping; with
                    // only one label, this row keeps whatever text it already had.
                    if (labels.size() > 1) {
                        Label label = labels.get(1);
                        if (label != null && label.getData() != null && label.getData().size() > 2) {
                            this.holder.blockTradeTitle.setText(label.getData().get(0).getValue());
                            this.holder.blockTradeValue.setText(label.getData().get(2).getValue());
                            this.holder.blockTradeTip.setText(label.getData().get(1).getValue());
                            this.holder.blockTradeLayout.setOnClickListener(new BlockTradeClickListener(this, label));
                        }
                    }
                }
            }
            if (this.holder != null) {
                // The more link is wired on every bind, even when there is no margin data.
                this.holder.moreView.setOnClickListener(new MarginFinancingClickListener(this));
                // The margin group is shown whenever getRzrq() is non-null, but the nested list is
                // rebuilt only when its data list is also non-null; otherwise the list keeps its
                // earlier adapter.
                if (detail != null && detail.getRzrq() != null) {
                    this.holder.marginGroup.setVisibility(View.VISIBLE);
                    if (detail.getRzrq().getDataList() != null) {
                        // A new MarginItemAdapter is created on each bind and attached to the list
                        // before its items are set.
                        BaseListAdapter<Label> adapter = new MarginItemAdapter(context);
                        this.holder.marginList.setAdapter(adapter);
                        adapter.setItems(detail.getRzrq().getDataList());
                    }
                } else {
                    this.holder.marginGroup.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getEmptyInfo() {
        return "该股票暂无资金流向";
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // It is inflated with no parent, so the XML root's layout params are not applied;
        // FundViewHolder sets full width and wrap-content height itself.
        View view = View.inflate(context, R.layout.fragment_stock_detail_fund, null);
        return new FundViewHolder(view);
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    public class FundViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout longhubangLayout;
        public TextView longhubangTitle;
        public TextView longhubangTip;
        public TextView longhubangValue;
        public ConstraintLayout blockTradeLayout;
        public TextView blockTradeTitle;
        public TextView blockTradeTip;
        public TextView blockTradeValue;
        public TextView moreView;
        public SimpleListView marginList;
        public Group marginGroup;

        public FundViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            longhubangLayout = itemView.findViewById(R.id.v_longhubang);
            longhubangTitle = itemView.findViewById(R.id.tv_longhubang_title);
            // Puts the right-arrow drawable after the longhubang title text; the block-trade title
            // gets the same drawable below.
            longhubangTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shhxj_ic_common_arrow_right, 0);
            longhubangValue = itemView.findViewById(R.id.tv_longhubang_value);
            longhubangTip = itemView.findViewById(R.id.tv_longhubang_tip);
            blockTradeLayout = itemView.findViewById(R.id.v_dazongjiaoyi);
            blockTradeTitle = itemView.findViewById(R.id.tv_dazongjiaoyi_title);
            blockTradeTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shhxj_ic_common_arrow_right, 0);
            moreView = itemView.findViewById(R.id.tv_more);
            blockTradeValue = itemView.findViewById(R.id.tv_dazongjiaoyi_value);
            blockTradeTip = itemView.findViewById(R.id.tv_dazongjiaoyi_tip);
            marginList = itemView.findViewById(R.id.rv_rongzirongquan_list);
            // A ConstraintLayout Group, so a single setVisibility call in bindView shows or hides
            // every view in the margin section.
            marginGroup = itemView.findViewById(R.id.rong_group);
        }
    }
}
