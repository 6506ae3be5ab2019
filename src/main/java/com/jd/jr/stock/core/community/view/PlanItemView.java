/*
 * Shows a plan summary. The constructor inflates view_plan_item and keeps the name, target and buy
 * labels in fields, and setData fills them from a PlanInfo. Both steps catch any exception and
 * print it only when AppConfig.isDebug is set, so a bad layout or value leaves labels blank
 * instead of throwing.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.jr.stock.core.community.bean.topic.PlanInfo;
import com.ralrarix.stock.core.R;

import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.stock.market.AppConfig;

/**
 * 计划组件
 */
public class PlanItemView extends LinearLayout {
    /**
     * These stay null if inflation throws; setData then fails inside its own try block and no
     * label changes.
     */
    public TextView planNameView;
    public TextView targetMoneyView;
    public TextView buyMoneyView;
    public PlanInfo planInfo;

    public PlanItemView(Context context) {
        this(context, null);
    }

    public PlanItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        try {
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_plan_item, this, true);
            planNameView = rootView.findViewById(R.id.tv_plan_mame);
            targetMoneyView = rootView.findViewById(R.id.tv_talen_target_money);
            buyMoneyView = rootView.findViewById(R.id.tv_talent_buy_money);
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the PlanInfo even when it is null, so planInfo always holds the last argument. Each
     * of the three labels is written only when planName is non-empty, so an empty name leaves
     * every label unchanged, including target and price.
     */
    public void setData(PlanInfo planInfo) {
        this.planInfo = planInfo;
        try {
            if (planInfo != null) {
                if (!StockUtils2.isEmptyString(planInfo.planName)) {
                    planNameView.setText(planInfo.planName);

                }
                if (!StockUtils2.isEmptyString(planInfo.planName)) {
                    // The target is multiplied by 100 and formatted to two decimals: "0.125" gives
                    // 12.5 before formatting.
                    targetMoneyView.setText(ConvertUtils.formatDecimal(ConvertUtils.parseDouble(planInfo.incomeRateTarget) * 100, 2));
                }

                if (!StockUtils2.isEmptyString(planInfo.planName)) {
                    // The price is shown as the raw string, without formatting.
                    buyMoneyView.setText(planInfo.price);

                }
            }
        } catch (Exception e) {
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }
}
