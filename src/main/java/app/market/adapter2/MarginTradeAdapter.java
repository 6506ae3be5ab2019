/*
 * Shows margin trading data as a list whose first row is a header with market totals, a trend line
 * chart and a date picker, followed by one row per MarginTradeItemBean. The caller sets
 * marginTotals, trendItems, tipText and chartVisible, and bindView reads those fields whenever the
 * header binds. From them it builds the chart, places hand-drawn date labels and a change note, or
 * sizes an empty page. The horizontal scroll view of every row and of the header, plus each row's
 * shadow, register with one shared SyncScrollHelper. Tapping a row routes to a detail page with a
 * JSON parameter built from the row's code and name.
 */
package app.market.adapter2;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.widget.scroll2.SyncScrollHelper;
import app.util.CommonUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.MarginTradeItemBean;
import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;
import com.jd.jr.stock.market.quotes.bean.MarginTradeTrendItemBean;
import com.jd.jr.stock.market.quotes.ui.view.MarginTradeTotalView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: RecyclerViewAdapter for margin trade list
 */
public class MarginTradeAdapter extends AbstractRecyclerAdapter<MarginTradeItemBean> {
    public Context context;
    /**
     * Set to the header's layout each time the header binds; stays null until then.
     */
    public LinearLayout headerLayout = null;
    /**
     * When false, the header shows an empty page sized to the screen instead of building the
     * chart.
     */
    public boolean chartVisible = true;
    public boolean loaded = false;


    /**
     * Written into the header's date text on every header bind, in both the chart case and the
     * empty case.
     */
    public String tipText;
    /**
     * One helper is shared by the header and every row, so all their horizontal scroll views and
     * row shadows go to the same instance.
     */
    public SyncScrollHelper touchHelper = new SyncScrollHelper();
    /**
     * Either list may be null; the header then skips the totals or the chart.
     */
    public List<MarginTradeMarketTotalBean> marginTotals;
    public List<MarginTradeTrendItemBean> trendItems;
    /**
     * Attached to the date picker when a header holder is created, so a listener assigned later
     * reaches only headers created afterwards.
     */
    public View.OnClickListener headerClickListener;


    public MarginTradeAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.headerClickListener = clickListener;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarginTradeItemViewHolder) {
            MarginTradeItemViewHolder itemHolder = (MarginTradeItemViewHolder) holder;
            itemHolder.balanceR1R2Text.setText(mList.get(position).balanceR1R2);
            itemHolder.balanceR1Text.setText(mList.get(position).balanceR1);
            itemHolder.balanceR2Text.setText(mList.get(position).balanceR2);
            itemHolder.backR1Text.setText(mList.get(position).backR1);
            itemHolder.backR2Text.setText(mList.get(position).backR2);
            itemHolder.buyR1Text.setText(mList.get(position).buyR1);
            itemHolder.codeText.setText(mList.get(position).code);
            itemHolder.nameText.setText(mList.get(position).name);
            itemHolder.remainR2Text.setText(mList.get(position).remainR2);
            itemHolder.dateText.setText(mList.get(position).tradeDate);
            itemHolder.sellR2Text.setText(mList.get(position).sellR2);

            // Called with the helper's stored lastIndex on every row bind, so each newly bound or
            // recycled row passes through the shared helper again.
            touchHelper.syncScroll(touchHelper.lastIndex, 0);

            // ItemClickListener reads the bean back from the clicked view's tag, so both views
            // that can deliver the click carry the current item. A missing tag makes the click do
            // nothing.
            itemHolder.quotationItem.setTag(mList.get(position));
            itemHolder.scrollView.setTag(mList.get(position));
        }
        if (holder instanceof MarginHeaderViewHolder) {
            MarginHeaderViewHolder headerHolder = (MarginHeaderViewHolder) holder;
            headerLayout = headerHolder.headerLayout;


            if (chartVisible) {
                // The minimum height is reset to 0 so a height set earlier by the empty case does
                // not linger; an INVISIBLE view still keeps its normal layout space.
                headerHolder.emptyPage.setVisibility(View.INVISIBLE);
                headerHolder.emptyPage.setMinimumHeight(0);

                if (marginTotals != null) {
                    headerHolder.totalView.setContent(marginTotals);
                }


                if (trendItems != null) {
                    // parse chart data
                    LineChart lineChart = headerHolder.chart;
                    ArrayList<Entry> valuesTrend = new ArrayList<>();
                    ArrayList<String> xVals = new ArrayList<>();
                    Entry noteTag = new Entry(0.0f, 0);
                    String note = "";
                    boolean showNote = false;
                    for (int i = 0; i < trendItems.size(); i++) {
                        BigDecimal _to;
                        // A null `to` counts as 0; any other value must be a decimal string,
                        // because the BigDecimal constructor throws on other text.
                        if (trendItems.get(i).to != null) {
                            _to = new BigDecimal(trendItems.get(i).to);
                        } else {
                            _to = new BigDecimal("0");
                        }

                        // Dividing by 100000000 turns the raw amount into 亿 units, matching
                        // BillionValueFormatter, and the entry's x index is the loop index. For
                        // example, "123456789000" becomes 1234.56789, which the formatter would
                        // print as 1234.57亿. Dividing by a power of ten always terminates, so
                        // divide without a scale cannot throw here.
                        Entry tempEntry = new Entry(_to.divide(new BigDecimal(100000000)).floatValue(), i);
                        valuesTrend.add(tempEntry);
                        // Compares the text before the first '-' of each date with the next
                        // date's. At each change, the last entry before it becomes noteTag and the
                        // following date becomes the note, so only the last change in the range
                        // survives. For example, "2019-12-31" then "2020-01-02" differ at
                        // 2019/2020, which tags the 2019-12-31 point with the note "2020-01-02".
                        // Each td must be non-null.
                        if (i < trendItems.size() - 1) {
                            String month = trendItems.get(i).td.split("-")[0];
                            String nextMonth = trendItems.get(i + 1).td.split("-")[0];
                            if (!month.equals(nextMonth)) {
                                noteTag = tempEntry;
                                note = trendItems.get(i + 1).td;
                                showNote = true;
                            }
                        }
                        xVals.add(trendItems.get(i).td);
                    }

                    // Picks five label points at indices 0, step+1, 2(step+1), 3(step+1) and the
                    // last index. With 21 items, step = (21-5)/4 = 4, giving 0, 5, 10, 15, 20;
                    // with 9 items, step = 1, giving 0, 2, 4, 6, 8. Because 4·step ≤ size-5, index
                    // 3(step+1) always stays below the last one.
                    int step = (trendItems.size() - 5) / 4;
                    ArrayList<Entry> labelsFilterdValues = new ArrayList<>();
                    ArrayList<String> labelsFilterdDates = new ArrayList<>();
                    // With fewer than 9 items, step is 0 or less, and this bind sets nothing in
                    // the chart, the labels or the note.
                    if (step > 0) {
                        for (int i = 0; i <= 3; i++) {
                            labelsFilterdValues.add(valuesTrend.get((step + 1) * i));
                            labelsFilterdDates.add(xVals.get((step + 1) * i));
                        }
                        labelsFilterdValues.add(valuesTrend.get(trendItems.size() - 1));
                        labelsFilterdDates.add(xVals.get(trendItems.size() - 1));

                        LineDataSet lineDataSet = new LineDataSet(valuesTrend, "融资融券走势");
                        lineDataSet.setDrawFilled(true);
                        lineDataSet.setFillDrawable(CommonUtils.getDrawableCompat(context, R.drawable.margin_trade_linchart_gradient));
                        lineDataSet.setColor(CommonUtils.getColorCompat(context, R.color.chart_line_blue_darker_color));
                        lineDataSet.setLineWidth(0.3f);
                        lineDataSet.setDrawCircles(false);
                        lineDataSet.setDrawValues(false);

                        YAxis yAxisLeft = lineChart.getAxisLeft();
                        yAxisLeft.setDrawAxisLine(false);
                        yAxisLeft.setDrawGridLines(true);
                        yAxisLeft.setGridColor(CommonUtils.getColorCompat(context, R.color.gray_line_chart));
                        yAxisLeft.setValueFormatter(new BillionValueFormatter(this));

                        yAxisLeft.setTextColor(CommonUtils.getColorCompat(context, R.color.common_color_hint));
                        yAxisLeft.setSpaceBottom(0f);
                        yAxisLeft.setSpaceTop(0f);
                        yAxisLeft.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_level_three));
                        yAxisLeft.setTextSize(9f);
                        // Forces exactly five evenly spread Y labels. Together with
                        // setStartAtZero(false) and zero top and bottom space, the axis spans just
                        // the data range.
                        yAxisLeft.setLabelCount(5, true);
                        yAxisLeft.setStartAtZero(false);
                        XAxis xAxis = lineChart.getXAxis();
                        xAxis.setDrawAxisLine(true);
                        xAxis.setAxisLineColor(CommonUtils.getColorCompat(context, R.color.gray_line_chart));
                        xAxis.setDrawGridLines(false);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // The built-in X labels are off; the five TextViews below are placed by
                        // hand at the chosen points instead.
                        xAxis.setDrawLabels(false);

                        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
                        lineDataSets.add(lineDataSet);
                        Legend legend = lineChart.getLegend();
                        legend.setEnabled(false);

                        // getPosition maps points through the chart's current data, so setData
                        // must come before the label positions are read below.
                        LineData lineData = new LineData(xVals, lineDataSets);
                        lineChart.setData(lineData);
                        lineChart.invalidate();

                        // Positions of the X-labels.
                        ArrayList<PointF> pointFs = new ArrayList<>();
                        for (Entry temp : labelsFilterdValues) {
                            PointF temPoint = lineChart.getPosition(temp, YAxis.AxisDependency.LEFT);
                            pointFs.add(temPoint);
                        }

                        // substring(5) drops the first five characters, so "2020-01-05" becomes
                        // "01-05", and each date must be at least five characters long. Each label
                        // sits on the chart's bottom edge, raised by its own height.
                        headerHolder.label1.setText(labelsFilterdDates.get(0).substring(5));
                        // The first label starts at its point, labels 2 to 4 are centred on
                        // theirs, and the last label ends at its point, which keeps the edge
                        // labels inside the chart.
                        headerHolder.label1.setX(pointFs.get(0).x);
                        headerHolder.label1.setY(lineChart.getBottom() - headerHolder.label1.getHeight());
                        headerHolder.label1.setVisibility(View.VISIBLE);

                        headerHolder.label2.setText(labelsFilterdDates.get(1).substring(5));
                        headerHolder.label2.setX(pointFs.get(1).x - headerHolder.label2.getWidth() / 2);
                        headerHolder.label2.setY(lineChart.getBottom() - headerHolder.label2.getHeight());
                        headerHolder.label2.setVisibility(View.VISIBLE);

                        headerHolder.label3.setText(labelsFilterdDates.get(2).substring(5));
                        headerHolder.label3.setX(pointFs.get(2).x - headerHolder.label3.getWidth() / 2);
                        headerHolder.label3.setY(lineChart.getBottom() - headerHolder.label3.getHeight());
                        headerHolder.label3.setVisibility(View.VISIBLE);

                        headerHolder.label4.setText(labelsFilterdDates.get(3).substring(5));
                        headerHolder.label4.setX(pointFs.get(3).x - headerHolder.label4.getWidth() / 2);
                        headerHolder.label4.setY(lineChart.getBottom() - headerHolder.label4.getHeight());
                        headerHolder.label4.setVisibility(View.VISIBLE);

                        headerHolder.label5.setText(labelsFilterdDates.get(4).substring(5));
                        headerHolder.label5.setX(pointFs.get(4).x - headerHolder.label5.getWidth());
                        headerHolder.label5.setY(lineChart.getBottom() - headerHolder.label5.getHeight());
                        headerHolder.label5.setVisibility(View.VISIBLE);

                        // Set note.
                        if (showNote) {
                            // A note x inside the first label's span (±1 px) moves 2 px past that
                            // label's right edge. Inside the last label's span, it moves 2 px left
                            // of that label. Otherwise it is checked against labels 2, 3 and 4 in
                            // turn.
                            PointF pointF = lineChart.getPosition(noteTag, YAxis.AxisDependency.LEFT);
                            float offsetNoteX = pointF.x;
                            // Avoid overlapping.
                            if (offsetNoteX >= pointFs.get(0).x && offsetNoteX <= headerHolder.label1.getX() + 1 + headerHolder.label1.getWidth()) {
                                offsetNoteX = headerHolder.label1.getX() + 2 + headerHolder.label1.getWidth();
                            } else if (offsetNoteX >= headerHolder.label5.getX() - 1 && offsetNoteX <= headerHolder.label5.getX() + 1 + headerHolder.label5.getWidth()) {
                                offsetNoteX = headerHolder.label5.getX() - 2;
                            } else {
                                offsetNoteX = avoidOverlap(offsetNoteX, headerHolder.label2);
                                offsetNoteX = avoidOverlap(offsetNoteX, headerHolder.label3);
                                offsetNoteX = avoidOverlap(offsetNoteX, headerHolder.label4);
                            }
                            // The adjusted x is the mark's centre, so half the mark's width is
                            // subtracted before placing it.
                            offsetNoteX -= headerHolder.markLayout.getWidth() / 2;

                            // The mark shows only the note's text before its first '-', so
                            // "2020-01-02" shows as "2020".
                            headerHolder.markText.setText(note.split("-")[0]);
                            headerHolder.markLayout.setX(offsetNoteX);
                            // Vertically, the mark sits at the bottom of the chart's content area:
                            // the viewport's top offset plus its content height.
                            headerHolder.markLayout.setY(lineChart.getViewPortHandler().contentHeight() + lineChart.getViewPortHandler().offsetTop());
                            headerHolder.markLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            else {
                // Calculate the right height of empty page.
                headerHolder.emptyPage.setVisibility(View.VISIBLE);
                Display display;
                Point point = new Point();
                // If context or the window manager is missing, point stays (0,0) and the screen
                // height used below is 0.
                if (context != null) {
                    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (manager != null && manager.getDefaultDisplay() != null) {
                        display = manager.getDefaultDisplay();
                        display.getSize(point);
                    }
                }
                // Screen height minus the picker's y and height gives the space below the picker,
                // e.g. 1920 - 600 - 120 = 1200 px. The empty page is then moved to start at the
                // picker's bottom edge.
                headerHolder.emptyPage.setMinimumHeight((int) (point.y - headerHolder.datePicker.getY()) - headerHolder.datePicker.getHeight());
                headerHolder.emptyPage.setY(headerHolder.datePicker.getY() + headerHolder.datePicker.getHeight());

            }
            headerHolder.dateText.setText(tipText);
            headerHolder.tipsText.setText("暂无数据");
        }
    }

    /**
     * Returns detect unchanged unless it falls within target's span widened by 1 px on each side;
     * in that case it is pushed 2 px past the nearer edge. For a target at x 100 with width 40,
     * 130 is past the midpoint 120 and becomes 142, 110 becomes 98, and 150 is returned as is. The
     * calls are chained, so a point moved off one label can land on the next label checked.
     */
    public float avoidOverlap(float detect, TextView target) {
        float offset = detect;

        if (offset > target.getX() - 1 && offset < target.getX() + target.getWidth() + 1) {
            if (offset > target.getX() + target.getWidth() / 2) {
                offset = target.getX() + target.getWidth() + 2;
            } else {
                offset = target.getX() - 2;
            }
        }

        return offset;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * The loading footer appears only while the list has items.
     */
    @Override
    public boolean hasFooterLoading() {
        return getListSize() != 0;
    }

    /**
     * There is no separate empty view; the header is always present and carries its own empty
     * page.
     */
    @Override
    public boolean hasEmptyView() {
        return false;
    }


    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false keeps the layout params and lets the RecyclerView do
        // the attaching; the same holds for item rows.
        View header = LayoutInflater.from(context).inflate(R.layout.margin_trading_header, parent, false);
        return new MarginHeaderViewHolder(header);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.margin_trade_list_item, parent, false);
        return new MarginTradeItemViewHolder(itemView);
    }

    /**
     * Holds the header views. The chart's fixed settings (no-data text, no description, no touch
     * or pinch zoom, no right axis) are applied once here, while data-dependent setup happens in
     * bindView.
     */
    public class MarginHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tipsText;
        public LinearLayout headerLayout;
        public LinearLayout emptyPage;
        public LinearLayout markLayout;
        public MarginTradeTotalView totalView;
        public TextView markText;
        public TextView label1, label2, label3, label4, label5;
        public LineChart chart;
        public TextView dateText;
        public LinearLayout datePicker;
        public ObserverHScrollView scrollView;

        public MarginHeaderViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.margin_header_layout_id);
            tipsText =  itemView.findViewById(R.id.tv_margin_header_tips);
            emptyPage =  itemView.findViewById(R.id.ll_margin_trade_empty_page);
            markLayout =  itemView.findViewById(R.id.ll_margin_trade_mark);
            label1 =  itemView.findViewById(R.id.tv_margin_trade_label_x1);
            label2 =  itemView.findViewById(R.id.tv_margin_trade_label_x2);
            label3 =  itemView.findViewById(R.id.tv_margin_trade_label_x3);
            label4 =  itemView.findViewById(R.id.tv_margin_trade_label_x4);
            label5 =  itemView.findViewById(R.id.tv_margin_trade_label_x5);
            markText =  itemView.findViewById(R.id.tv_margin_trade_mark);
            chart =  itemView.findViewById(R.id.margin_trading_history_line_chart);
            chart.setNoDataText("正在加载数据...");
            chart.setDescription("");
            chart.setPinchZoom(false);
            chart.setDrawBorders(false);
            // disable right side Y axis.
            chart.getAxisRight().setEnabled(false);
            chart.setTouchEnabled(false);
            datePicker =  itemView.findViewById(R.id.ll_margin_trade_date_picker);
            dateText =  itemView.findViewById(R.id.tv_trade_date);
            totalView =  itemView.findViewById(R.id.margin_header_total_view);
            scrollView =  itemView.findViewById(R.id.ohv_margin_trade_event_item);
            scrollView.attach(touchHelper);
            datePicker.setOnClickListener(headerClickListener);
        }
    }


    /**
     * Registers the row's scroll view and shadow with touchHelper once, when the holder is
     * created, not on each bind.
     */
    public class MarginTradeItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, codeText, dateText, balanceR1R2Text, balanceR1Text, buyR1Text, backR1Text;
        public TextView balanceR2Text, remainR2Text, sellR2Text, backR2Text;
        public LinearLayout quotationItem;
        public ObserverHScrollView scrollView;
        public ImageView shadow;

        public MarginTradeItemViewHolder(View itemView) {
            super(itemView);
            scrollView =  itemView.findViewById(R.id.ohv_margin_trade_event_item);
            scrollView.attach(touchHelper);
            quotationItem =  itemView.findViewById(R.id.ll_margin_quotation_item);
            shadow =  itemView.findViewById(R.id.iv_margin_trade_list_shadow);
            touchHelper.addView(shadow);
            nameText =  itemView.findViewById(R.id.tv_trade_list_item_name);
            codeText =  itemView.findViewById(R.id.tv_trade_list_item_code);
            dateText =  itemView.findViewById(R.id.tv_margin_header_item_datetime);
            balanceR1R2Text =  itemView.findViewById(R.id.tv_margin_header_item_balance_r1r2);
            balanceR1Text =  itemView.findViewById(R.id.tv_margin_header_item_balance_r1);
            buyR1Text =  itemView.findViewById(R.id.tv_margin_header_item_buy_r1);
            backR1Text =  itemView.findViewById(R.id.tv_margin_header_item_back_r1);
            balanceR2Text =  itemView.findViewById(R.id.tv_margin_header_item_balance_r2);
            remainR2Text =  itemView.findViewById(R.id.tv_margin_header_item_remain_r2);
            sellR2Text =  itemView.findViewById(R.id.tv_margin_header_item_sell_r2);
            backR2Text =  itemView.findViewById(R.id.tv_margin_header_item_back_r2);

            // One listener instance serves both the row's tap and the scroll view's press
            // handling, which wraps it in a PressTouchListener together with this holder.
            ItemClickListener clickListener = new ItemClickListener();
            scrollView.setOnTouchListener(new PressTouchListener(this, clickListener));
            quotationItem.setOnClickListener(clickListener);
        }

        /**
         * Reads the bean from the clicked view's tag and returns if there is none. Otherwise it
         * builds a report JSON and navigates to the route resolved for "gorzrqdetail".
         */
        public class ItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                MarginTradeItemBean item = (MarginTradeItemBean) v.getTag();
                if (item == null) {
                    return;
                }
                String actionType = "gorzrqdetail";
                ReportJsonBuilder jsonBuilder = ReportJsonBuilder.getInstance();
                // The builder comes from getInstance, so it is reset before this click's type,
                // page (the item code) and name are set.
                jsonBuilder.reset();
                jsonBuilder.setType(actionType);
                jsonBuilder.setPage(item.code);
                jsonBuilder.setName(item.name);
                String jsonStr = jsonBuilder.toJson();
                RouterNavigator navigator = RouterNavigator.getInstance();
                // The postcard is read only after setDestination. When it is null, navigate still
                // runs, but without the key_skip_param JSON.
                navigator.setDestination(RouteTable.resolvePath(actionType));
                Postcard postcard = navigator.postcard;
                if (postcard != null) {
                    postcard.withString("key_skip_param", jsonStr);
                }
                navigator.navigate();
            }
        }
    }
}
