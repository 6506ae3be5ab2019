/*
 * Order-book panel that lists sell levels above buy levels, one FivePriceView row per level, in a
 * vertical LinearLayout built in code. The quote and entrustList fields must be set and
 * refreshRows called to rebuild; createContentView calls it once when the view is made.
 * refreshRows splits entrustList into sell and buy halves by depthLevel and fills each row through
 * fillRow. fillRow colours the price against the previous close and records the widest volume
 * text, and that width is then applied to every row so the volume columns line up. The Paint used
 * for measuring is created in onCreate.
 */
package market.detail.chart;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.base.LazyFragment;
import app.market.chart.view.FivePriceView;
import app.util.CommonUtils;
import app.util2.ConvertUtils;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.WtBean;
import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class FiveLevelFragment extends LazyFragment {

    public LinearLayout container;
    /**
     * Only ever grows: it is not reset between refreshes, so a wide volume seen earlier keeps the
     * column wide.
     */
    public float maxAmountWidth;
    public List<FivePriceView> rows = new ArrayList<FivePriceView>();

    public Paint paint;
    public String priceDigits;

    /**
     * Level 1 expects 10 entries (5 sells, 5 buys); level 2 expects 20 (10 and 10).
     */
    public int depthLevel = 1;
    public List<WtBean> entrustList;

    /**
     * Supplies preClose, the reference for price colours.
     */
    public QtBean quote;
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group, Bundle contentState) {

        LinearLayout layout = new LinearLayout(host);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ConvertUtils.dpToPxIfPositive(layout.getContext(), LinearLayout.LayoutParams.MATCH_PARENT), ConvertUtils.dpToPxIfPositive(layout.getContext(), LinearLayout.LayoutParams.MATCH_PARENT)));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.container = layout;
        refreshRows();
        return this.container;
    }

    @Override
    public void loadData() {

    }

    public final void refreshRows() {
        // Nothing can be drawn before createContentView has made the container.
        if (container == null) return;

        // Shows a centred 12sp "暂无数据" placeholder when either the quote or the entrust list is
        // missing.
        if (quote == null || entrustList == null) {

            container.removeAllViews();
            TextView textView = new TextView(host);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setText("暂无数据");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            this.container.addView(textView);
            return;
        }

        // Rows are rebuilt from scratch each time.
        rows.clear();
        this.container.removeAllViews();

        List<WtBean> salList = null;
        List<WtBean> bidList = null;
        // With depthLevel 1 and 10 entries, indices 0-4 are sells and 5-9 buys; any other level
        // and size combination returns with the container already emptied, leaving the panel
        // blank.
        if (depthLevel == 1 && entrustList.size() == 10) {

            salList = entrustList.subList(0, 5);
            bidList = entrustList.subList(5,10);
        }else {

            if (depthLevel == 2 && entrustList.size() == 20) {
                salList = entrustList.subList(0, 10);
                bidList = entrustList.subList(10, 20);
            }else {
                return;
            }
        }

        float preClose = quote.getFloat("preClose");

        for (int i = 0; i < salList.size(); i++) {
            WtBean sal5 = salList.get(i);
            // Sell labels count down: with 5 sells, i=0 gets "卖5" and i=4 gets "卖1", so the list's
            // first entry is the farthest level.
            FivePriceView row = createRow("卖" + (salList.size() - i));


            // An empty price or volume is shown as "- -", and an empty price is compared against a
            // previous close of 0.
            String price = CommonUtils.defaultIfEmpty(sal5.getString("price"), "- -");
            String amount = CommonUtils.isEmptyString(sal5.getString("volume")) ? "- -" : ConvertUtils.formatCompact(sal5.getString("volume"));
            float preClose2 = CommonUtils.isEmptyString(sal5.getString("price")) ? 0 : preClose;
            fillRow(row, price, amount, preClose2);
            this.container.addView(row);
            rows.add(row);
        }

        for (int j = 0; j < bidList.size(); j++) {
            WtBean buy5 = bidList.get(j);
            // Buy labels count up from "买1".
            FivePriceView row = createRow("买" + (j+1));

            String price = CommonUtils.defaultIfEmpty(buy5.getString("price"), "- -");
            String amount = CommonUtils.isEmptyString(buy5.getString("volume")) ? "- -" : ConvertUtils.formatCompact(buy5.getString("volume"));
            float preClose2 = CommonUtils.isEmptyString(buy5.getString("price")) ? 0 : preClose;
            fillRow(row, price, amount, preClose2);
            this.container.addView(row);
            rows.add(row);
        }

        // Runs after every row has been measured, so all rows get the widest volume seen.
        for (FivePriceView row  : rows) {
            row.setVolumeWidth(maxAmountWidth);
        }

    }




    public final FivePriceView createRow(String name) {

        FivePriceView row = new FivePriceView(this.getContext(), name);
        // Zero height with weight 1 makes the rows share the container height equally.
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public final void fillRow(FivePriceView row, String price, String amount, float preClose) {

        // The colour follows the sign of price minus preClose; a price of 10.5 against a previous
        // close of 10.2 gives +0.3.
        int textColor = StockUtils2.getChangeColorFloat(row.getContext(), ConvertUtils.parseFloat(price) - preClose);
        row.priceView.setText(price);
        row.priceView.setTextColor(textColor);
        row.setFiveAmountText(amount);

        // Needs the Paint created in onCreate; widths are measured at the chart's 11 text size.
        float textWidth = paint.measureText(amount);
        if (textWidth > maxAmountWidth) {
            maxAmountWidth = textWidth;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // The price pattern arrives under the "digitStr" key.
            priceDigits = arguments.getString("digitStr");
            arguments.getString("stockCode");
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getResources().getDimension(R.dimen.chart_text_size_11));
    }
}
