/*
 * One row of five text cells for a margin trading summary table. The constructor inflates the
 * five-cell layout, adds it as a child, and gives every cell a default color and a size of 13.
 * setContent then fills the cells from a MarginTradeMarketTotalBean in a fixed column order.
 * MarginTradeTotalView uses this row both for its column header and for its data rows.
 */
package com.jd.jr.stock.market.quotes.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;

public class MarginTradeLineItemView extends LinearLayout {
    public TextView firstText,secondText,thirdText,fourthText,fifthText;

    public MarginTradeLineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false so layout params are built against this parent, then
        // added explicitly with addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.margin_trade_textview_five, this,false);
        firstText = view.findViewById(R.id.margin_trade_text1);
        secondText = view.findViewById(R.id.margin_trade_text2);
        thirdText = view.findViewById(R.id.margin_trade_text3);
        fourthText = view.findViewById(R.id.margin_trade_text4);
        fifthText = view.findViewById(R.id.margin_trade_text5);
        addView(view);
        setDefaultColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));
        setTextSize(13);
    }

    /**
     * A null bean is ignored and the row keeps its previous text. Otherwise cells are filled left
     * to right with market, balanceR1, buyR1, remainR2 and balanceR1R2.
     */
    public void setContent(MarginTradeMarketTotalBean item){
        if(item == null){
            return;
        }
        firstText.setText(item.market);
        secondText.setText(item.balanceR1);
        thirdText.setText(item.buyR1);
        fourthText.setText(item.remainR2);
        fifthText.setText(item.balanceR1R2);
    }

    public void setDefaultColor(int color){
        firstText.setTextColor(color);
        secondText.setTextColor(color);
        thirdText.setTextColor(color);
        fourthText.setTextColor(color);
        fifthText.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels, so the constructor's 13 means
     * 13sp.
     */
    public void setTextSize(float size) {
        firstText.setTextSize(size);
        secondText.setTextSize(size);
        thirdText.setTextSize(size);
        fourthText.setTextSize(size);
        fifthText.setTextSize(size);

    }
}
