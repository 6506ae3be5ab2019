/*
 * Shows lock-up expiry data: a header bar chart of amounts per date, then rows of time, amount and
 * ratio with stock info. The chart's look is set once in the header holder's constructor, and its
 * data is rebuilt from noTradableChart on every header bind. Row text comes from the base
 * adapter's list of string lists, and stockInfos is read with the same position, so the two are
 * expected to line up.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.chart.MarketBarChart;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.ChartInfo;
import com.jd.jr.stock.market.bean.NoTradableChartBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * 限售解禁
 */
public final class NonTradeChartAdapter extends AbstractRecyclerAdapter<List<? extends String>> {
    public final Context context;
    /**
     * Read on each header bind; replacing it and rebinding the header redraws the chart.
     */
    public NoTradableChartBean noTradableChart;
    /**
     * Indexed with the same position as the row list; when null, rows show text only.
     */
    public ArrayList<BaseInfoBean> stockInfos;

    public NonTradeChartAdapter(@NotNull Context mContext, @Nullable NoTradableChartBean info, @Nullable ArrayList<BaseInfoBean> stockInfos) {
        super();
        this.context = mContext;
        this.noTradableChart = info;
        this.stockInfos = stockInfos;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public void bindView(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            // Each row is a list of strings: index 0 is the time, 2 the amount and 3 the ratio;
            // index 1 is not displayed. A short row leaves the views it cannot fill with their old
            // text.
            List<? extends String> item = getList().get(position);
            if (item != null) {
                if (!item.isEmpty())
                    viewHolder.getTimeView().setText(!StockUtils2.isEmptyString((item.get(0))) ? (item.get(0)) : "--");
                if (item.size() > 2)
                    viewHolder.getNumView().setText(!StockUtils2.isEmptyString((item.get(2))) ? (item.get(2)) : "--");
                if (item.size() > 3)
                    viewHolder.getRatioView().setText(!StockUtils2.isEmptyString((item.get(3))) ? (item.get(3)) : "--");
            }

            if (stockInfos != null) {
                // stockInfos must hold an entry for every row position; a null entry just skips
                // the info view.
                BaseInfoBean infoBean = stockInfos.get(position);
                if (infoBean != null) {
                    viewHolder.getInfoView().setData(infoBean);
                }
            }
        } else if (holder instanceof ChartHeaderHolder) {
            ChartHeaderHolder headerHolder = (ChartHeaderHolder) holder;
            // Entries and x labels are rebuilt from scratch each bind, so rebinding never stacks
            // old bars.
            ArrayList<BarEntry> barentries = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            xVals.clear();

            try {
                NoTradableChartBean barEntryList = noTradableChart;
                if (barEntryList != null) {
                    List<ChartInfo> list = barEntryList.getList();
                    if (list != null) {
                        for (int i = 0, size = list.size(); i < size; i++) {
                            // A missing date, or one without a dash, keeps the label as --, so
                            // labels stay aligned with bar indices.
                            String dateStr = "--";
                            ChartInfo item = list.get(i);
                            String date = item != null ? item.getDate() : null;
                            if (date != null && !date.isEmpty()) {
                                // The suffix is appended before cutting, so the label is the last
                                // dash-separated part plus 日; for a-b-07 the builder holds a-b-07日
                                // and the label is 07日.
                                StringBuilder sb = new StringBuilder(date);
                                if (sb.toString().contains("-")) {
                                    sb.append("日");
                                    dateStr = sb.substring(sb.lastIndexOf("-") + 1, sb.length());
                                }
                            }
                            xVals.add(dateStr);

                            ChartInfo item2 = list.get(i);
                            String formatVolume = StockUtils2.formatVolume(item2 != null ? item2.getNum() : null, false);
                            float num = formatVolume != null ? Float.parseFloat(formatVolume) : 0;


                            ChartInfo item3 = list.get(i);
                            // Bar height comes from num parsed as a BigDecimal, with null treated
                            // as 0; text BigDecimal cannot parse throws, is caught below, and
                            // leaves the chart unchanged.
                            String numStr = item3 != null ? item3.getNum() : null;
                            if (numStr == null) {
                                numStr = "0";
                            }
                            BigDecimal bigDecimal = new BigDecimal(numStr);
                            float val = bigDecimal.floatValue();
                            // x index i pairs each bar with the label added at the same index in
                            // xVals.
                            barentries.add(new BarEntry(val, i, ""));
                        }
                    }

                    String title = barEntryList.getTitle();
                    // An empty or missing title falls back to the default lock-up value heading.
                    headerHolder.getTitleView().setText(!StockUtils2.isEmptyString(title) ? title : "限售股解禁市值");

                }

                // If noTradableChart is null, both lists stay empty and an empty data set is still
                // set on the chart.
                BarDataSet barDataSet = new BarDataSet(barentries, "");
                int color = CommonUtils.getColorCompat(context, R.color.shhxj_color_blue);
                barDataSet.setColor(color);
                barDataSet.setDrawValues(false);
                // A bar space of 70 percent gives narrow bars with wide gaps; highlighting is off
                // to match the non-touch chart.
                barDataSet.setBarSpacePercent(70f);
                barDataSet.setHighlightEnabled(false);
                barDataSet.setValueFormatter(new BarValueFormatter());

                ArrayList<IBarDataSet> datasets = new ArrayList<IBarDataSet>();
                datasets.add(barDataSet);
                BarData chartData = new BarData(xVals, datasets);
                chartData.setValueTextSize(11f);
                // Value text, when drawn, uses the bar colour at size 11 and is formatted by
                // BarValueFormatter.
                chartData.setDrawValues(true);
                chartData.setValueTextColor(color);

                headerHolder.getChart().setData(chartData);
                headerHolder.getChart().invalidate();
            } catch (Exception e) {
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(@Nullable ViewGroup parent) {
        // The header holder gets the context to resolve colours while configuring the chart.
        View headerView = LayoutInflater.from(this.context).inflate(R.layout.shhxj_market_non_trade_market_head, parent, false);
        return new ChartHeaderHolder(headerView, this.context);
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder getItemViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shhxj_market_non_trade_market_list_item, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Sets up the chart once as a static display: touch, drag, zoom and highlight off, no legend
     * or right axis, bottom x labels with none skipped, and a left axis from 0 with seven forced,
     * volume-formatted labels plus a baseline at 0.
     */
    public static final class ChartHeaderHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final MarketBarChart chart;
        @NotNull
        private final TextView titleView;

        public ChartHeaderHolder(@NotNull View itemView, @NotNull Context mContext) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.non_trade_bar_chart);
            chart = (MarketBarChart) findViewById;

            View findViewById2 = itemView.findViewById(R.id.tv_title);
            titleView = (TextView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.tv_tip_title);
            TextView tipTitleView = (TextView) findViewById3;


            MarketBarChart marketBarChart = chart;
            marketBarChart.setPinchZoom(false);//无法缩放
            marketBarChart.setTouchEnabled(false);
            marketBarChart.setDragEnabled(false);
            marketBarChart.setScaleEnabled(false);
            marketBarChart.setAutoScaleTransY(true);//打开自适应缩放
            marketBarChart.setNoDataText("数据加载中...");
            marketBarChart.setDescription("");
            marketBarChart.setDrawGridBackground(false);
            marketBarChart.setHighlightPerTapEnabled(false);

            Legend mChartLegend = marketBarChart.getLegend();
            mChartLegend.setEnabled(false);

            YAxis rightAxis = marketBarChart.getAxisRight();
            rightAxis.setEnabled(false);

            marketBarChart.setAutoScaleTransY(true);


            //画坐标轴
            int xyAxisColor = CommonUtils.getColorCompat(mContext, R.color.shhxj_color_line);
            int xValueColor = CommonUtils.getColorCompat(mContext, R.color.shhxj_color_level_two);

            XAxis xAxis = marketBarChart.getXAxis();
            xAxis.setEnabled(true);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false); //竖线
            xAxis.setAxisLineWidth(1.0f);
            xAxis.setAxisLineColor(xyAxisColor);
            xAxis.setTextSize(11f);
            xAxis.setTextColor(xValueColor);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Every x label is drawn (skip 0), and the first and last labels are kept inside the
            // chart edges.
            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setLabelsToSkip(0);


            //y坐标轴
            YAxis yAxis = marketBarChart.getAxisLeft();
            yAxis.setEnabled(true);
            yAxis.setDrawAxisLine(true);
            //绘制横向网格线
            yAxis.setDrawGridLines(false);
            yAxis.setAxisLineColor(xyAxisColor);
            yAxis.setAxisLineWidth(0.5f);
            yAxis.setAxisMinValue(0f);
            yAxis.setTextSize(11f);
            yAxis.setTextColor(xValueColor);
            // With force set to true, exactly seven labels are spaced evenly from the axis minimum
            // to its maximum.
            yAxis.setLabelCount(7, true);
            yAxis.setValueFormatter(BigValueAxisFormatter.instance);

            // A limit line at 0 draws a thin line along the bottom, since the axis starts at 0.
            LimitLine zeroLine = new LimitLine(0f);
            zeroLine.setLineWidth(0.5f);
            zeroLine.setLineColor(xyAxisColor);
            yAxis.addLimitLine(zeroLine);
        }

        @NotNull
        public final MarketBarChart getChart() {
            return chart;
        }

        @NotNull
        public final TextView getTitleView() {
            return titleView;
        }
    }

    /**
     * Holds the row views; the info view shows the BaseInfoBean matched to the row.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final TextView timeView;
        @NotNull
        private final StockBaseInfoView infoView;
        @NotNull
        private final TextView numView;
        @NotNull
        private final TextView ratioView;

        public ItemHolder(@NotNull View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.tv_stock_time);
            timeView = (TextView) findViewById;

            View findViewById2 = itemView.findViewById(R.id.stock_info_view);
            infoView = (StockBaseInfoView) findViewById2;

            View findViewById3 = itemView.findViewById(R.id.tv_stock_num);
            numView = (TextView) findViewById3;

            View findViewById4 = itemView.findViewById(R.id.tv_stock_ratio);
            ratioView = (TextView) findViewById4;
        }

        @NotNull
        public final TextView getTimeView() {
            return timeView;
        }

        @NotNull
        public final StockBaseInfoView getInfoView() {
            return infoView;
        }

        @NotNull
        public final TextView getNumView() {
            return numView;
        }

        @NotNull
        public final TextView getRatioView() {
            return ratioView;
        }
    }

}
