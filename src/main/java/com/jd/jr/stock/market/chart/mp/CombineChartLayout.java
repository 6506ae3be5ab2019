/*
 * Builds a K-line chart view, its adapter, a label and an expand icon in code and stacks them in
 * one FrameLayout. setData refills the adapter's items and notifies it, so the chart follows the
 * new bars. Each instance attaches a CombineLayoutListener to its view tree once, in the
 * constructor.
 */
package com.jd.jr.stock.market.chart.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.adapter.KLineAdapter;
import app.chart.layout.CombineLayoutListener;

import com.jd.jr.stock.market.chart.view.KChartView;
import com.jd.jr.stock.market.detail.bean.KLineBean;

import java.util.List;

/**
 * K线图容器：K线视图与它的数据适配器、右上角标签、横屏展开按钮
 */
public class CombineChartLayout extends FrameLayout {

    public final KChartView chartView;
    /**
     * Created here and owned by this layout; setData writes only into its items list.
     */
    public final KLineAdapter adapter;
    public final TextView labelView;
    public final ImageView expandImage;

    public CombineChartLayout(Context context) {
        this(context, null);
    }

    public CombineChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        chartView = new KChartView(context, attrs);
        adapter = new KLineAdapter();
        // The adapter is attached before any data arrives, so setData later only has to change
        // items and notify.
        chartView.setAdapter(adapter);
        // The chart is added first and fills the frame, so the views added after it draw on top of
        // it.
        addView(chartView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        labelView = new TextView(context);
        labelView.setTextSize(10);
        // Added with no gravity, so the label sits at the top start corner of the frame.
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        expandImage = new ImageView(context);
        // Pinned to the bottom end corner, above the chart.
        addView(expandImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        getViewTreeObserver().addOnGlobalLayoutListener(new CombineLayoutListener(this));
    }

    public KChartView getKChartView() {
        return chartView;
    }

    /** 用这批K线替换图上的数据 */
    public void setData(List<KLineBean> beans) {
        // A null list leaves the chart empty instead of keeping the old bars. The given beans are
        // added into the adapter's own list, not kept as the caller's list.
        adapter.items.clear();
        if (beans != null) {
            adapter.items.addAll(beans);
        }
        // Tells the adapter's registered observers that the items changed.
        adapter.notifyDataSetChanged();
    }
}
