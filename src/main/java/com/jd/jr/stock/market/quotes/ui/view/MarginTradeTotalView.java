/*
 * Margin trading summary table with four rows: a header row and up to three market rows. The
 * constructor inflates the table and turns the first row into a header. It gives that row the hint
 * color and a bean whose fields hold the column titles. setContent then fills the remaining rows
 * from a list, one item per row in list order.
 */
package com.jd.jr.stock.market.quotes.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.util2.AppUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;

import java.util.List;

public class MarginTradeTotalView extends LinearLayout {
    public MarginTradeLineItemView firstLine,secondLine,thirdLine,fourthLine;
    public Context context;

    public MarginTradeTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.margin_trade_total_view, this,false);
        firstLine = view.findViewById(R.id.margin_trade_line1);
        secondLine = view.findViewById(R.id.margin_trade_line2);
        thirdLine = view.findViewById(R.id.margin_trade_line3);
        fourthLine = view.findViewById(R.id.margin_trade_line4);
        int color = AppUtils.getColorCompat(this.context, R.color.common_color_hint);
        firstLine.setDefaultColor(color);
        // The header reuses the data bean, so each title lands in the same cell as the matching
        // field in the data rows below it.
        MarginTradeMarketTotalBean item = new MarginTradeMarketTotalBean();
        item.market = "市场";
        item.balanceR1 = this.context.getResources().getString(R.string.margin_trading_balanceR1);
        item.buyR1 = this.context.getResources().getString(R.string.margin_trading_buyR1);
        item.remainR2 = this.context.getResources().getString(R.string.margin_trading_remainR2);
        item.balanceR1R2 = this.context.getResources().getString(R.string.margin_trading_balanceR1R2);
        firstLine.setContent(item);
        addView(view);
    }

    public void setContent(List<MarginTradeMarketTotalBean> list){
        if(list == null){
            return;
        }
        // step is the number of data rows to fill, capped at three because only three rows follow
        // the header. For example, 5 items give step 3 and items past index 2 are ignored; 2 items
        // give step 2.
        int step = 3;
        if(list.size() <= 3){
            step = list.size();
        }
        // Row i+1 gets list item i. With 2 items fourthLine is not touched and keeps what it
        // showed before, and an empty list leaves every data row unchanged.
        if (step > 2) {
            fourthLine.setContent(list.get(2));
        }
        if (step > 1) {
            thirdLine.setContent(list.get(1));
        }
        if (step > 0) {
            secondLine.setContent(list.get(0));
        }
    }
}
