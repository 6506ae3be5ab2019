/*
 * Renders a list of fund rows in a RecyclerView through the shared abstract adapter, which also
 * supplies the list, the empty view and the loading footer. getItemViewHolder inflates one row
 * layout into a FundHolder. bindView fills its four text views from the bean at that position and
 * stores the bean as the row's tag. The holder's click listener reads that tag back to report the
 * tap. The fund category given to the constructor, together with each bean's fund type, decides
 * whether a row shows unit net value with a rate, or revenue per million with an annual yield.
 */
package app.market.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.EmptyViewHolder;
import app.util2.ConvertUtils;

import ui.color.ChangeColorUtils;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.NewFundMarketBean;

/**
 * @Description： 基金
 */

public class FundMarketAdapter extends AbstractRecyclerAdapter<NewFundMarketBean> {

    private Context context;
    /**
     * Category code fixed at construction; the values "0" and "99" put every row into net-value
     * mode in bindView, whatever the bean's type.
     */
    private String fundCategory;
    /**
     * Page name sent as the second material id with every click report.
     */
    private String statPageName;

    public FundMarketAdapter(Context context, String sortColumn, String fundCategory, String statPageName) {
        this.context = context;
        this.fundCategory = fundCategory;
        this.statPageName = statPageName;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the row's layout params and
        // leaves adding the view to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.new_fund_smarket_list_item, parent, false);
        return new FundHolder(v);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        // Any holder other than a FundHolder is skipped.
        if (!(holder instanceof FundHolder)) {
            return;
        }
        FundHolder fundHolder = (FundHolder) holder;
        // A position past the current list returns without touching the row, so it keeps whatever
        // text it showed before.
        if (getList() != null && position < getList().size()) {
            NewFundMarketBean newFundMarketBean = getList().get(position);
            if (newFundMarketBean == null) {
                return;
            }

            // The index is written into the bean because the click listener only has the tag and
            // needs it to report the row position.
            newFundMarketBean.position = position;
            fundHolder.itemView.setTag(newFundMarketBean);
            fundHolder.leftTopText.setText(newFundMarketBean.fundSortName);
            if (!StockUtils2.isEmptyString(newFundMarketBean.fundCode)) {
                // Only the part after the first hyphen is shown, e.g. "SZ-000001" shows "000001";
                // with no hyphen indexOf gives -1, so the whole code is shown.
                fundHolder.leftBottomText.setText(newFundMarketBean.fundCode.substring(newFundMarketBean.fundCode.indexOf("-") + 1));
            }

            // Net-value mode applies when the adapter category is "0" or "99", or when the bean's
            // own type equals the equity fund value; every other row uses the yield columns.
            if ("0".equals(fundCategory) || "99".equals(fundCategory) || StockCategory.FUND_EQUITY.getValue().equals(newFundMarketBean.fundType)) {
                fundHolder.centerText.setText(ConvertUtils.formatDecimal(newFundMarketBean.unitNetValue, 4, "--"));
                double prof = ConvertUtils.parseDouble(newFundMarketBean.rate);
                // The rate gets two decimals with true as the third argument, and the same parsed
                // number picks the rise or fall color.
                fundHolder.rightText.setText(ConvertUtils.formatPercent(prof, 2,true));
                fundHolder.rightText.setTextColor(ChangeColorUtils.getChangeColor(context, prof));
            } else {
                fundHolder.centerText.setText(ConvertUtils.formatDecimal(newFundMarketBean.revenuePerMillion, 4, "--"));
                double prof = ConvertUtils.parseDouble(newFundMarketBean.annualYielded);
                // The annual yield gets four decimals and false as the third argument, unlike the
                // rate above.
                fundHolder.rightText.setText(ConvertUtils.formatPercent(prof, 4,false));
                fundHolder.rightText.setTextColor(ChangeColorUtils.getChangeColor(context, prof));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
        EmptyNewView view = new EmptyNewView(parent.getContext(), true);
        // Falls back to the no-data type when no empty type has been set on the adapter.
        if (emptyType == null) {
            view.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_NO_DATA);
        } else {
            view.setEmptyViewType(emptyType);
        }
        return new EmptyViewHolder(view);
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    /**
     * Looks up the four text views once per holder and installs one click listener that works only
     * from the view's tag, so it stays correct when the holder is rebound to another bean.
     */
    public class FundHolder extends RecyclerView.ViewHolder {

        private TextView leftTopText, leftBottomText, centerText, rightText;

        public FundHolder(View itemView) {
            super(itemView);
            leftTopText = itemView.findViewById(R.id.tv_left_top_value);
            leftBottomText = itemView.findViewById(R.id.tv_left_bottom_value);
            centerText = itemView.findViewById(R.id.tv_center_value);
            rightText = itemView.findViewById(R.id.tv_right_value);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that was never bound carries no tag and reports nothing.
                    if (v.getTag() != null) {
                        NewFundMarketBean fundMarketBean = (NewFundMarketBean) v.getTag();
                        if (fundMarketBean == null) {
                            return;
                        }
                        // Each tap sends two reports: a stock-code stat, then a click event that
                        // carries the code as the sku id, the row position as the ordinal and the
                        // page name.
                        StockStatTracker.trackStockCode(context, fundMarketBean.fundCode);
                        ClickTracker clickTracker = new ClickTracker();
                        clickTracker.setSkuId(fundMarketBean.fundCode);
                        clickTracker.setOrdId("", "", fundMarketBean.position + "");
                        clickTracker.setMatId("", statPageName);
                        clickTracker.reportClick("fund_market" , "jdgp_market_fund_fundmallswitchror");
                    }
                }
            });
        }
    }
}
