/*
 * Draws a two-line trend chart, the series labelled 达人指数 and 沪深300, with three date labels under
 * it. initView inflates the layout, looks up the views into fields and sets up the fixed chart
 * options; it must run before any data arrives, since the task callback and setData use those
 * fields. fillAsyncData starts an ExpertIndicesTrendTask, and its success callback either shows
 * the empty-data text or passes the bean to setData. setData builds both line sets and the left
 * axis, then aligns the text labels with the chart's drawing area.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.chart.format.PercentAxisFormatter;
import app.comment2.ExpertIndexMarkerView;
import app.http.task.ExpertIndicesTrendTask;
import app.market.collapse.ElementGroupView;
import app.prefs.StockUtils2;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.jr.stock.core.bean.ExpertIndicesTrendBean;
import com.jd.jr.stock.core.chart.MarkViewLineChart;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.util.ArrayList;
import java.util.List;

public class NiurenChartElementGroup extends ElementGroupView {
    /**
     * Holds the latest request so that a new one can cancel it first.
     */
    private ExpertIndicesTrendTask indicesTrendTask;
    private MarkViewLineChart lineChart;
    private ExpertIndexMarkerView expertIndexMarkView;
    private TextView tvLeftView;
    private TextView tvCenterView;
    private TextView tvRightView;
    private View vNrLogo,v300Logo;
    private TextView vNrTip,v300Tip;

    public NiurenChartElementGroup(@NonNull Context context, ElementGroupBean egBean) {
        super(context, egBean);
    }

    @Override
    public void fillAsyncData() {
        // The request type is fixed at "2" for this group.
        String type = "2";
        execStockLineTask(type);
    }

    private void execStockLineTask(String type) {
        // Any earlier task is asked to cancel before it is replaced, so a stale result is less
        // likely to reach the chart.
        if (indicesTrendTask != null) {
            indicesTrendTask.execCancel(true);
        }
        indicesTrendTask = new ExpertIndicesTrendTask(getContext(), type) {
            @Override
            public void onExecSuccess(Object result) {
                ExpertIndicesTrendBean expertIndicesTrendBean = (ExpertIndicesTrendBean) result;
                // A missing bean or a null data field shows the no-data text and leaves the chart
                // otherwise untouched.
                if (expertIndicesTrendBean == null || expertIndicesTrendBean.data == null) {
                    lineChart.setNoDataText("暂无数据");
                    return;
                }
                setData(expertIndicesTrendBean);
            }
        };
        indicesTrendTask.exec();
    }

    @Override
    public void initView() {
        // Clearing children first keeps a repeat call from stacking a second copy of the layout.
        removeAllViews();
        View rootView = LayoutInflater.from(context).inflate(R.layout.element_group_niuren_chart, null);
        // Inflating with a null parent drops the layout's root params, so full width and
        // wrap-content height are set by hand.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootView);

        vNrLogo = findViewById(R.id.v_nr_logo);
        vNrTip = findViewById(R.id.v_nr_tip);
        v300Logo = findViewById(R.id.v_300_logo);
        v300Tip = findViewById(R.id.v_300_tip);

        tvLeftView = findViewById(R.id.tv_label_left_id);
        tvCenterView = findViewById(R.id.tv_label_center_id);
        tvRightView = findViewById(R.id.tv_label_right_id);
        lineChart = findViewById(R.id.pc_expert_detail_line_chart);
        /**
         * 设置描述内容
         */
        lineChart.setDescription("");
        /**
         * 禁止双指缩放
         */
        lineChart.setPinchZoom(false);
        /**
         * 不绘制网格背景
         */
        lineChart.setDrawGridBackground(false);
        /**
         * 隐藏右边y轴
         */
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Touch stays on while drag and scale are off, so touches only highlight points and show
        // the marker instead of moving the chart.
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        // 设置最小边距
        lineChart.setMinOffset(5.0f);
        lineChart.setExtraTopOffset(5.0f);
        lineChart.setDrawMarkerViews(true);
        // The marker gets the group's floor and page identifiers from groupBean; setData later
        // gives it the same bean the chart draws.
        expertIndexMarkView = new ExpertIndexMarkerView(getContext(), groupBean.getFloorId(), groupBean.getFloorPosition(), groupBean.getEgId(), groupBean.getPageCode());
        lineChart.setMarkerView(expertIndexMarkView);

        // This placeholder shows until setData supplies data or the callback swaps in the
        // empty-data text.
        lineChart.setNoDataText("数据加载中");
        /********* 获取x轴 坐标对象  *******************************************************************************************/
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        // X labels are not drawn by the chart; the three TextViews below stand in for them.
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //轴线颜色
        xAxis.setAxisLineColor(getContext().getResources().getColor(R.color.stock_detail_bg_color));

        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }


    public void setData(final ExpertIndicesTrendBean expertIndicesTrendBean) {
        // Any null list ends the call early, leaving the chart and labels as they were.
        if (expertIndicesTrendBean.xVals == null) {
            return;
        }
        if (expertIndicesTrendBean.clsyLinePointList == null) {
            return;
        }
        if (expertIndicesTrendBean.hsLinePointList == null) {
            return;
        }

        //有数据时显示对应的图例标识
        if(expertIndicesTrendBean.clsyLinePointList.size() > 0){
            vNrLogo.setVisibility(VISIBLE);
            vNrTip.setVisibility(VISIBLE);
        }

        if(expertIndicesTrendBean.hsLinePointList.size() > 0){
            v300Logo.setVisibility(VISIBLE);
            v300Tip.setVisibility(VISIBLE);
        }

        expertIndexMarkView.setLineDataBean(expertIndicesTrendBean);
        LineDataSet set1 = new LineDataSet(expertIndicesTrendBean.clsyLinePointList, "达人指数");
        set1.setDrawFilled(false);  //阴影
        //只有1个点时
        if (expertIndicesTrendBean.clsyLinePointList.size() == 1) {
            set1.setDrawCircles(true);
            set1.setCircleRadius(1f);
            set1.setCircleColorHole(this.getContext().getResources().getColor(R.color.color_eb2d3b));
            set1.setCircleColor(this.getContext().getResources().getColor(R.color.color_eb2d3b));
        } else {
            set1.setDrawCircles(false);
        }
        set1.setColor(this.getContext().getResources().getColor(R.color.color_eb2d3b));
        set1.setLineWidth(1f);//线宽
        set1.setDrawValues(false);
        set1.setHighLightColor(this.getContext().getResources().getColor(R.color.shhxj_color_level_one));
        set1.setHighlightEnabled(true);
        set1.setHighlightLineWidth(0.5f);
        set1.setDrawHighlightIndicators(true);
        set1.setDrawVerticalHighlightIndicator(true);
        set1.setDrawHorizontalHighlightIndicator(false);

        // hsLinePointList 为 沪深300
        LineDataSet set2 = new LineDataSet(expertIndicesTrendBean.hsLinePointList, "沪深300");
        set2.setDrawFilled(false);  //阴影
        //只有1个点时
        if (expertIndicesTrendBean.hsLinePointList.size() == 1) {
            set2.setDrawCircles(true);
            set2.setCircleRadius(1f);
            set2.setCircleColorHole(this.getContext().getResources().getColor(R.color.color_3174ff));
            set2.setCircleColor(this.getContext().getResources().getColor(R.color.color_3174ff));
        } else {
            set2.setDrawCircles(false);
        }
        set2.setColor(this.getContext().getResources().getColor(R.color.color_3174ff));
        set2.setLineWidth(1f);//线宽
        set2.setDrawValues(false);
        // Only the first series can be highlighted, so taps and drags bring up the marker for that
        // line alone.
        set2.setHighlightEnabled(false);

        //设置是否可以触摸
        lineChart.setTouchEnabled(true);
        //是否开启触摸后每一个点是否显示Marker
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setDrawMarkerViews(true);

        //左侧y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // Not forcing zero lets the axis fit the actual range of both series.
        leftAxis.setStartAtZero(false);
        leftAxis.setShowOnlyMinMax(false);
        leftAxis.setValueFormatter(new PercentAxisFormatter());
        //隐藏y轴线
        leftAxis.setDrawAxisLine(false);
        //设置网格线颜色
        leftAxis.setGridColor(this.getContext().getResources().getColor(R.color.stock_detail_bg_color));
        //设置标签文字颜色
        leftAxis.setTextColor(this.getContext().getResources().getColor(R.color.common_color_hint));
        // The true flag forces exactly five evenly spaced labels, formatted as percentages.
        leftAxis.setLabelCount(5, true);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        // Both sets share the xVals labels, so their points line up by index.
        LineData lineData = new LineData(expertIndicesTrendBean.xVals, dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
        // Null was ruled out above, so only an empty list stops here, before index 0 is read.
        if (expertIndicesTrendBean.xVals == null || expertIndicesTrendBean.xVals.isEmpty()) {
            return;
        }

        // Each padding is the chart's inner offset on that side plus 10dp, e.g. offsets of 40px
        // and 20px at 3x density give left 70 and right 50.
        final int left = (int) lineChart.getViewPortHandler().offsetLeft() + StockUtils2.dpToPx(getContext(), 10.0f);
        final int right = (int) lineChart.getViewPortHandler().offsetRight() + StockUtils2.dpToPx(getContext(), 10.0f);

        tvLeftView.setPadding(left, 0, 0, 0);
        tvLeftView.setText(StockUtils2.defaultIfEmpty(expertIndicesTrendBean.xVals.get(0), ""));

        // With one or two x values the middle label would repeat an end label, so it is hidden;
        // its text is still set below.
        if(expertIndicesTrendBean.xVals.size() <= 2){
            tvCenterView.setVisibility(INVISIBLE);
        } else {
            tvCenterView.setVisibility(VISIBLE);
            // With left 70 and right 50 the middle label is padded by 60px.
            tvCenterView.setPadding((left + right) / 2, 0, 0, 0);
        }
        // The middle index is size / 2, e.g. 5 values give index 2 and 2 values give index 1, the
        // last one.
        tvCenterView.setText(StockUtils2.defaultIfEmpty(expertIndicesTrendBean.xVals.get(expertIndicesTrendBean.xVals.size() / 2), ""));
        tvRightView.setText(StockUtils2.defaultIfEmpty(expertIndicesTrendBean.xVals.get(expertIndicesTrendBean.xVals.size()-1), ""));
        // Right padding keeps the last label inside the chart's right offset plus 10dp.
        tvRightView.setPadding(0, 0, right, 0);

    }

}
