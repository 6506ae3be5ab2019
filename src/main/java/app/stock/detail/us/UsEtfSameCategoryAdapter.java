/*
 * Lists ETFs of the same category, each row with name, code, two-decimal price, a fixed US sign
 * icon and a change-ratio badge. bindView turns the item's up-level fraction into a signed
 * percentage. The badge shows that percentage with a change-coloured background only when the
 * state is "1". Any other state gives a gray badge with the state text, and a missing state gives
 * a gray badge with "- -". Tapping the row layout records a FUND-category attention stat. It then
 * sends a click report tagged with the mapped stock type when detail state is found for
 * sourceCode.
 */
package app.stock.detail.us;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.market.detail.listener.DetailTabFactory;
import stock.detail.state.DetailState;
import market.code.MarketCodeMapper;
import app.stock.market.StockCategory;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.us.bean.USStockETFSameCategoryBean;

import app.prefs.StockUtils2;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UsEtfSameCategoryAdapter extends AbstractRecyclerAdapter<USStockETFSameCategoryBean.DataBean> {
    
    /**
     * Cast to Activity when a row is tapped, so it must be an Activity for clicks to work.
     */
    public Context context;
    public String sourceCode;
    public String sourceTitle;

    public UsEtfSameCategoryAdapter(Context context, String sourceCode, String sourceTitle) {
        this.context = context;
        this.sourceCode = sourceCode;
        this.sourceTitle = sourceTitle;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof EtfItemHolder){
            EtfItemHolder holder = (EtfItemHolder) viewHolder;
            final USStockETFSameCategoryBean.DataBean item = getList().get(position);
            // upLevel stays 0 when the up-level string is empty, so the background call below
            // still runs, with a zero change.
            double upLevel = 0;
            if (!StockUtils2.isEmptyString(item.getUpLevel()))
                upLevel = ConvertUtils.parseDouble(item.getUpLevel());
            // The background is set for every row here and set again with the same value in the
            // state "1" branch below.
            StockUtils2.setChangeRatioBackground(context, holder.changeRateView, upLevel);
            // Local copy of the same object as the field; the click listener below reads this
            // local.
            Context context = UsEtfSameCategoryAdapter.this.context;
            TextView changeRateView = holder.changeRateView;
            String stockStatus = item.getState();
            StringBuilder changeRatioBuilder = new StringBuilder();
            // The fraction is scaled to a percent and rounded to two places: "0.01234" becomes
            // 1.234, then 1.23.
            double upLevel2 = ConvertUtils.roundToDouble(ConvertUtils.parseDouble(item.getUpLevel()) * 100.0, 2);
            // Only positive values get the "+" pattern. 1.23 formats as "+1.23%", 0 as "0.00%",
            // and -0.5 as "-0.50%" because DecimalFormat adds the minus sign itself.
            DecimalFormat df = new DecimalFormat(upLevel2 > 0 ? "+0.00" : "0.00");
            df.setRoundingMode(RoundingMode.HALF_UP);
            String changeRatio = changeRatioBuilder.append(df.format(upLevel2)).append("%").toString();
            String stateStr = item.getStateStr();
            if (stockStatus != null) {
                // State "1" shows the computed percentage; any other non-null state shows a gray
                // badge.
                if (stockStatus.equals("1")) {
                    changeRateView.setText(changeRatio);
                    StockUtils2.setChangeRatioBackground(context, changeRateView, upLevel);
                } else {
                    changeRateView.setBackgroundResource(com.jd.jr.stock.frame.R.drawable.self_select_stock_change_ratio_bg_gray);
                    // With a null state string the badge text keeps whatever a recycled holder
                    // last showed.
                    if (stateStr != null)
                        changeRateView.setText(stateStr);
                }
            } else {
                // A missing state gives the gray badge with placeholder text instead of a
                // percentage.
                changeRateView.setBackgroundResource(com.jd.jr.stock.frame.R.drawable.self_select_stock_change_ratio_bg_gray);
                changeRateView.setText("- -");
            }
            holder.nameView.setText(item.getName());
            holder.codeView.setText(item.getCode());
            holder.priceView.setText(ConvertUtils.formatDecimal(item.getCurrent(), 2));
            holder.signImage.setImageResource(R.mipmap.self_select_us_stock_sign_bg);
            // The listener sits on the inner row layout, not on itemView, so taps outside that
            // layout are not handled.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null){
                        // Recorded under the FUND category, unlike the BASE category used by the
                        // plain stock list.
                        StockStatTracker.getInstance().trackStockAttention(context, 0, StockCategory.FUND.getValue(),
                                item.getUniqueCode());
                        DetailState detailState = DetailTabFactory.findStockInfo((Activity) context, sourceCode);
                        if (detailState != null){
                            String codeMapping = MarketCodeMapper.resolveCode(detailState.market, detailState.type);
                            ClickTracker clickTracker = new ClickTracker();
                            clickTracker.setMatId("", sourceTitle);
                            clickTracker.setSkuId(item.getUniqueCode());
                            clickTracker.putExtra("stocktype", codeMapping);
                            clickTracker.reportClick("stock_detail", "jdgp_stockdetail_stocklist");
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row layout params from the
        // RecyclerView's type.
        View convertView = LayoutInflater.from(context).inflate(R.layout.us_stock_list_item, parent, false);
        EtfItemHolder holder = new EtfItemHolder(convertView);
        return holder;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    public class EtfItemHolder extends RecyclerView.ViewHolder{
        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView codeView;
        public TextView priceView;
        public TextView changeRateView;
        public ImageView signImage;

        public EtfItemHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_us_stock_list_item_name);
            codeView = itemView.findViewById(R.id.tv_us_stock_list_item_code);
            priceView = itemView.findViewById(R.id.tv_us_stock_list_item_price);
            changeRateView = itemView.findViewById(R.id.tv_us_stock_list_item_change_rate);
            signImage = itemView.findViewById(R.id.iv_us_stock_list_item_style);
            itemLayout = itemView.findViewById(R.id.rl_us_stock_list_item);
            // Stores the holder on the row's root view so code holding only the view can reach it.
            itemView.setTag(this);
        }
    }
}
