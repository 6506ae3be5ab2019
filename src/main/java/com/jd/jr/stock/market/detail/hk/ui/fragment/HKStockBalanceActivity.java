/*
 * List screen that requests the balance sheet for pageParam and shows each row as a horizontal run
 * of text cells. loadData calls super first, then runs HKStockBalanceRequest. On success the
 * bean's rows go to setListData, and null is passed when the bean is null. Rows are built in code:
 * the first cell gets twice the width weight of each value cell.
 */
package com.jd.jr.stock.market.detail.hk.ui.fragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hk.finance.request.HKStockBalanceRequest;
import app.stock.fragment.list.BaseListActivity;

import com.jd.jr.stock.market.detail.hk.bean.HKStockFinanceBalanceBean;

import java.util.List;

/**
 * 港股资产负债表：pageParam 为股票代码，每行科目名加各期数值
 */
public class HKStockBalanceActivity extends BaseListActivity<List<String>> {

    @Override
    public String getTitleText() {
        // Falls back to the fixed title when pageName is null or empty.
        return pageName == null || pageName.length() == 0 ? "资产负债表" : pageName;
    }

    @Override
    public void loadData(boolean retry, boolean isRefresh) {
        super.loadData(retry, isRefresh);
        new HKStockBalanceRequest(this, pageParam) {
            @Override
            public void onExecSuccess(Object result) {
                super.onExecSuccess(result);
                // The cast assumes the request delivers this bean type; a different type would
                // throw ClassCastException.
                HKStockFinanceBalanceBean bean = (HKStockFinanceBalanceBean) result;
                setListData(bean == null ? null : bean.data, false);
            }
        }.exec();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 10 dp turned into pixels by density; at density 3 the padding is 30 px.
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, int position) {
        List<String> cells = getDataList().get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // A recycled row still holds the cells of its previous item, so they are removed before
        // new cells are added.
        row.removeAllViews();
        // A null row binds as an empty line rather than throwing.
        for (int i = 0; cells != null && i < cells.size(); i++) {
            TextView text = new TextView(row.getContext());
            // The name cell aligns to the start, and the value cells align to the end.
            text.setGravity(i == 0 ? Gravity.START : Gravity.END);
            text.setText(cells.get(i));
            // Zero width plus weights splits the row. With three cells the weights are 2, 1 and 1,
            // so the name gets 2/4 of the width and each value 1/4.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
        }
    }
}
