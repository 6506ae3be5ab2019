/*
 * Frame view holding a three-title header used to switch fund inflow/outflow views. The
 * constructor inflates the layout into itself and caches the header row and its left, center and
 * right titles. The popups, tags, selected index and current selection data are public fields for
 * collaborators to fill. Selection changes and sort-tab taps reach the owner through
 * OnSelectedListener, registered with setOnSelectedListener.
 */
package com.jd.jr.stock.market.quotes.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.market.quotes.ui.fund.head.NewFundFilterPopup;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.FundHeadSelectData;

/**
 * 行情资金流入流出头部切换View
 */
public class FundHeadSelectableView extends FrameLayout {

    public Context context;
    public LinearLayout headerLayout;
    public TextView leftTitle;
    public TextView centerTitle;
    public TextView rightTitle;
    public OnSelectedListener selectedListener;
    public int selectedIndex;

    public NewFundFilterPopup leftPopup;

    public NewFundFilterPopup centerSelector;

    public NewFundFilterPopup rightSelector;
    /**
     * 记录当前选择的值
     */
    public FundHeadSelectData headData;
    public String leftTag = "";
    public String centerTag = "";
    public String rightTag = "";

    public FundHeadSelectableView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
        // attachToRoot is true, so the returned view is this frame, and the lookups below search
        // its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_fund_head_select, this, true);
        headerLayout = view.findViewById(R.id.ll_header_layout);
        leftTitle = view.findViewById(R.id.tv_left_title);
        centerTitle = view.findViewById(R.id.tv_center_title);
        rightTitle = view.findViewById(R.id.tv_right_title);

    }

    public interface OnSelectedListener {
        /**
         * Reports the tab index together with the chosen id for each of the three title columns.
         */
        void onSelected(int tabIndex, String leftId, String centerId, String rightId);

        /**
         * Called with the tapped sort tab's index and its title text.
         */
        void onSortTabClicked(int index, String title);
    }

    public void setOnSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

}
