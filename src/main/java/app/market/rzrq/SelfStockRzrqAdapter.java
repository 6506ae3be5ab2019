/*
 * Feeds a recycler view with a chart header followed by one row per Label, and each row shows the
 * first four cell values of its label. The header is bound from rzrqBean: three captions come from
 * the graph's info list, and two line series come from the graph's item list, one on each Y axis,
 * with vertical guide lines at quarter points and a horizontal mid line on the left axis. rzrqBean
 * must be set before the header binds, and with fewer than two graph items the header keeps what
 * it showed before.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;
import app.net.StringHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.bean.MarketRzrqGraphItem;
import com.jd.jr.stock.market.bean.SelfStockRzrqBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT;
import static com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT;

public class SelfStockRzrqAdapter extends AbstractRecyclerAdapter<Label> {
    public Context context;
    /**
     * Read on every header bind, so it needs to be assigned before the adapter is notified.
     */
    public SelfStockRzrqBean rzrqBean;

    public SelfStockRzrqAdapter(Context context){
        super();
        this.context = context;
    }

    /**
     * A header slot is always reserved, even while rzrqBean is null and the header has nothing to
     * draw.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder)holder;

            ArrayList<Label> list = mList;
            if (null != list){
                Label label = list.get(position);
                // A null label or one with no cells skips binding, so a recycled holder keeps the
                // text it showed before.
                if (null !=label && label.getData() != null && label.getData().size() > 0){
                    List<Cell> cellList = label.getData();

                    // Cells map by index: 0 is the date and 1 to 3 are the three numeric columns;
                    // missing trailing cells leave their views unchanged.
                    setCellText(itemHolder.date, cellList, 0);
                    setCellText(itemHolder.rzBuy, cellList, 1);
                    setCellText(itemHolder.rzjBuy, cellList, 2);
                    setCellText(itemHolder.rzrjNum, cellList, 3);
                }
            }
        }else if (holder instanceof HeaderViewHolder){
            // The chart and captions are updated only when the graph holds at least two items.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;

            //顶部图表
            if (null != rzrqBean && null != rzrqBean.getRzrqGraph() && null != rzrqBean.getRzrqGraph().getList()
                    && rzrqBean.getRzrqGraph().getList().size() > 1) {
                List<Label> labelList = null;
                if (null != rzrqBean.getRzrqGraph().getInfo() && null != rzrqBean.getRzrqGraph().getInfo().getDataList()){
                    labelList = rzrqBean.getRzrqGraph().getInfo().getDataList();
                }

                List<MarketRzrqGraphItem> dataList = rzrqBean.getRzrqGraph().getList();
                if (labelList != null) {
                    // Only the first three info labels are read: index 0 gives the date caption
                    // above the chart, and indexes 1 and 2 give the two top captions.
                    for (int i = 0; i <= 2; i++) {
                        if (labelList.size() > i) {
                            if (labelList.get(i).getData() != null) {
                                List<Cell> list = labelList.get(i).getData();
                                String leftText = "";
                                if (null != list && list.size() > 0){
                                    // The left value gets a trailing space so left plus right
                                    // reads as two parts; a null value gives an empty string with
                                    // no space.
                                    leftText = list.get(0).getValue() == null ? "" : list.get(0).getValue() + " ";
                                }

                                String rightText = "";
                                if (null != list && list.size() > 1){
                                    rightText = list.get(1).getValue() == null ? "" : list.get(1).getValue();
                                }

                                if (i == 0) {
                                    // Dashes in the right value become 月 and 日 is appended, so
                                    // 03-15 shows as 03月15日, and an empty value shows just 日.
                                    headerViewHolder.upText00.setText(rightText == null ? "" : StringHelper.concatStrings(rightText.replace("-", "月"), "日"));
                                } else if (i == 1) {
                                    headerViewHolder.chartTop01.setText(leftText + rightText);
                                } else if (i == 2) {
                                    headerViewHolder.chartTop02.setText(leftText + rightText);
                                }
                            }
                        }
                    }
                }

                /*
                 * 图表处理
                 */
                if (null != dataList) {
                    // 图表
                    LineChart chart = headerViewHolder.chart;

                    // Both series use the loop index as their x value, so item i's two values sit
                    // above date i.
                    List<String> xVals = new ArrayList<>();
                    List<Entry> yVals1 = new ArrayList<>();
                    List<Entry> yVals2 = new ArrayList<>();
                    ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

                    int count = dataList.size();
                    for (int i = 0; i < count; i++) {
                        MarketRzrqGraphItem rzrqGraphItem = dataList.get(i);

                        // Null values plot as 0; every value is rounded to two decimals before
                        // plotting.
                        Entry entry1 = new Entry(ConvertUtils
                                .roundToFloat(rzrqGraphItem.getFinance() == null ? 0 : rzrqGraphItem.getFinance(), 2), i);
                        yVals1.add(entry1);

                        Entry entry2 = new Entry(ConvertUtils
                                .roundToFloat(rzrqGraphItem.getTicket() == null ? 0 : rzrqGraphItem.getTicket(), 2), i);
                        yVals2.add(entry2);

                        xVals.add(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());

                        // The first and last dates label the two ends of the x axis; with two
                        // items they are items 0 and 1.
                        if (i == 0){
                            headerViewHolder.downText01.setText(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());
                        }

                        if (i == count - 1){
                            headerViewHolder.downText02.setText(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());
                        }
                    }

                    // The labels 01 and 02 never show, because the legend is disabled below.
                    LineDataSet dataSet1 = new LineDataSet(yVals1, "01");
                    LineDataSet dataSet2 = new LineDataSet(yVals2, "02");

                    styleLineSet(dataSet1, R.color.chart_rzrq_line_color_01);
                    styleLineSet(dataSet2, R.color.chart_rzrq_line_color_02);

                    dataSet1.setAxisDependency(LEFT);
                    // Each series gets its own Y axis, so their scales are independent. The right
                    // axis is disabled in the header holder, but its minimum and maximum are still
                    // read for the right-hand labels.
                    dataSet2.setAxisDependency(RIGHT);

                    lineDataSets.add(dataSet1);
                    lineDataSets.add(dataSet2);

                    // The x labels are passed next to the data sets, to match entries built as
                    // value plus x index.
                    LineData data = new LineData(xVals, lineDataSets);
                    data.setDrawValues(false);
                    chart.setData(data);
                    chart.getLegend().setEnabled(false);

                    XAxis xAxis = chart.getXAxis();
                    xAxis.setDrawAxisLine(true); //是否绘制轴线
                    xAxis.setAxisLineColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
                    xAxis.setAxisLineWidth(1f);  //设置x轴线宽
                    xAxis.setDrawGridLines(false); //设置x轴网格线为不可见
                    xAxis.setDrawLabels(false);//设置x轴的数值不可见

                    YAxis leftAxis = chart.getAxisLeft();
                    leftAxis.setDrawAxisLine(false); //是否绘制轴线
                    leftAxis.setDrawGridLines(false);
                    leftAxis.setDrawLabels(false);

                    YAxis rightAxis = chart.getAxisRight();
                    rightAxis.setDrawAxisLine(false); //是否绘制轴线
                    rightAxis.setDrawGridLines(false);
                    rightAxis.setDrawLabels(false);

                    // Guide lines go at 0, a quarter, half, three quarters and the last index. The
                    // quarter is rounded to two significant digits: with 31 items xMax is 30 and
                    // 30/4 = 7.5, giving 0, 7.5, 15, 22.5 and 30; with 47 items 46/4 = 11.5 rounds
                    // to 12, giving 0, 12, 24, 36 and 46.
                    int xMax = count - 1;
                    BigDecimal index = new BigDecimal(xMax);
                    BigDecimal result4 = index.divide(new BigDecimal(4), new MathContext(2, RoundingMode.HALF_UP));
                    Float index1 = result4.floatValue();
                    // Existing lines are removed first because the header holder is rebound, and
                    // each bind would otherwise add another set.
                    xAxis.removeAllLimitLines();
                    xAxis.addLimitLine(createLimitLine(0f));
                    xAxis.addLimitLine(createLimitLine(index1));
                    xAxis.addLimitLine(createLimitLine(index1 * 2));
                    xAxis.addLimitLine(createLimitLine(index1 * 3));
                    xAxis.addLimitLine(createLimitLine(xMax));


                    // Read from the chart data after setData, halfway between the left series'
                    // minimum and maximum; for example 200 and 600 give a line at 400.
                    Float leftLimit = (chart.getLineData().getYMin(LEFT) + chart.getLineData().getYMax(LEFT)) / 2;
                    leftAxis.removeAllLimitLines();
                    leftAxis.addLimitLine(createLimitLine(leftLimit));

                    // The top and bottom labels of each axis come from the plotted values, which
                    // are already rounded to two decimals.
                    headerViewHolder.leftText01.setText(formatAmount(chart.getLineData().getYMax(LEFT)));
                    headerViewHolder.leftText02.setText(formatAmount(chart.getLineData().getYMin(LEFT)));

                    headerViewHolder.rightText01.setText(formatAmount(chart.getLineData().getYMax(RIGHT)));
                    headerViewHolder.rightText02.setText(formatAmount(chart.getLineData().getYMin(RIGHT)));

                    // Redraws the chart with the new data and limit lines.
                    chart.invalidate();
                }
            }else{
                if (null != rzrqBean && null != rzrqBean.getRzrqGraph() && null != rzrqBean.getRzrqGraph().getList()){
                    int count = rzrqBean.getRzrqGraph().getList().size();
                }
            }
        }

    }

    @Override
    public boolean hasEmptyView() {
        // Reports that an empty view is available for when there are no rows.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_self_stock_rzrq, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_self_stock_rzrq, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Holds a row's four text columns, which bindView fills from cells 0 to 3.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView rzBuy;
        public TextView rzjBuy;
        public TextView rzrjNum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.tvDate);
            rzBuy = itemView.findViewById(R.id.tvRzBuy);
            rzjBuy = itemView.findViewById(R.id.tvRzjBuy);
            rzrjNum = itemView.findViewById(R.id.tvRzrjNum);
        }
    }

    /**
     * Sets up the chart once for each inflated header: no description, zoom, touch or border, and
     * the right axis hidden, so bindView only supplies data, guide lines and labels.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LineChart chart;

        public TextView upText00;

        public TextView chartTop01;
        public TextView chartTop02;

        public TextView downText01;
        public TextView downText02;

        public TextView leftText01;
        public TextView leftText02;

        public TextView rightText01;
        public TextView rightText02;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            chart = itemView.findViewById(R.id.lineChart);
            chart.setNoDataText("正在加载数据...");
            chart.setDescription("");
            chart.setPinchZoom(false);
            //关闭边框
            chart.setDrawBorders(false);
            //关闭右侧Y轴
            chart.getAxisRight().setEnabled(false);
            //关闭触摸事件
            chart.setTouchEnabled(false);

            chartTop01 = itemView.findViewById(R.id.tvChartTop01);
            chartTop02 = itemView.findViewById(R.id.tvChartTop02);

            leftText01 = itemView.findViewById(R.id.tv_to_pic_left_01);
            leftText02 = itemView.findViewById(R.id.tv_to_pic_left_02);

            rightText01 = itemView.findViewById(R.id.tv_to_pic_right_01);
            rightText02 = itemView.findViewById(R.id.tv_to_pic_right_02);

            downText02 = itemView.findViewById(R.id.tv_to_pic_down_02);
            downText01 = itemView.findViewById(R.id.tv_to_pic_down_01);

            upText00 = itemView.findViewById(R.id.tv_to_pic_up_00);
            // The date caption above the chart is made visible whatever visibility the layout
            // sets.
            upText00.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every guide line, vertical or horizontal, gets the same line color and width 1.
     */
    public final LimitLine createLimitLine(float limit){
        LimitLine limitLine = new LimitLine(limit);
        limitLine.setLineColor(AppUtils.getColorCompat(context, R.color.shhxj_color_line));
        limitLine.setLineWidth(1f);

        return limitLine;
    }

    /**
     * CELL面板 赋值
     */
    public final void setCellText(TextView textView, List<Cell> list, int index){
        // An index past the end of the list leaves the view's previous text; a null value clears
        // it.
        if (list.size() > index){
            String text = list.get(index).getValue();
            textView.setText(text == null ? "" : text);
        }
    }


    /**
     * 设置LineDataSet样式
     */
    public final void styleLineSet(LineDataSet lineDataSet, int colorId) {
        //设置为false不填充
        lineDataSet.setDrawFilled(false);
        //设置线宽
        lineDataSet.setLineWidth(1f);
        // Point circles and per-point values are hidden, so only the colored line is drawn.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setColor(AppUtils.getColorCompat(context, colorId));
    }

    /**
     * 格式化含量的字符串
     */
    public final String formatAmount(float value) {
        // Values from 100,000,000 up are scaled to 亿 and values from 10,000 up to 万, each
        // formatted with pattern 0, so 300,000,000 gives 3亿 and 50,000 gives 5万. Values below
        // 10,000, negatives included, are shown unscaled.
        if (value >= 100000000) {
            return StockUtils2.formatDecimal(value / 100000000, "0") + "亿";
        } else if (value >= 10000) {
            return StockUtils2.formatDecimal(value / 10000, "0") + "万";
        } else {
            return StockUtils2.formatDecimal(value, "0");
        }
    }
}
