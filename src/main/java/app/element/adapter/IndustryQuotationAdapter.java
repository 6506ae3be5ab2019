/*
 * Binds rows of an industry or concept-block ranking. Each row is a List<String>, and infoList
 * holds a parallel BaseInfoBean for each position. Only the sourceKey
 * "getTopNConceptBlockWithSort" fills a row: the block name comes from the bean, the rate from
 * index 1, a leading company from index 2, and that company's figures from indexes 3 and 4. A
 * click serialises infoList to JSON for StockStatTracker and, when groupBean has an anchor,
 * reports the stock code through ClickTracker. infoList and groupBean are public fields that the
 * caller sets after construction.
 */
package app.element.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.font.FontManager;
import app.net.StringHelper;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.BasicViewHolder;

import com.google.gson.Gson;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

import java.util.List;

public class IndustryQuotationAdapter extends AbstractRecyclerAdapter<List<String>> {

    public Context context;

    /**
     * bindView calls equals on this value, so it must be non-null before the first bind.
     */
    public String sourceKey;
    public ElementGroupBean groupBean;
    public List<BaseInfoBean> infoList;

    public IndustryQuotationAdapter(Context context, String sourceKey) {
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof IndustryQuotationViewHolder)) {
            return;
        }

        final IndustryQuotationViewHolder industryQuotationViewHolder = (IndustryQuotationViewHolder) holder;

        final List<String> list = getList().get(position);
        // A null row shows dashes in its four texts and skips the click wiring.
        if (list == null) {
            industryQuotationViewHolder.nameText.setText("- -");
            industryQuotationViewHolder.changeRateText.setText("- -");
            industryQuotationViewHolder.companyNameText.setText("- -");
            industryQuotationViewHolder.companyChangeText.setText("- -");
            return;
        }
        // stock is null when infoList is unset or shorter than the position.
        final BaseInfoBean stock = infoList != null && position < infoList.size() ? infoList.get(position) : null;

        // For any other sourceKey, bindView sets nothing beyond the null-row case.
        if (sourceKey.equals("getTopNConceptBlockWithSort")){
            if (list.size() > 0) {
                // The block name is read from the bean rather than from index 0, so this branch
                // expects infoList to hold an entry for every non-null row.
                if (!CommonUtils.isEmptyString(stock.getString("name"))) {
                    industryQuotationViewHolder.nameText.setText(stock.getString("name"));
                } else {
                    industryQuotationViewHolder.nameText.setText("--");
                }
            }

            if (list.size() > 1) {
                if (!CommonUtils.isEmptyString(list.get(1))) {
                    industryQuotationViewHolder.changeRateText.setText(list.get(1));
                    industryQuotationViewHolder.changeRateText.setTextColor(StockUtils2.getChangeColorFromString(context, list.get(1)));
                } else {
                    industryQuotationViewHolder.changeRateText.setText("--");
                    // An empty rate is coloured as a zero change.
                    industryQuotationViewHolder.changeRateText.setTextColor(StockUtils2.getChangeColorFloat(context, 0));
                }
            }

            // The sign icon is always hidden on this path.
            industryQuotationViewHolder.signIcon.setVisibility(View.GONE);

            if (list.size() > 2) {
                industryQuotationViewHolder.companyNameText.setText(list.get(2));
            }

            if (list.size() > 4) {
                // Joins index 3, three spaces and index 4 into companyChangeText through
                // StringHelper; the colour follows index 4 only.
                StringHelper.appendToTextView(new StringBuilder().append(list.get(3)).append("   "), list.get(4), industryQuotationViewHolder.companyChangeText);
                industryQuotationViewHolder.companyChangeText.setTextColor(StockUtils2.getChangeColorFromString(context, list.get(4)));
            }

            industryQuotationViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gson gson = new Gson();
                    // Clicks are ignored while the adapter list is null or empty.
                    if (getList() == null || getList().size() == 0){
                        return;
                    }
                    // The whole infoList is sent as JSON along with the tapped position, so the
                    // tracker sees the full ranking.
                    String stockListJson = gson.toJson(infoList);
                    StockStatTracker.trackIndexArray(context, position, stockListJson);
                    // A click is reported only when groupBean and its anchor exist, using the code
                    // of the stock captured at bind time.
                    if (groupBean != null && groupBean.getAnchor() != null){
                        ClickTracker clickTracker = new ClickTracker();
                        clickTracker.setSkuId(stock.getString("code"));
                        clickTracker.reportClick(groupBean.getPageCode(), groupBean.getAnchor().getEventId());
                    }

                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_quotation_industry_item, null);
        // The params are set explicitly because the layout is inflated with a null parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new IndustryQuotationViewHolder(view);
    }

    @Override
    public Animator[] getAnimators(View view) {
        // No item animation for these rows.
        return new Animator[0];
    }

    public class IndustryQuotationViewHolder extends BasicViewHolder {

        public TextView nameText;
        public TextView changeRateText;
        public TextView companyNameText;
        public ImageView signIcon;
        public TextView companyChangeText;
        public LinearLayout itemLayout;

        public IndustryQuotationViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.tv_market_industry_item_name);
            changeRateText = view.findViewById(R.id.tv_market_industry_item_change_rate);
            companyNameText = view.findViewById(R.id.tv_market_industry_item_company_name);
            signIcon = view.findViewById(R.id.iv_us_stock_sign);
            companyChangeText = view.findViewById(R.id.tv_market_industry_item_company_change);
            itemLayout  = view.findViewById(R.id.ll_market_quotation_industry_item);

            // Only the rate text gets the custom typeface.
            changeRateText.setTypeface(FontManager.getInstance().loadTypeface(context));
        }
    }
}
