/*
 * Builds one row of a price list in code: a title, a price and an amount, all 11sp text in a
 * horizontal row. The constructor puts a weighted spacer between each pair of text views, then
 * adds the whole row as the single child of this view. Callers fill in the texts through the two
 * setters. The two width setters give the price and amount columns fixed pixel widths, so that
 * stacked rows line up.
 */
package app.market.chart.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;

public class FivePriceView extends LinearLayout {

    /**
     * Holds the title exactly as passed in; changing this field later does not update titleView.
     */
    public String title = "";

    /**
     * The three text view fields keep references to the row's children, so the setters can update
     * them after construction.
     */
    public TextView titleView;

    public TextView priceView;

    public TextView amountView;

    public FivePriceView(Context context, String title) {
        super(context);
        this.title = title;
        LinearLayout linearLayout = new LinearLayout(getContext());

        LayoutParams params1 = new LayoutParams(
                ConvertUtils.dpToPxIfPositive(linearLayout.getContext(), ViewGroup.LayoutParams.MATCH_PARENT),
                ConvertUtils.dpToPxIfPositive(linearLayout.getContext(), ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setLayoutParams(params1);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView fivePriceTitleText = new TextView(getContext());
        LayoutParams paramsTitle = new LayoutParams(
                ConvertUtils.dpToPxIfPositive(fivePriceTitleText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT),
                ConvertUtils.dpToPxIfPositive(fivePriceTitleText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT));
        fivePriceTitleText.setLayoutParams(paramsTitle);
        // Only the title and the amount get a colour here; the price keeps the TextView default
        // until a caller changes it.
        fivePriceTitleText.setTextColor(CommonUtils.getColorCompat(fivePriceTitleText.getContext(), R.color.shhxj_color_level_two));
        fivePriceTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView = fivePriceTitleText;
        titleView.setText(title);
        linearLayout.addView(titleView);

        //标题、价格、数量之间各加一个权重为1的空白view撑开
        View viewLeft = new View(getContext());
        viewLeft.setLayoutParams(new LinearLayout.LayoutParams(
                ConvertUtils.dpToPxIfPositive(viewLeft.getContext(), 0),
                ConvertUtils.dpToPxIfPositive(viewLeft.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT),
                1));
        linearLayout.addView(viewLeft);

        TextView fivePricePriceText = new TextView(getContext());
        LayoutParams priceParams = new LayoutParams(
                ConvertUtils.dpToPxIfPositive(fivePricePriceText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT),
                ConvertUtils.dpToPxIfPositive(fivePricePriceText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT));
        fivePricePriceText.setLayoutParams(priceParams);
        fivePricePriceText.setGravity(Gravity.RIGHT);
        // "- -" stays as a placeholder until setFivePriceText is called; the amount starts with
        // the same placeholder.
        fivePricePriceText.setText("- -");
        fivePricePriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        priceView = fivePricePriceText;
        linearLayout.addView(priceView);

        View viewRight = new View(getContext());
        viewRight.setLayoutParams(new LinearLayout.LayoutParams(
                ConvertUtils.dpToPxIfPositive(viewRight.getContext(), 0),
                ConvertUtils.dpToPxIfPositive(viewRight.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT),
                1));
        linearLayout.addView(viewRight);

        TextView fivePriceAmountText = new TextView(getContext());
        LayoutParams amountParams = new LayoutParams(
                ConvertUtils.dpToPxIfPositive(fivePriceAmountText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT),
                ConvertUtils.dpToPxIfPositive(fivePriceAmountText.getContext(), ViewGroup.LayoutParams.WRAP_CONTENT));
        fivePriceAmountText.setLayoutParams(amountParams);
        fivePriceAmountText.setGravity(Gravity.RIGHT);
        fivePriceAmountText.setText("- -");
        fivePriceAmountText.setTextColor(CommonUtils.getColorCompat(fivePriceAmountText.getContext(), R.color.shhxj_color_level_one));
        fivePriceAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        amountView = fivePriceAmountText;
        linearLayout.addView(amountView);
        // This outer layout keeps its default settings and only holds the finished row.
        addView(linearLayout);
    }

    /**
     * Both text setters replace the whole text, and they can be called at any time after
     * construction.
     */
    public void setFiveAmountText(String amountText) {
        amountView.setText(amountText);
    }

    public void setFivePriceText(String priceText) {
        priceView.setText(priceText);
    }

    /**
     * The float is truncated to whole pixels, e.g. 80.9 becomes 80, and setWidth then fixes the
     * view to exactly that width.
     */
    public void setValueWidth(float valueWidth) {

        priceView.setWidth((int) valueWidth);
    }

    public void setVolumeWidth(float volumeWidth) {
        amountView.setWidth((int) volumeWidth);
    }
}
