/*
 * Adapts a list whose header shows a summary and a two-line chart, and whose rows show stock
 * entries. bindView handles both holder types. For the header, it reads rzrqBean to fill up to
 * three summary rows and two caption texts, then draws the chart. For item rows, it pairs each
 * position in the adapter list with the entry at the same index in beanList. Callers assign the
 * public fields beanList and rzrqBean before the list binds. chartDrawn is shared state: the chart
 * is built on the first header bind after it is false and skipped after that, so it must be set
 * back to false to redraw with new data.
 */
package app.market.rzrq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.Cell;
import com.jd.jr.stock.market.bean.Label;
import com.jd.jr.stock.market.bean.MarketRzrqBean;
import com.jd.jr.stock.market.bean.MarketRzrqGraphItem;

import java.util.ArrayList;
import java.util.List;

public class MarketRzrqAdapter extends AbstractRecyclerAdapter<DzjyItemData> {
    /**
     * Used to inflate both layouts, to resolve colour resources for lines and axes, and to build
     * each row's click listener.
     */
    public Context context;
    /**
     * Read by position, in parallel with the adapter's own list. A row whose index is past the end
     * of this list, or whose entry is null, gets no click listener or base info set here.
     */
    public ArrayList<BaseInfoBean> beanList;
    /**
     * Sole source of the header: getRzrqCount feeds the three summary rows and getRzrqGraph feeds
     * the captions and the chart.
     */
    public MarketRzrqBean rzrqBean;
    //避免每次都画一次线图
    public boolean chartDrawn = false;

    public MarketRzrqAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position) {
        // The header holder and the item holders need different data, so the branch is chosen by
        // the holder's runtime type.
        if (holder instanceof MarketRzrqItemHolder) {
            MarketRzrqItemHolder itemHolder = (MarketRzrqItemHolder) holder;
            // The size check keeps get(position) in range when beanList is shorter than the
            // adapter list.
            if (beanList != null && beanList.size() > position) {
                final BaseInfoBean baseInfoBean = beanList.get(position);
                if (baseInfoBean != null) {
                    String name = baseInfoBean.getString("name");
                    String code = baseInfoBean.getString("code");
                    // The listener gets this adapter plus the row's code and name, read from the
                    // bean's "code" and "name" keys.
                    itemHolder.itemLayout.setOnClickListener(new RzrqStockClickListener(this, code, name, context));
                    itemHolder.baseInfoView.setData(baseInfoBean);
                }
            }
            if (mList != null && position > -1) {
                List<String> items = getList().get(position).items;
                // Only indexes 1 to 3 of the row's strings are shown here. setCellText skips an
                // index the list does not reach, so a row with two strings fills only the price
                // view.
                if (items != null && items.size() > 0) {
                    setCellText(itemHolder.priceView, items, 1);
                    setCellText(itemHolder.tradeNumView, items, 2);
                    setCellText(itemHolder.percentNumView, items, 3);
                }
            }
        } else if (holder instanceof MarketRzrqHeaderHolder) {
            MarketRzrqHeaderHolder headerHolder = (MarketRzrqHeaderHolder) holder;
            if (rzrqBean != null && rzrqBean.getRzrqCount() != null) {
                List<List<String>> cList = rzrqBean.getRzrqCount();
                //最多取前三条
                if (cList.size() > 3) {
                    cList = cList.subList(0, 3);
                }
                // All three rows are hidden first, so that rows left over from an earlier, longer
                // bind disappear. For example, two entries show rows 01 and 02 and leave 03
                // hidden.
                headerHolder.rzrqLayout01.setVisibility(View.GONE);
                headerHolder.rzrqLayout02.setVisibility(View.GONE);
                headerHolder.rzrqLayout03.setVisibility(View.GONE);
                ArrayList<DzjyItemData> stockItems = (ArrayList<DzjyItemData>) StockUtils2.toStockItems(cList);
                // A later block re-shows the rows that this block hides. A row's texts are written
                // only when its entry has exactly four strings (name, price, trade number,
                // percent). Otherwise the row is visible but keeps its old text.
                if (stockItems.size() >= 1) {
                    headerHolder.rzrqLayout01.setVisibility(View.VISIBLE);
                    List<String> items = stockItems.get(0).items;
                    if (items != null && items.size() == 4) {
                        headerHolder.name01.setText(items.get(0) == null ? "" : items.get(0));
                        headerHolder.price01.setText(items.get(1) == null ? "" : items.get(1));
                        headerHolder.tradeNum01.setText(items.get(2) == null ? "" : items.get(2));
                        headerHolder.percentNum01.setText(items.get(3) == null ? "" : items.get(3));
                    }
                    headerHolder.rzrqLayout02.setVisibility(View.GONE);
                    headerHolder.rzrqLayout03.setVisibility(View.GONE);
                }
                if (stockItems.size() >= 2) {
                    headerHolder.rzrqLayout02.setVisibility(View.VISIBLE);
                    List<String> items = stockItems.get(1).items;
                    if (items != null && items.size() == 4) {
                        headerHolder.name02.setText(items.get(0) == null ? "" : items.get(0));
                        headerHolder.price02.setText(items.get(1) == null ? "" : items.get(1));
                        headerHolder.tradeNum02.setText(items.get(2) == null ? "" : items.get(2));
                        headerHolder.percentNum02.setText(items.get(3) == null ? "" : items.get(3));
                    }
                    headerHolder.rzrqLayout03.setVisibility(View.GONE);
                }
                if (stockItems.size() >= 3) {
                    headerHolder.rzrqLayout03.setVisibility(View.VISIBLE);
                    List<String> items = stockItems.get(2).items;
                    if (items != null && items.size() == 4) {
                        headerHolder.name03.setText(items.get(0) == null ? "" : items.get(0));
                        headerHolder.price03.setText(items.get(1) == null ? "" : items.get(1));
                        headerHolder.tradeNum03.setText(items.get(2) == null ? "" : items.get(2));
                        headerHolder.percentNum03.setText(items.get(3) == null ? "" : items.get(3));
                    }
                }
            }
            //融资融券折线图
            if (rzrqBean != null && rzrqBean.getRzrqGraph() != null && rzrqBean.getRzrqGraph().getList() != null && rzrqBean.getRzrqGraph().getList().size() > 0) {
                List<Label> chartTopList = null;
                if (rzrqBean.getRzrqGraph().getInfo() != null && rzrqBean.getRzrqGraph().getInfo().getDataList() != null) {
                    chartTopList = rzrqBean.getRzrqGraph().getInfo().getDataList();
                }
                List<MarketRzrqGraphItem> graphList = rzrqBean.getRzrqGraph().getList();

                if (chartTopList != null) {
                    // Label 1 fills chartTop01 and label 2 fills chartTop02. Each caption is built
                    // from the first cell value, a space, and then the second cell value, and a
                    // null value is left out. A label index that the list does not reach leaves
                    // its caption unchanged.
                    for (int i = 1; i <= 2; i++) { //第0个不用
                        if (chartTopList.size() > i && chartTopList.get(i).getData() != null) {
                            List<Cell> cellList = chartTopList.get(i).getData();
                            String cellContent = "";
                            if (cellList != null && cellList.size() > 0 && cellList.get(0).getValue() != null) {
                                cellContent = StringHelper.startBuilder(cellContent).append(cellList.get(0).getValue()).append(" ").toString();
                            }
                            if (cellList != null && cellList.size() > 1 && cellList.get(1).getValue() != null) {
                                cellContent = StringHelper.startBuilder(cellContent).append(cellList.get(1).getValue()).toString();
                            }
                            if (i == 1) {
                                headerHolder.chartTop01.setText(cellContent);
                            } else if (i == 2) {
                                headerHolder.chartTop02.setText(cellContent);
                            }
                        }

                    }
                }


                // graphList cannot be null here because of the outer check. The real gate is
                // chartDrawn, which keeps the chart from being rebuilt on every header rebind.
                if (!chartDrawn && graphList != null) {
                    LineChart lineChart = headerHolder.chart;
                    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                    ArrayList<String> xValueList = new ArrayList<>();//时间
                    ArrayList<Entry> firstLineList = new ArrayList<>();//融资
                    ArrayList<Entry> secondLineList = new ArrayList<>();//融券
                    // Item i becomes x index i on both lines. A null finance or ticket value is
                    // plotted as 0, and each value passes through ConvertUtils.roundToFloat with
                    // 2. The date strings, with null replaced by "", become the x labels, so the
                    // label list always has totalSize entries, matching the entries.
                    int totalSize = graphList.size();
                    for (int i = 0; i < totalSize; i++) {
                        MarketRzrqGraphItem rzrqGraphItem = graphList.get(i);
                        double finance = rzrqGraphItem.getFinance() == null ? 0 : rzrqGraphItem.getFinance().doubleValue();
                        Entry entry01 = new Entry(ConvertUtils.roundToFloat(finance, 2), i);
                        firstLineList.add(entry01);
                        double ticket = rzrqGraphItem.getTicket() == null ? 0 : rzrqGraphItem.getTicket().doubleValue();
                        Entry entry02 = new Entry(ConvertUtils.roundToFloat(ticket, 2), i);
                        secondLineList.add(entry02);
                        xValueList.add(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());
                        // The first and last dates go to the two texts under the chart. With one
                        // item, both show the same date.
                        if (i == 0) {
                            headerHolder.downText01.setText(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());
                        }
                        if (i == totalSize - 1) {
                            headerHolder.downText02.setText(rzrqGraphItem.getDate() == null ? "" : rzrqGraphItem.getDate());
                        }
                    }
                    // The labels "01" and "02" never appear, because the legend is disabled
                    // further down.
                    LineDataSet set1 = new LineDataSet(firstLineList, "01");
                    LineDataSet set2 = new LineDataSet(secondLineList, "02");

                    set1.setDrawHighlightIndicators(false);//不显示十字线
                    set2.setDrawHighlightIndicators(false);//不显示十字线
                    //第一组数据
                    styleLineSet(set1, R.color.chart_rzrq_line_color_01);
                    //第二组数据
                    styleLineSet(set2, R.color.chart_rzrq_line_color_02);
                    // Binding the lines to separate axes lets each one scale to its own range. The
                    // per-axis min and max read further down rely on this split.
                    set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    dataSets.add(set1); // add the datasets
                    dataSets.add(set2); // add the datasets
                    // This LineData constructor takes the x label strings with the data sets, and
                    // each Entry's second argument is its index into those labels.
                    LineData data = new LineData(xValueList, dataSets);
                    data.setDrawValues(false);// 不显示数值

                    lineChart.setData(data);
                    lineChart.getLegend().setEnabled(false);   // Hide the legend
                    XAxis xAxis = lineChart.getXAxis();
                    xAxis.setDrawAxisLine(false);//不画轴线
                    xAxis.setAxisLineColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_line));
                    xAxis.setAxisLineWidth(1.0f);
                    xAxis.setDrawGridLines(false);
                    xAxis.setDrawLabels(false);
                    //左边轴
                    YAxis left = lineChart.getAxisLeft();
                    left.setDrawAxisLine(false);
                    left.setDrawGridLines(false);
                    // Axis labels are turned off on both sides. The max and min of each axis are
                    // shown instead in the side texts set below.
                    left.setDrawLabels(false);
                    YAxis right = lineChart.getAxisRight();
                    right.setDrawAxisLine(false);
                    right.setDrawGridLines(false);
                    right.setDrawLabels(false);

                    // Five vertical guide lines are placed: one at the first index, one at each
                    // quarter, and one at the last index. Dividing as a double keeps fractions:
                    // totalSize 10 gives xInterval 2.25, so lines sit at 0, 2.25, 4.5, 6.75 and 9.
                    // totalSize 1 puts all five at 0.
                    int mDividerInterval = 4;
                    float xInterval = (float) ((totalSize - 1) / (double) mDividerInterval);
                    xAxis.addLimitLine(createLimitLine(0));
                    //依次添加3条中间线
                    xAxis.addLimitLine(createLimitLine(1 * xInterval));
                    xAxis.addLimitLine(createLimitLine(2 * xInterval));
                    xAxis.addLimitLine(createLimitLine(3 * xInterval));
                    xAxis.addLimitLine(createLimitLine(totalSize - 1));
                    //左边y，求得原始最小最大的中值
                    float minAxisLeftY = lineChart.getLineData().getYMin(YAxis.AxisDependency.LEFT);
                    float centerAxisY = (lineChart.getLineData().getYMax(YAxis.AxisDependency.LEFT) + minAxisLeftY) / 2;
                    left.addLimitLine(createLimitLine(centerAxisY));
                    left.addLimitLine(createLimitLine(lineChart.getYChartMax()));
                    left.addLimitLine(createLimitLine(2 * centerAxisY - lineChart.getYChartMax()));

                    // Each side shows its own data set's largest value above and smallest below,
                    // scaled by formatAmount.
                    headerHolder.leftText01.setText(formatAmount(lineChart.getLineData().getYMax(YAxis.AxisDependency.LEFT)));
                    headerHolder.leftText02.setText(formatAmount(lineChart.getLineData().getYMin(YAxis.AxisDependency.LEFT)));

                    headerHolder.rightText01.setText(formatAmount(lineChart.getLineData().getYMax(YAxis.AxisDependency.RIGHT)));
                    headerHolder.rightText02.setText(formatAmount(lineChart.getLineData().getYMin(YAxis.AxisDependency.RIGHT)));

                    // The chart is redrawn before the flag is set, so a bind that fails earlier in
                    // the block leaves chartDrawn false and tries again next time.
                    lineChart.invalidate();
                    chartDrawn = true;
                }
            }
        }
    }

    /**
     * These three flags tell the base adapter to add a header, a loading footer and an empty view
     * around the item rows.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public boolean hasFooterLoading() {
        return true;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Inflated into the parent's layout params without attaching, as RecyclerView requires.
        // The holder wires up the chart on creation.
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_market_rzrq, parent, false);
        return new MarketRzrqHeaderHolder(view);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_market_rzrq, parent, false);
        return new MarketRzrqItemHolder(view);
    }

    /**
     * Picks the unit from the largest threshold the amount reaches. 2.5e12 gives "2.50万亿" with two
     * decimals. 3.4e9 gives "34亿" and 56000 gives "6万", both formatted with the pattern "0".
     * Amounts below 1e4, including negatives, are formatted unscaled.
     */
    public final String formatAmount(float amount) {
        if (amount >= 1e12f) {
            return StockUtils2.formatDecimal(amount / 1e12f, "0.00") + "万亿";
        } else if (amount >= 1e8f) {
            return StockUtils2.formatDecimal(amount / 1e8f, "0") + "亿";
        } else if (amount >= 1e4f) {
            return StockUtils2.formatDecimal(amount / 1e4f, "0") + "万";
        } else {
            return StockUtils2.formatDecimal(amount, "0");
        }
    }


    /**
     * 创建新的LimitLine
     */
    public final LimitLine createLimitLine(float limit) {
        // All guide lines share this colour and width. Whether a line is vertical or horizontal
        // depends only on the axis it is added to.
        LimitLine line = new LimitLine(limit);
        line.setLineColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_line));
        line.setLineWidth(1f);
        return line;
    }


    /**
     * Holds one stock row: a clickable frame, the base info view and three text cells.
     */
    public class MarketRzrqItemHolder extends RecyclerView.ViewHolder {
        public PercentFrameLayout itemLayout;
        public StockBaseInfoView baseInfoView;
        public TextView priceView, tradeNumView, percentNumView;

        public MarketRzrqItemHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = (PercentFrameLayout) itemView.findViewById(R.id.pflItem);
            baseInfoView = (StockBaseInfoView) itemView.findViewById(R.id.view_stock_baseinfo);
            priceView = itemView.findViewById(R.id.price);
            tradeNumView = itemView.findViewById(R.id.tradeNum);
            percentNumView = itemView.findViewById(R.id.percentNum);
        }
    }

    /**
     * Holds the chart, its six edge texts, two caption texts, and three summary rows of four texts
     * each.
     */
    public class MarketRzrqHeaderHolder extends RecyclerView.ViewHolder {
        public LineChart chart;

        public TextView downText01;
        public TextView downText02;
        public TextView leftText01;
        public TextView leftText02;
        public TextView rightText01;
        public TextView rightText02;
        public LinearLayout rzrqLayout01;
        public LinearLayout rzrqLayout02;
        public LinearLayout rzrqLayout03;
        public TextView name01;
        public TextView price01;
        public TextView tradeNum01;
        public TextView percentNum01;
        public TextView name02;
        public TextView price02;
        public TextView tradeNum02;
        public TextView percentNum02;
        public TextView name03;
        public TextView price03;
        public TextView tradeNum03;
        public TextView percentNum03;
        public TextView chartTop01;
        public TextView chartTop02;

        public MarketRzrqHeaderHolder(@NonNull View itemView) {
            super(itemView);
            //图
            chart = (LineChart) itemView.findViewById(R.id.lineChart);
            chart.setNoDataText("正在加载数据...");
            chart.setDescription("");// 数据描述
            // 是否可以缩放
            chart.setPinchZoom(false);
            chart.setDrawBorders(false);// 不要显示边框
            chart.getAxisRight().setEnabled(false); // 不显示右边y坐标
            chart.setTouchEnabled(true);
            // The click listener gets this holder.
            chart.setOnClickListener(new RzrqPicClickListener(this));
            //第一个文本框
            chartTop01 = itemView.findViewById(R.id.tvChartTop01);
            //第二个文本框
            chartTop02 = itemView.findViewById(R.id.tvChartTop02);
            //左边文本
            leftText01 = itemView.findViewById(R.id.tv_to_pic_left_01);
            leftText02 = itemView.findViewById(R.id.tv_to_pic_left_02);
            //右边文本
            rightText01 = itemView.findViewById(R.id.tv_to_pic_right_01);
            rightText02 = itemView.findViewById(R.id.tv_to_pic_right_02);
            //底部文本
            downText02 = itemView.findViewById(R.id.tv_to_pic_down_02);
            downText01 = itemView.findViewById(R.id.tv_to_pic_down_01);

            rzrqLayout01 = itemView.findViewById(R.id.mLLinnerRzrq01);
            rzrqLayout02 = itemView.findViewById(R.id.mLLinnerRzrq02);
            rzrqLayout03 = itemView.findViewById(R.id.mLLinnerRzrq03);

            // The three summary rows reuse the same child ids. Looking each one up inside its own
            // layout gives three separate views for the same id.
            name01 = rzrqLayout01.findViewById(R.id.name);
            name02 = rzrqLayout02.findViewById(R.id.name);
            name03 = rzrqLayout03.findViewById(R.id.name);

            price01 = rzrqLayout01.findViewById(R.id.price);
            price02 = rzrqLayout02.findViewById(R.id.price);
            price03 = rzrqLayout03.findViewById(R.id.price);

            tradeNum01 = rzrqLayout01.findViewById(R.id.tradeNum);
            tradeNum02 = rzrqLayout02.findViewById(R.id.tradeNum);
            tradeNum03 = rzrqLayout03.findViewById(R.id.tradeNum);

            percentNum01 = rzrqLayout01.findViewById(R.id.percentNum);
            percentNum02 = rzrqLayout02.findViewById(R.id.percentNum);
            percentNum03 = rzrqLayout03.findViewById(R.id.percentNum);
        }

    }

    /**
     * An index beyond the list leaves the view's current text unchanged, and a null string is
     * shown as "".
     */
    public final void setCellText(TextView textView, List<String> items, int index) {
        if (items.size() > index) {
            String item = items.get(index);
            textView.setText(item == null ? "" : item);
        }
    }

    /**
     * color is a resource id, resolved through the adapter's context. Fill, circles and value
     * labels are turned off, so only a 1-pixel line is drawn.
     */
    public final void styleLineSet(LineDataSet set, int color) {
        set.setDrawFilled(false);
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setColor(CommonUtils.getColorCompat(context, color));
    }

}
