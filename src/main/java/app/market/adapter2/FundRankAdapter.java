/*
 * Shows a ranked list of funds with rank badge, name, code, type, value and growth, on top of
 * AbstractRecyclerAdapter. Items are bound from mList into FundRankItemHolder. A custom footer
 * with footerText is shown only while footerEnabled is true. The empty view uses the base class's
 * emptyType, or TAG_NO_DATA when none is set. showValue, fixed in the constructor, decides on
 * every bind whether the value column is visible.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.quote.QuoteUtils;
import ui.color.ChangeColorUtils;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.EmptyViewHolder;
import app.util2.AppUtils;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.FundRankItemInfo;

public class FundRankAdapter extends AbstractRecyclerAdapter<FundRankItemInfo> {
    public Context context;
    /**
     * Applied in bindView each time, so a recycled row always matches it.
     */
    public boolean showValue;
    /**
     * Returned by hasCustomFooter; the base adapter asks for the footer holder only while this is
     * true.
     */
    public boolean footerEnabled;
    /**
     * Put into the footer each time the footer is bound, so a change shows after the footer is
     * rebound.
     */
    public String footerText;

    public class FundRankFooterHolder extends RecyclerView.ViewHolder {
        public TextView declarationView;

        public FundRankFooterHolder(View itemView) {
            super(itemView);
            declarationView = (TextView) itemView.findViewById(R.id.tv_fund_declaration);
        }
    }

    public class FundRankItemHolder extends RecyclerView.ViewHolder {
        public TextView rankView;
        public TextView nameView;
        public TextView codeView;
        public TextView typeView;
        public TextView priceView;
        public TextView growthView;

        public FundRankItemHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_rank_num);
            nameView = itemView.findViewById(R.id.tv_fund_name);
            codeView = itemView.findViewById(R.id.tv_fund_code);
            typeView = itemView.findViewById(R.id.tv_fund_type);
            priceView = itemView.findViewById(R.id.tv_fund_new_price);
            growthView = itemView.findViewById(R.id.tv_recent_growth);
        }
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public boolean hasCustomFooter() {
        return footerEnabled;
    }

    @Override
    public RecyclerView.ViewHolder getCustomFooterViewHolder(ViewGroup parent) {
        // Inflating with the parent but not attaching keeps the layout's params; RecyclerView
        // attaches the view itself.
        View footerView = LayoutInflater.from(context).inflate(R.layout.fund_rank_footer, parent, false);
        return new FundRankFooterHolder(footerView);
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        EmptyNewView emptyView = new EmptyNewView(parent.getContext(), false);
        // emptyType comes from the base adapter; when nothing set it, the plain no-data look is
        // used.
        if (this.emptyType == null) {
            emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_NO_DATA);
        } else {
            emptyView.setEmptyViewType(this.emptyType);
        }
        return new EmptyViewHolder(emptyView);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fund_rank_item, parent, false);
        return new FundRankItemHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FundRankItemHolder) {

            FundRankItemHolder itemHolder = (FundRankItemHolder) holder;

            // Visibility is set in both branches because holders are reused between positions.
            if (showValue) {
                itemHolder.priceView.setVisibility(View.VISIBLE);
            } else {
                itemHolder.priceView.setVisibility(View.GONE);
            }

            FundRankItemInfo item = this.mList.get(position);

            int rank = item.rank;
            String rankStr;
            // Ranks up to 9 get a leading zero, so rank 7 shows "07" and rank 12 shows "12".
            if (rank <= 9) {
                rankStr = StringHelper.concatStringInt("0", rank);
            } else {
                rankStr = rank + "";
            }
            if (!StockUtils2.isEmptyString(rankStr)) {
                itemHolder.rankView.setText(rankStr);
            }
            // The top three ranks get their own badge image and the light text color; every other
            // rank gets a white background and the third-level text color. Each branch sets both,
            // so a reused row never keeps an old badge.
            if (rank == 1) {
                itemHolder.rankView.setBackgroundResource(R.mipmap.icon_fund_rank1);
                itemHolder.rankView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_bg_level_two));
            } else if (rank == 2) {
                itemHolder.rankView.setBackgroundResource(R.mipmap.icon_fund_rank2);
                itemHolder.rankView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_bg_level_two));
            } else if (rank == 3) {
                itemHolder.rankView.setBackgroundResource(R.mipmap.icon_fund_rank3);
                itemHolder.rankView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_bg_level_two));
            } else {
                itemHolder.rankView.setBackgroundResource(R.color.white_100);
                itemHolder.rankView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
            }

            // Empty fields get a blank or "--" placeholder instead of being skipped, so a reused
            // row does not show text from an earlier item.
            if (!StockUtils2.isEmptyString(item.fundSortName)) {
                itemHolder.nameView.setText(item.fundSortName);
            } else {
                itemHolder.nameView.setText("  ");
            }

            if (!StockUtils2.isEmptyString(item.fundType)) {
                itemHolder.typeView.setText(item.fundType);
            } else {
                itemHolder.typeView.setText("--");
            }

            if (!StockUtils2.isEmptyString(item.fundCode)) {
                // The fund's numeric type is turned into a string and passed with the fund code to
                // QuoteUtils.normalizeStockCode, which builds the code shown.
                String codeStr = QuoteUtils.normalizeStockCode(StringHelper.appendIntAndString(new StringBuilder(), item.type, ""), "", item.fundCode);
                itemHolder.codeView.setText(codeStr);
            } else {
                itemHolder.codeView.setText("  ");
            }

            // The value text is set even when the column is hidden, so it is right once showValue
            // makes it visible.
            if (!StockUtils2.isEmptyString(item.value)) {
                itemHolder.priceView.setText(item.value);
            } else {
                itemHolder.priceView.setText("  ");
            }

            if (!StockUtils2.isEmptyString(item.value)) {
                itemHolder.priceView.setText(item.value);
            } else {
                itemHolder.priceView.setText("  ");
            }

            if (!StockUtils2.isEmptyString(item.rateed)) {
                itemHolder.growthView.setText(item.rateed);
            } else {
                itemHolder.growthView.setText("  ");
            }

            // The growth color is worked out from the same rateed string shown, and it is set even
            // when the text is a blank placeholder.
            final int color = ChangeColorUtils.getChangeColorFromString(context, item.rateed);
            itemHolder.growthView.setTextColor(color);

        } else if (holder instanceof FundRankFooterHolder) {

            FundRankFooterHolder footerHolder = (FundRankFooterHolder) holder;

            // The footer only shows footerText; the declaration view has no other content.
            footerHolder.declarationView.setText(this.footerText);
        }
    }

    public FundRankAdapter(Context context, boolean showValue) {
        this.context = context;
        this.showValue = showValue;
    }
}
