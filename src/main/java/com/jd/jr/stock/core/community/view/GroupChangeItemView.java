/*
 * Inflates the position-change item layout into this LinearLayout and looks up its buy/sell type,
 * stock name, code, price, from, to and time labels. No text is set here, so whatever the layout
 * holds is what appears.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrarix.stock.core.R;

import app.stock.market.AppConfig;

/**
 * 调仓组件
 */
public class GroupChangeItemView extends LinearLayout {
    public GroupChangeItemView(Context context) {
        this(context, null);
    }

    public GroupChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Any exception during inflation or lookup is swallowed, leaving the view empty or partly
        // built; the stack trace prints only when AppConfig.isDebug is set.
        try {
            // With attachToRoot true the layout becomes a child of this and rootView is this view
            // itself.
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_zuhe_item, this, true);
            TextView tvTalentStockSellBuyType = rootView.findViewById(R.id.tv_stock_sell_buy_type);
            TextView tvTalentStockName = rootView.findViewById(R.id.tv_talent_stock_name);
            TextView tvTalentStockCode = rootView.findViewById(R.id.tv_talent_stock_code);
            TextView tvTalentStockPrice = rootView.findViewById(R.id.tv_talent_stock_price);
            TextView tvTalentStockFrom = rootView.findViewById(R.id.tv_talent_stock_from);
            TextView tvTalentStockTo = rootView.findViewById(R.id.tv_talent_stock_to);
            TextView tvTalentStockTime = rootView.findViewById(R.id.tv_talent_stock_time);
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }
}
