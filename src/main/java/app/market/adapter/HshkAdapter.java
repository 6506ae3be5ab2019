/*
 * Shows cross-border fund-flow data as one header row above a stock list. The header is bound from
 * headerData: it shows the latest flow figures in 亿 and draws a line chart. The chart's values are
 * raised by a computed step so that zero sits mid-axis, and YuanValueFormatter takes that step
 * back off in its labels. List rows come from the base adapter's list of HSHKBean.DataBean.
 * Tapping a row opens StockTradeDataActivity with the stock and a title picked from marketType.
 */
package app.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.track.ClickTracker;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import com.selroza.stock.utils.StockUtils;
import app.prefs.StockUtils2;
import app.market.chart.marker.ChartMarkerView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jd.jr.stock.core.chart.MarkViewLineChart;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.HSHKBean;
import com.jd.jr.stock.market.bean.HSHKHeadBean;
import com.jd.jr.stock.market.ui.activity.StockTradeDataActivity;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 沪深港通资金流向adapter：头部资金数据及折线图，下方个股列表
 */
public class HshkAdapter extends AbstractRecyclerAdapter<HSHKBean.DataBean> {

    public Context context;
    /**
     * Null until assigned from outside. While it is null, bindView leaves the header views as they
     * are.
     */
    public HSHKHeadBean.Data headerData = null;

    /**
     * Handed to the header's more button when each header holder is built, so it must already be
     * set then. The constructor does this.
     */
    public View.OnClickListener clickListener = null;

    /**
     * sse_south、szse_south、sse_north、szse_north
     */
    public String marketType;

    /**
     * Holders are told apart by type. Header holders read headerData, and item holders read the
     * list entry at the bound position.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HshkHeaderViewHolder) {
            HshkHeaderViewHolder headerHolder = (HshkHeaderViewHolder) holder;
            if (headerData != null) {
                if ((null != headerData.latest)) {
                    // Codes 100 and 102 both show inflow text and 101 shows outflow. Any other
                    // code leaves the text a recycled holder already had.
                    if ("100".equals(headerData.latest.fundType)) {
                        headerHolder.fundTypeView.setText("资金流入");
                    } else if ("101".equals(headerData.latest.fundType)) {
                        headerHolder.fundTypeView.setText("资金流出");
                    } else if ("102".equals(headerData.latest.fundType)) {
                        headerHolder.fundTypeView.setText("资金流入");
                    }

                    // Amounts are formatted to two decimals with the 亿 unit. The latest amount is
                    // also colored by the helper from its own string.
                    headerHolder.latestView.setTextColor(StockUtils2.getChangeColorFromString(context, headerData.latest.fund));
                    headerHolder.latestView.setText(String.format("%s亿", ConvertUtils.formatDecimal(headerData.latest.fund, 2)));
                    headerHolder.restView.setText(String.format("%s亿", ConvertUtils.formatDecimal(headerData.latest.rest, 2)));
                    headerHolder.totalView.setText(String.format("%s亿", ConvertUtils.formatDecimal(headerData.latest.total, 2)));

                    if (headerData.chart != null) {
                        headerHolder.chartView.setVisibility(View.VISIBLE);
                        if (headerData != null) {
                            // 创建一个点标记的View
                            ChartMarkerView mv = new ChartMarkerView(context, R.layout.mark_view_hshk, headerData.chart);
                            // Set the marker to the chart
                            headerHolder.chartView.setMarkerView(mv);
                            List<Entry> lastYValsList = new ArrayList<>();
                            List<Entry> lineChartYVals = new ArrayList<>();
                            List<String> xVals_m = new ArrayList<>();
                            List<HSHKHeadBean.Data.Chart> equities = headerData.chart;

                            float last_max = 0;
                            // The first point is dropped when the series length is even, so an odd
                            // number is plotted. With n points, labelsToSkip below is (n-3)/2. For
                            // n = 11 that is 4, which draws labels at indices 0, 5 and 10: first,
                            // middle and last.
                            int start = 0;
                            if (null != equities) {
                                if (equities.size() % 2 == 0) {
                                    start = 1;
                                }
                                //先找到绝对值的最大值
                                for (int i = start; i < equities.size(); i++) {
                                    float last = 0;
                                    try {
                                        last = ConvertUtils.parseFloat(equities.get(i).fund);
                                        float last_d = last < 0 ? 0 - last : last;
                                        last_max = last_max > last_d ? last_max : last_d;
                                    } catch (Exception e) {
                                    }

                                    lastYValsList.add(new Entry(last, i));
                                    xVals_m.add(equities.get(i).date);
                                }
                            }
                            // The step is half the Y range and always a multiple of 30. Up to 20
                            // it is 30. Above that it is 30 times (round(max / 30) + 1): a max of
                            // 50 gives round(1.67) = 2, so the step is 90 and the axis runs 0 to
                            // 180.
                            int step = 30;
                            if (last_max <= 20) {
                                step = 30;
                            } else {
                                step = 30 * (Math.round(last_max / 10 / 3) + 1);
                            }

                            // Each value is raised by step and re-indexed from 0. Zero therefore
                            // lies on the middle grid line, and flows down to minus step stay
                            // above the axis minimum of 0.
                            for (int i = 0; i < lastYValsList.size(); i++) {
                                lineChartYVals.add(new Entry(lastYValsList.get(i).getVal() + step, i));
                            }

                            LineDataSet lineChartDataSet = new LineDataSet(lineChartYVals, "");

                            lineChartDataSet.setDrawFilled(true);
                            lineChartDataSet.setFillColor(CommonUtils.getColorCompat(context, R.color.chart_line_blue_fill));
                            lineChartDataSet.setColor(CommonUtils.getColorCompat(context, R.color.chart_line_blue_middle_color));
                            lineChartDataSet.setLineWidth(1.5f);
                            lineChartDataSet.setFillAlpha(255 / 5);
                            lineChartDataSet.setDrawCircles(false);
                            lineChartDataSet.setDrawValues(false);

                            // The holder's constructor turns touch off. It is turned on only here,
                            // once chart data exist.
                            headerHolder.chartView.setTouchEnabled(true);

                            lineChartDataSet.setHighLightColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one));

                            lineChartDataSet.setHighlightEnabled(true);
                            lineChartDataSet.setHighlightLineWidth(0.5f);
                            lineChartDataSet.setDrawHighlightIndicators(true);
                            lineChartDataSet.setDrawVerticalHighlightIndicator(true);
                            lineChartDataSet.setDrawHorizontalHighlightIndicator(false);

                            headerHolder.chartView.setHighlightPerDragEnabled(true);
                            headerHolder.chartView.setHighlightPerTapEnabled(true);
                            headerHolder.chartView.setDrawMarkerViews(true);

                            YAxis leftYAxis = headerHolder.chartView.getAxisLeft();
                            leftYAxis.setDrawAxisLine(false);
                            leftYAxis.setDrawGridLines(true);
                            leftYAxis.setGridColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_line));
                            // The formatter subtracts the same step, so the labels show the real
                            // flow in 亿.
                            leftYAxis.setValueFormatter(new YuanValueFormatter(HshkAdapter.this, step));
                            leftYAxis.setTextColor(CommonUtils.getColorCompat(context, R.color.common_color_hint));
                            leftYAxis.setSpaceBottom(0);
                            leftYAxis.setSpaceTop(0);

                            leftYAxis.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_level_three));
                            leftYAxis.setTextSize(9f);
                            // Forcing 7 labels over 0 to 2*step gives 6 intervals of step/3, which
                            // is always a multiple of 10. With step 90, the labels read -90 to 90
                            // in steps of 30.
                            leftYAxis.setLabelCount(7, true);

                            leftYAxis.setAxisMaxValue(step * 2);
                            leftYAxis.setAxisMinValue(0f);
                            XAxis xAxis_line = headerHolder.chartView.getXAxis();
                            xAxis_line.setDrawAxisLine(true);
                            xAxis_line.setAxisLineColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_line));
                            xAxis_line.setDrawGridLines(true);
                            xAxis_line.setGridColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_line));
                            xAxis_line.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis_line.setDrawLabels(true);
                            xAxis_line.setTextColor(CommonUtils.getColorCompat(context, R.color.common_color_hint));
                            xAxis_line.setTextSize(9f);
                            // Relies on the odd point count fixed above so that the skipped labels
                            // land on the first, middle and last dates.
                            xAxis_line.setLabelsToSkip((lineChartYVals.size() - 3) / 2);
                            xAxis_line.setAvoidFirstLastClipping(true);
                            xAxis_line.setValueFormatter(new XAxisLabelFormatter(HshkAdapter.this));
                            ArrayList<ILineDataSet> lineDataSets_middle = new ArrayList<>();
                            lineDataSets_middle.add(lineChartDataSet);
                            headerHolder.chartView.getLegend().setEnabled(false);
                            // The X labels are the dates, in the same order as the re-indexed
                            // entries.
                            LineData lineData = new LineData(xVals_m, lineDataSets_middle);
                            headerHolder.chartView.setData(lineData);
                            headerHolder.chartView.invalidate();
                        }

                    } else {
                        // INVISIBLE rather than GONE keeps the chart's space in the header layout.
                        headerHolder.chartView.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else if (holder instanceof HshkItemViewHolder) {
            HshkItemViewHolder itemHolder = (HshkItemViewHolder) holder;
            // Positions at or past the list's size bind nothing.
            if (position < getList().size()) {
                HSHKBean.DataBean bean = getList().get(position);
                if (bean != null) {
                    itemHolder.titleView.setText(bean.name);
                    itemHolder.inView.setText(bean.buyTrades);
                    itemHolder.outView.setText(bean.sellTrades);
                    itemHolder.totalView.setText(bean.turnOver);

                    // The code is upper-cased, and any "HK" is removed for display while the flag
                    // image is shown instead. For example, "hk00700" shows "00700" with the flag.
                    // A null code shows as empty.
                    String s = bean.code == null ? "" : bean.code.toUpperCase();
                    if (s.contains("HK")) {
                        itemHolder.flagView.setVisibility(View.VISIBLE);
                        itemHolder.codeView.setText(s.replace("HK", ""));
                    } else {
                        itemHolder.flagView.setVisibility(View.GONE);
                        itemHolder.codeView.setText(s);
                    }

                    // The bean goes with the view as its tag. The listener therefore reads the row
                    // that was bound last, not the one present when the listener was made.
                    itemHolder.contentLayout.setTag(bean);
                    itemHolder.contentLayout.setOnClickListener(new StockClickListener());
                }
            }
        }
    }

    /**
     * 资金流向列表股票click listener
     */
    public class StockClickListener implements View.OnClickListener {
        /**
         * The title depends only on marketType. An unmatched type leaves it empty.
         */
        @Override
        public void onClick(View v) {
            String title = "";
            if ("sse_south".equals(marketType)) {
                title = "港股通(沪)";
            } else if ("szse_south".equals(marketType)) {
                title = "港股通(深)";
            } else if ("sse_north".equals(marketType)) {
                title = "沪股通";
            } else if ("szse_north".equals(marketType)) {
                title = "深股通";
            }
            HSHKBean.DataBean bean = (HSHKBean.DataBean) v.getTag();
            if (bean == null) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            // uniqueCode falls back to code when blank. The same fallback supplies the tracked SKU
            // id below.
            params.put("uniqueCode", StockUtils.isEmptyString(bean.uniqueCode) ? bean.code : bean.uniqueCode);
            params.put("code", bean.code);
            params.put("stockName", bean.name);
            params.put("title", title);
            params.put("marketType", marketType);

            int launchType = StockTradeDataActivity.LAUNCH_TYPE;
            Intent intent = new Intent(context, StockTradeDataActivity.class);
            StockUtils2.putIntentExtras(intent, params);
            // The activity is started before the click is reported.
            context.startActivity(intent);

            ClickTracker tracker = new ClickTracker();
            tracker.setSkuId(StockUtils.isEmptyString(bean.uniqueCode) ? bean.code : bean.uniqueCode);
            tracker.reportClick("hsgt", "jdgp_shszhk_stock_click");
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_header_hshk_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new HshkHeaderViewHolder(view);
        return viewHolder;

    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_item_hshk_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new HshkItemViewHolder(view);
        return viewHolder;
    }

    /**
     * Always true. getHeaderViewHolder supplies the header holder.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * 构造方法，传入上下文
     *
     * @param context       上下文
     * @param clickListener 头部更多按钮点击监听
     * @param marketType    市场类型
     */
    public HshkAdapter(Context context, View.OnClickListener clickListener, String marketType) {
        this.context = context;
        this.clickListener = clickListener;
        this.marketType = marketType;
    }

    /**
     * header view holder
     */
    public class HshkHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView fundTypeView;
        public TextView latestView;
        public TextView restView;
        public TextView totalView;
        public ImageView moreButton;
        public MarkViewLineChart chartView;

        /**
         * As an inner class, the holder reads the adapter's clickListener when it is built. A
         * later change to that field does not reach holders that already exist.
         */
        public HshkHeaderViewHolder(View itemView) {
            super(itemView);
            fundTypeView = (TextView) itemView.findViewById(R.id.tv_hs_hk_header_1_type);
            latestView = (TextView) itemView.findViewById(R.id.tv_hs_hk_header_1);
            restView = (TextView) itemView.findViewById(R.id.tv_hs_hk_header_2);
            totalView = (TextView) itemView.findViewById(R.id.tv_hs_hk_header_3);
            moreButton = (ImageView) itemView.findViewById(R.id.iv_hs_hk_more_button);
            chartView = (MarkViewLineChart) itemView.findViewById(R.id.h_s_hk_line_chart);

            moreButton.setOnClickListener(clickListener);

            //设置折线图
            chartView.setNoDataText("正在加载数据...");
            // The chart starts with no description, no pinch zoom, no borders, no right axis and
            // no touch. bindView restores touch when it has data.
            chartView.setDescription("");
            chartView.setPinchZoom(false);
            chartView.setDrawBorders(false);
            chartView.getAxisRight().setEnabled(false);
            chartView.setTouchEnabled(false);
        }
    }

    /**
     * recycle view item holder
     */
    public class HshkItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView codeView;
        public TextView inView;
        public TextView outView;
        public TextView totalView;
        public ImageView flagView;
        public LinearLayout contentLayout;

        /**
         * Each cast must match the view type in the item layout, or construction throws
         * ClassCastException.
         */
        public HshkItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_hs_hk_title);
            codeView = (TextView) itemView.findViewById(R.id.tv_hs_hk_code);
            inView = (TextView) itemView.findViewById(R.id.tv_hs_hk_in);
            outView = (TextView) itemView.findViewById(R.id.tv_hs_hk_out);
            totalView = (TextView) itemView.findViewById(R.id.tv_hs_hk_total);
            flagView = (ImageView) itemView.findViewById(R.id.img_hs_hk_hk);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_hs_hk_content);
        }
    }
}
