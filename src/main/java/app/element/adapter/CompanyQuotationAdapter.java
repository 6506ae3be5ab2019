/*
 * Renders one company row per item in a quotation list. Each item is a List<String> whose index 1
 * is shown as the price and index 2 as the change value, and an optional BaseInfoBean from
 * infoList at the same position fills the stock header view. createItemView inflates a fixed 50dp
 * row only when no recycled view is passed in, and the nested holder caches the row's child views
 * by storing itself as the row's tag. quoteType and sortKey, set through the constructor, decide
 * how both numbers are coloured.
 */
package app.element.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonUtils;
import app.ui.adapter2.BaseListAdapter;
import app.util2.AppUtils;
import app.font.FontManager;
import app.util2.ConvertUtils;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompanyQuotationAdapter extends BaseListAdapter<List<String>> {

    public Context context;


    public String quoteType;
    public String sortKey;
    /**
     * Sort keys that take a rise/fall colour from the change string; any sortKey outside these ten
     * labels leaves the change in the neutral level-one colour.
     */
    public ArrayList<String> keyList = new ArrayList<>(Arrays.asList("最新", "涨幅", "跌幅", "涨跌", "涨速", "量比", "委比", "最高", "最低", "今开"));
    public List<BaseInfoBean> infoList;
    // The ranking's code, as RankingListElement trims it.
    public String quoteCode;

    public CompanyQuotationAdapter(Context context, String quoteType, String sortKey) {
        this.context = context;
        this.quoteType = quoteType;
        this.sortKey = sortKey;
    }

    @Override
    public View createItemView(final int position, View converView, ViewGroup parent) {
        CompanyQuotationViewHolder viewHolder;
        View rootView;
        if (converView == null) {
            // Inflating with a null parent drops the layout's root params, so the next statement
            // sets full width and the 50dp height explicitly.
            rootView = LayoutInflater.from(context).inflate(R.layout.market_quotation_company_item, null);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtils.dpToPx(context, 50)));
            // the holder stores itself as the view's tag
            new CompanyQuotationViewHolder(rootView);
        } else {
            rootView = converView;
        }
        // Works for fresh and recycled rows alike, because the holder constructor always calls
        // setTag(this) on the row.
        viewHolder = (CompanyQuotationViewHolder) rootView.getTag();
        List<String> list = items.get(position);
        if (list == null) {
            return rootView;
        }
        // infoList is read at the same index as items, so the two lists are expected to line up
        // row by row.
        if (infoList != null && infoList.get(position) != null) {
            viewHolder.baseInfoView.setData(infoList.get(position));
            viewHolder.baseInfoView.setTag(position);
        }

        // Neutral default colour; the price keeps it whenever the row has two or fewer entries,
        // because only the index-2 branch changes it.
        int color = AppUtils.getColorCompat(context, R.color.shhxj_color_level_one);

        if (list.size() > 2) {
            if (!CommonUtils.isEmptyString(list.get(2))) {
                viewHolder.changeRateText.setText(list.get(2));
            } else {
                viewHolder.changeRateText.setText("--");
            }
            String str = list.get(2);
            // When quoteType equals keyList's sixth label, the value is measured against 1 rather
            // than 0: "1.35" gives 0.35 and takes the rise colour, while "0.80" gives -0.20 and
            // takes the fall colour.
            if ("量比".equals(quoteType)) {
                color = StockUtils2.getChangeColor(context, ConvertUtils.parseDouble(str) - 1);
            } else {
                if (keyList.contains(sortKey)) {
                    color = StockUtils2.getChangeColorFromString(context, str);
                } else {
                    color = AppUtils.getColorCompat(context,R.color.shhxj_color_level_one);
                }
            }

            // The price below reuses this same colour, so both numbers in a row share one hue.
            viewHolder.changeRateText.setTextColor(color);
        }

        // The price is bound after the change value so that it can pick up the colour computed
        // above.
        if (list.size() > 1) {
            if (!CommonUtils.isEmptyString(list.get(1))) {
                viewHolder.priceText.setText(list.get(1));
            } else {
                viewHolder.priceText.setText("--");
            }
            viewHolder.priceText.setTextColor(color);
        }

        return rootView;
    }


    /**
     * Looks up the row's three data views once, and registers itself as the row's tag so that
     * later createItemView calls can fetch it from a recycled view.
     */
    public class CompanyQuotationViewHolder {
        public StockBaseInfoView baseInfoView;
        public TextView priceText;
        public TextView changeRateText;

        public CompanyQuotationViewHolder(View view) {
            baseInfoView = view.findViewById(R.id.view_stock_baseinfo);
            priceText = view.findViewById(R.id.tv_market_company_item_price);
            changeRateText = view.findViewById(R.id.tv_market_company_item_change_rate);
            ConstraintLayout itemLayout = view.findViewById(R.id.ll_market_quotation_company_item);
            view.setTag(this);

            // Only the two numeric texts get the custom typeface; the header view keeps its own.
            priceText.setTypeface(FontManager.getInstance().loadTypeface(context));
            changeRateText.setTypeface(FontManager.getInstance().loadTypeface(context));
        }
    }
}
