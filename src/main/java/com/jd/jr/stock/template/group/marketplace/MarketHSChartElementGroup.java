/*
 * Draws a bar chart plus a text label from the first element of a JSON array. The label takes
 * "stopName", and each entry of "changeCountList" becomes one bar with its "name" as the x label.
 * initView inflates the layout and locks the chart into a static, non-interactive display.
 * fillElementGroup turns the JSON into bar entries and x labels and hands them to setVolBarChart,
 * which styles the x axis and the dataset and sets the data. initView must have run first, since
 * both later steps use the cached chart and label views.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.AppUtils;
import app.stock.market.AppConfig;
import app.chart.dataset.ColoredBarDataSet;
import app.market.collapse.ElementGroupView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.chart.MarketBarChart;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 沪深柱状图元素组
 */
public class MarketHSChartElementGroup extends ElementGroupView {
    public MarketBarChart barChart;
    private TextView tvPlateInfo;

    public MarketHSChartElementGroup(@NonNull Context context, ElementGroupBean elementGroupBean) {
        super(context, elementGroupBean);


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void initView() {
        // Clearing existing children first means a repeated initView replaces the layout instead
        // of stacking a second copy.
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_hs_chart, null);
        addView(view);
        barChart = findViewById(R.id.bc_bar_chart);
        tvPlateInfo = findViewById(R.id.tv_plate_info);
        // Description, legend, grid background and both Y axes are turned off, so only the bars
        // and the bottom x labels are drawn.
        barChart.setDescription("");
        barChart.setDrawGridBackground(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.getLegend().setEnabled(false);
        YAxis yAxisLeft = barChart.getAxisLeft();
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisLeft.setEnabled(false);
        yAxisRight.setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        barChart.setPinchZoom(false);
        //图表手势滑动控制
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setAutoScaleTransY(true);
        // This text shows until setData is first called from fillElementGroup.
        barChart.setNoDataText("数据加载中...");
    }

    @Override
    public void fillElementGroup(JsonArray dataArray) {
        if (dataArray == null || dataArray.size() == 0) {
            return;
        }
        try {
            JsonObject dataObj = dataArray.get(0).getAsJsonObject();
            if (dataObj == null) {
                return;
            }
            // The label is set before the list is parsed. If the list later fails, the label still
            // shows the new name while the chart keeps its old data.
            String stopName = dataObj.get("stopName").getAsString();
            tvPlateInfo.setText(stopName);
            JsonArray changeCountList = dataObj.get("changeCountList").getAsJsonArray();
            if (changeCountList == null) {
                return;
            }
            List<BarEntry> barEntrys = new ArrayList<BarEntry>();
            List<String> xValues = new ArrayList<String>();
            for (int i = 0; i < changeCountList.size(); i++) {
                JsonObject tempObj = changeCountList.get(i).getAsJsonObject();
                // A missing "count" or "changeRangeStatus" defaults to 0. A missing "name",
                // however, throws, and the catch aborts the whole chart update.
                float count = 0;
                float changeRangeStatus = 0;
                if (tempObj.has("count")) {
                    count = tempObj.get("count").getAsFloat();
                }
                if (tempObj.has("changeRangeStatus")) {
                    changeRangeStatus = tempObj.get("changeRangeStatus").getAsFloat();
                }
                // The loop index becomes the x index, and changeRangeStatus is attached as the
                // entry's data object. For [{name:A,count:5,changeRangeStatus:1},{name:B}], the
                // entries are (5, x0, 1) and (0, x1, 0), and the labels are [A, B].
                barEntrys.add(new BarEntry(count, i, changeRangeStatus));
                String name = tempObj.get("name").getAsString();
                xValues.add(name);
            }
            setVolBarChart(barEntrys, xValues);
        } catch (Exception e) {
            // Parse errors are printed only in debug builds. Otherwise they are dropped silently.
            if (AppConfig.isDebug) {
                e.printStackTrace();
            }
        }
    }

    private void setVolBarChart(List<BarEntry> barEntrys, List<String> xValues) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        // Skipping zero labels draws every x label. avoidFirstLastClipping keeps the outer labels
        // inside the chart edges.
        xAxis.setLabelsToSkip(0);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
        ColoredBarDataSet vol_set = new ColoredBarDataSet(barEntrys, "成交量");
        // The dataset gets three colours, from StockUtils2.getChangeColorFloat for -1, 1 and 0, in
        // that order.
        vol_set.setColors(new int[]{StockUtils2.getChangeColorFloat(getContext(),-1f),
                StockUtils2.getChangeColorFloat(getContext(),1f), StockUtils2.getChangeColorFloat(getContext(),0f)});
        vol_set.setDrawValues(false);//不绘制值
        // Forty percent of each bar slot is left as space between bars.
        vol_set.setBarSpacePercent(40f);
        vol_set.setHighlightEnabled(false);// 取消选择高亮
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(vol_set);
        BarData data = new BarData(xValues, dataSets);
        data.setValueTextSize(12f);
        // ChartData.setDrawValues applies to every dataset it holds. Because this call runs after
        // vol_set's own setting, it is the one in effect.
        data.setDrawValues(true);//设置显示数值
        barChart.setData(data);
    }
}
