/*
 * Binds one row per entry of a bonus-share list. Each row pairs a list of text columns from the
 * adapter's own list with a BaseInfoBean from the separate beans list at the same position, and
 * shows that bean in a StockBaseInfoView. getItemViewHolder inflates the row and BonusViewHolder
 * finds its three views once, so bindView only sets values.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.AbstractRecyclerAdapter;
import com.selroza.stock.utils.StockUtils;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.widget.text.AutoScaleTextView;

/**
 * 送转股列表adapter
 */
public final class BonusShareAdapter extends AbstractRecyclerAdapter<List<? extends String>> {
    public final Context context;
    /**
     * Parallel to the adapter's list: the bean at index n belongs to the same row as text list n.
     * It may be null, and then only the text columns are bound.
     */
    public List<? extends BaseInfoBean> beans;

    public BonusShareAdapter(@NotNull Context mContext, @Nullable List<? extends BaseInfoBean> beans) {
        super();
        this.context = mContext;
        this.beans = beans;
    }

    /**
     * Text columns are read by index: entry 1 is the plan and entry 2 the time, and entry 0 is not
     * shown here. A blank value shows "--". A list too short to reach an index leaves that view
     * with the text a recycled holder last had.
     */
    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BonusShareAdapter.BonusViewHolder)) {
            return;
        }
        List<String> textList = (List) this.getList().get(position);
        if (textList != null) {
            if (textList.size() > 1) {
                ((BonusViewHolder) holder).bonusPlanView.setText(
                        (CharSequence) (!StockUtils.isEmptyString(textList.get(1)) ? textList.get(1) : "--"));
            }
            if (textList.size() > 2) {
                ((BonusViewHolder) holder).bonusTimeView.setText(
                        (CharSequence) (!StockUtils.isEmptyString(textList.get(2)) ? textList.get(2) : "--"));
            }
        }
        // A non-null beans must have an entry for every bound position, or get(position) throws
        // IndexOutOfBoundsException. A null entry skips the info view.
        List<? extends BaseInfoBean> baseInfoBeans = this.beans;
        if (baseInfoBeans != null) {
            BaseInfoBean baseInfoBean = (BaseInfoBean) baseInfoBeans.get(position);
            if (baseInfoBean != null) {
                ((BonusViewHolder) holder).stockInfoView.setData(baseInfoBean);
            }
        }
    }

    @Override
    @Nullable
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int position) {
        View view =
                LayoutInflater.from(this.context)
                        .inflate(R.layout.shhxj_market_bonus_share_market_list_item,
                                parent, false);
        return new BonusViewHolder(view);
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    /**
     * ViewHolder类
     */
    public static final class BonusViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final StockBaseInfoView stockInfoView;
        @NotNull
        public final AutoScaleTextView bonusPlanView;
        @NotNull
        public final TextView bonusTimeView;

        /**
         * The casts throw ClassCastException if the layout's ids hold views of other types.
         */
        public BonusViewHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.stock_info_view);
            this.stockInfoView = (StockBaseInfoView) view;
            view = itemView.findViewById(R.id.tv_bonus_plan);
            this.bonusPlanView = (AutoScaleTextView) view;
            view = itemView.findViewById(R.id.tv_bonus_time);
            this.bonusTimeView = (TextView) view;
        }
    }
}
