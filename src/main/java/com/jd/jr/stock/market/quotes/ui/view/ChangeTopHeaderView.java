/*
 * Header row for a quotes list with two sortable columns, a middle column and a trailing change
 * column, each with an up and a down arrow. The constructor inflates the layout, caches color and
 * drawable resource ids, attaches a toggle listener to the middle column and a cycle listener to
 * the change column, and paints the starting state for order 1. applyOrderType stores an order
 * code in orderType and repaints both columns through refreshArrowState. setTitleMode only swaps
 * the trailing column's title text and leaves colors and arrows as they are.
 */
package com.jd.jr.stock.market.quotes.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.AppUtils;
import app.market.quotes.ui.fund.head.TopHeaderCycleListener;
import app.market.quotes.ui.fund.head.TopHeaderToggleListener;

import com.jd.jr.stock.market.R;

/**
 *  行情模块 list头部订制 （涨跌幅）
 */
public class ChangeTopHeaderView extends LinearLayout {
    public int changeTitleRes;
    public int changeRangeTitleRes;
    public LinearLayout middleLayout; // 涨异切换按钮
    public LinearLayout changeLayout; // 涨异切换按钮
    public TextView middleText;

    public LinearLayout arrowsLayout;

    public TextView behindText;
    public ImageView middleUpFlag; // 上涨的箭头
    public ImageView middleDownFlag; // 下跌的箭头
    public ImageView behindUpFlag;
    public ImageView behindDownFlag;
    public int upArrowNormalRes;
    public int upArrowPressedRes;
    public int downArrowNormalRes;
    public int downArrowPressedRes;
    public int grayColor;
    public int blueColor;

    /**
     * Current sort code. It starts at 1 to match the refreshArrowState(1) call in the constructor,
     * which highlights the middle column's up arrow.
     */
    public int orderType = 1;
    //标题默认值
    public int titleMode = 0;

    public ChangeTopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.market_change_behind_header, this);
        // Color for the inactive column; blueColor below marks the active sort column.
        grayColor = AppUtils.getColorCompat(getContext(), R.color.common_color_hint);
        blueColor = AppUtils.getColorCompat(getContext(), R.color.shhxj_color_blue);

        // Pressed variants mark the active direction; every inactive arrow gets the normal
        // variant.
        upArrowNormalRes = R.mipmap.ic_self_arrow_up_normal;
        upArrowPressedRes = R.mipmap.ic_self_arrow_up_pressed;
        downArrowNormalRes = R.mipmap.ic_self_arrow_down_normal;
        downArrowPressedRes = R.mipmap.ic_self_arrow_down_pressed;
        changeTitleRes = R.string.self_select_left_list_title_change;
        changeRangeTitleRes = R.string.self_select_left_list_title_changeRange;

        TextView nameText = findViewById(R.id.name);

        middleLayout = findViewById(R.id.ll_market_change_middle);
        middleText = findViewById(R.id.tv_market_change_middle);
        arrowsLayout = findViewById(R.id.ll_market_change_middle_arrows);
        middleUpFlag = findViewById(R.id.iv_market_change_middle_flag_up);
        middleDownFlag = findViewById(R.id.iv_market_change_middle_flag_down);
        changeLayout = findViewById(R.id.change_layout);
        behindText = findViewById(R.id.tv_market_change_behind_up_down);
        behindUpFlag = findViewById(R.id.iv_market_change_behind_flag_up);
        behindDownFlag = findViewById(R.id.iv_market_change_behind_flag_down);

        // The arrow container is made visible whatever the layout's default, so both arrow pairs
        // can show sort state.
        arrowsLayout.setVisibility(View.VISIBLE);
        middleLayout.setOnClickListener(new TopHeaderToggleListener(this));
        changeLayout.setOnClickListener(new TopHeaderCycleListener(this));
        // Paints order 1 directly rather than through applyOrderType; orderType already holds 1
        // from its initializer, so the two agree.
        refreshArrowState(1);
    }


    private void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Keeps orderType and the drawn state in step. Calling refreshArrowState alone would repaint
     * without updating orderType.
     */
    public void applyOrderType(int order) {
        setOrderType(order);
        refreshArrowState(order);
    }

    /**
     * Mode 1 shows the change title on the trailing column; any other value, including the default
     * 0, shows the change-range title.
     */
    public void setTitleMode(int mode) {
        this.titleMode = mode;
        if (mode == 1) {

            behindText.setText(changeTitleRes);

        } else {
            behindText.setText(changeRangeTitleRes);
        }
    }

    /**
     * Maps an order code to the highlighted column and pressed arrow: 1 is middle up, 2 middle
     * down, 3 or 5 trailing up, 4 or 6 trailing down. The other column goes gray with both arrows
     * normal. Any other code hits default and leaves the current look untouched, so
     * applyOrderType(7) stores 7 while the screen still shows the previous order.
     */
    public final void refreshArrowState(int order) {
        switch (order) {
            case 1:
                middleText.setTextColor(blueColor);
                middleUpFlag.setImageResource(upArrowPressedRes);
                middleDownFlag.setImageResource(downArrowNormalRes);

                behindText.setTextColor(grayColor);
                behindUpFlag.setImageResource(upArrowNormalRes);
                behindDownFlag.setImageResource(downArrowNormalRes);
                break;
            case 2:
                middleText.setTextColor(blueColor);
                middleUpFlag.setImageResource(upArrowNormalRes);
                middleDownFlag.setImageResource(downArrowPressedRes);

                behindText.setTextColor(grayColor);
                behindUpFlag.setImageResource(upArrowNormalRes);
                behindDownFlag.setImageResource(downArrowNormalRes);
                break;
            case 3:
            case 5:
                middleText.setTextColor(grayColor);
                middleUpFlag.setImageResource(upArrowNormalRes);
                middleDownFlag.setImageResource(downArrowNormalRes);

                behindText.setTextColor(blueColor);
                behindUpFlag.setImageResource(upArrowPressedRes);
                behindDownFlag.setImageResource(downArrowNormalRes);
                break;
            case 4:
            case 6:
                middleText.setTextColor(grayColor);
                middleUpFlag.setImageResource(upArrowNormalRes);
                middleDownFlag.setImageResource(downArrowNormalRes);

                behindText.setTextColor(blueColor);
                behindUpFlag.setImageResource(upArrowNormalRes);
                behindDownFlag.setImageResource(downArrowPressedRes);
                break;
            default:
                break;
        }
    }


    public OrderItemClickListener listener;

    public void setOnOrderItemClickListener(OrderItemClickListener listener) {
        this.listener = listener;
    }

    public interface OrderItemClickListener {
        void onOrderItemClick(int position, int order);
    }

}
