/*
 * Binds an expert card from a JSON object: avatar with flags, manager name, title line, and
 * cumulative and monthly return percentages. The returns arrive as fractions and are multiplied by
 * 100 before formatting. Only the monthly figure is coloured by its sign. `initView` must have run
 * first, and a missing key stops binding at that field because the try block swallows the
 * exception.
 */
package ui.element.market;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

public class MarketExpertView extends BaseElementView {
    public LinearLayout expertLayout;
    public CircleImageViewWithFlag headImage;
    public TextView nameView;
    public TextView monthRateView;
    public TextView sumRateView;
    public TextView codeView;
    public MarketExpertView(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            String imageUrl=data.get("image").getAsString();
            int isV=data.get("isV").getAsInt();
            int isOrg=data.get("isOrg").getAsInt();
            // An empty image URL skips `setHeadImage`, so the avatar keeps whatever it showed
            // before.
            if(headImage!=null&&!StockUtils2.isEmptyString(imageUrl)){
                headImage.setHeadImage(imageUrl,isV,isOrg);
            }
            nameView.setText(data.get("managerName").getAsString());
            codeView.setText(data.get("title").getAsString());
            double rate=data.get("returnRate").getAsDouble();
            double monthRate=data.get("returnRateM").getAsDouble();
            // A `returnRate` of 0.0523 reaches `formatPercent` as 5.23, with 2 as its second
            // argument.
            sumRateView.setText(ConvertUtils.formatPercent(rate*100,2,true));
            monthRateView.setText(ConvertUtils.formatPercent(monthRate*100,2,true));
            // The colour uses the unscaled fraction; only its sign relative to zero matters for
            // gain or loss.
            monthRateView.setTextColor(StockUtils2.getChangeColor(getContext(),monthRate));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initView() {
        // The layout is attached directly to this view, so the lookups below search the inflated
        // children.
        View rootView = inflate(getContext(), R.layout.element_item_market_place_expert, this);
        expertLayout=rootView.findViewById(R.id.ll_expert_layout);
        headImage=rootView.findViewById(R.id.iv_head);
        nameView=rootView.findViewById(R.id.name_tv);
        codeView=rootView.findViewById(R.id.code_tv);
        TextView textView=rootView.findViewById(R.id.title_tv);
        monthRateView=rootView.findViewById(R.id.tv_month_rate);
        sumRateView=rootView.findViewById(R.id.tv_sum_rate);
    }
}
