/*
 * Binds a single fund-detail card. It stamps the update date, builds one donut PieChart for each
 * distribution group that has items, and loads the top-holdings list into the holder's own
 * UsFundTopAdapter. bindView always reads the first element of the adapter's list, whatever the
 * position, and rebuilds the chart views from scratch on every bind. Legend labels are measured
 * with the chart's own legend paint, then padded with spaces or cut short so each fits in 40% of
 * the usable screen width.
 */
package app.stock.detail.fund;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.jd.jr.stock.frame.widget.SimpleListView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.KeyValueLabelBean;
import com.jd.jr.stock.market.detail.us.bean.USStockDetailFundBean;

import app.ui.adapter2.AbstractRecyclerAdapter;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;
import app.stock.detail.us.UsFundTopAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 美股基金
 */
public class UsStockFundAdapter extends AbstractRecyclerAdapter<USStockDetailFundBean> {
    /**
     * Used for inflation, resource lookups and screen metrics, and also by FundViewHolder to build
     * its UsFundTopAdapter, so it must be set before any holder is created.
     */
    public Context context;

    public UsStockFundAdapter(Context context) {
        this.context = context;
    }

    /**
     * Text shown by the base adapter's empty view, which hasEmptyView turns on.
     */
    @Override
    public String getEmptyInfo() {
        return context.getResources().getString(R.string.etf_detail_empty);
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its root layout params are not applied here;
        // FundViewHolder sets MATCH_PARENT width and WRAP_CONTENT height itself.
        View view = View.inflate(context,R.layout.fragment_us_stock_detail_fund,null);
        return new FundViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FundViewHolder){
            FundViewHolder viewHolder = (FundViewHolder)holder;
            // The card always shows the list's first bean, independent of position. With a null
            // bean or null data nothing is updated, and the holder keeps whatever an earlier bind
            // put in it.
            USStockDetailFundBean bean = getList().get(0);
            if (bean != null){
                if (bean.data!=null){
                    // upt is handed to new Date as epoch milliseconds and shown as a yyyy-MM-dd
                    // date inside the etf_detail_update_time string.
                    viewHolder.updateTimeView.setText(context.getResources().getString(R.string.etf_detail_update_time, ConvertUtils.formatDate(new Date(bean.data.upt), "yyyy-MM-dd")));
                    viewHolder.pieContainer.setVisibility(View.VISIBLE);
                    // Clearing first keeps a re-bind from stacking duplicate charts on top of
                    // those from an earlier bind.
                    viewHolder.pieContainer.removeAllViews();
                    if (bean.data.info!=null){
                        for (int i = 0;i<bean.data.info.size();i++){
                            USStockDetailFundBean.DataBean dataBean = bean.data.info.get(i);
                            View view = null;
                            // Groups that are null or have no items get no view at all, so only
                            // groups with data appear in the container.
                            if (dataBean!=null&&dataBean.items!=null&&!dataBean.items.isEmpty()){
                                view = View.inflate(context,R.layout.view_us_stock_detail_fund_pie,null);
                                // The pie view is inflated with no parent, so explicit full-width,
                                // wrap-content params are set before it is added.
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                view.setLayoutParams(layoutParams);
                                TextView titleView = (TextView) view.findViewById(R.id.tv_us_stock_detail_distribute);
                                PieChart mChart = (PieChart) view.findViewById(R.id.pie_us_stock_detail_chart);
                                titleView.setText(dataBean.title);
                                // Slices are sized by each entry's share of the total, so the raw
                                // values need not sum to 1.
                                mChart.setUsePercentValues(true);
                                mChart.setDescription("");
                                mChart.setExtraOffsets(5, 5, 5, 5);
                                mChart.setDrawCenterText(true);
                                mChart.setDragDecelerationFrictionCoef(0.95f);
                                // Touch and rotation are both off, so the chart only displays. The
                                // 270-degree rotation angle starts the first slice at the top.
                                mChart.setTouchEnabled(false);
                                mChart.setDrawHoleEnabled(true);
                                mChart.setHoleRadius(70);
                                mChart.setHoleColor(Color.TRANSPARENT);
                                mChart.setTransparentCircleColor(Color.WHITE);
                                mChart.setTransparentCircleAlpha(110);
                                mChart.setTransparentCircleRadius(58);
                                mChart.setRotationAngle(270);
                                mChart.setRotationEnabled(false);
                                // The Y animation runs for 1400 ms each time the card is bound.
                                mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                                // Slice text is off, so names and percentages appear only in the
                                // legend labels built below.
                                mChart.setDrawSliceText(false);
                                Legend l = mChart.getLegend();
                                l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
                                l.setTextSize(12);
                                l.setForm(Legend.LegendForm.CIRCLE);
                                // The legend may take at most 40% of the chart. The same 0.4
                                // factor is read back below to compute the label width budget.
                                l.setMaxSizePercent(0.4f);
                                l.setUseMaxSize(true);
                                mChart.setNoDataText("数据加载中...");
                                String centerText = dataBean.subTitle == null ? "" : dataBean.subTitle;
                                List<KeyValueLabelBean> data = dataBean.items;
                                if (data !=null && !data.isEmpty()) {
                                    ArrayList<Entry> yVals1 = new ArrayList<>();
                                    ArrayList<String> xVals = new ArrayList<>();
                                    ArrayList<Integer> imageList = new ArrayList<>();
                                    int count = data.size();
                                    // 图例可用的最大宽度
                                    float chartWidth = DeviceInfo2.getInstance(context).getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.margin_10) * 2;
                                    // The budget is 40% of the chart width minus the legend's x
                                    // offset and the right extra offset set above. For example, a
                                    // 1080-pixel screen with a 30-pixel margin_10 gives 0.4 ×
                                    // (1080 − 60) = 408 before those offsets are subtracted.
                                    int maxLegendWidth = (int) (mChart.getLegend().getMaxSizePercent() * chartWidth - mChart.getLegend().getXOffset() - mChart.getExtraRightOffset());
                                    Paint labelPaint = mChart.getLegendRenderer().getLabelPaint();
                                    // The legend renderer's paint gets the legend text size, so
                                    // measureText below matches how the legend will draw each
                                    // label.
                                    labelPaint.setTextSize(mChart.getLegend().getTextSize());
                                    for (int i1 = 0; i1 < count ; i1++) {
                                        KeyValueLabelBean keyValueLabelBean = data.get(i1);
                                        String percent = "";
                                        // A missing value becomes the fixed text " 0%" and a
                                        // zero-size slice. Otherwise the value is taken as a
                                        // fraction, multiplied by 100 and formatted with two
                                        // decimals after a two-space prefix.
                                        if (TextUtils.isEmpty(keyValueLabelBean.getValue())){
                                            percent = " 0%";
                                        }else{
                                            percent = String.format("  %s", ConvertUtils.formatPercent(ConvertUtils.parseDouble(keyValueLabelBean.getValue()) * 100, 2, false,"0.00%"));
                                            // A result of exactly six characters gets one more
                                            // leading space.
                                            if (percent.length() == 6){
                                                percent = String.format(" %s", percent);
                                            }
                                        }
                                        // The slice uses the raw parsed number, not the ×100
                                        // figure, because the chart turns values into shares
                                        // itself. The x index i1 ties the entry to the label at
                                        // the same index in xVals and the colour in imageList.
                                        float value = TextUtils.isEmpty(keyValueLabelBean.getValue())?0:ConvertUtils.parseFloat(keyValueLabelBean.getValue());
                                        yVals1.add(new Entry(value, i1));
                                        String name = keyValueLabelBean.getName();
                                        int percentWidth = (int) labelPaint.measureText(percent);
                                        int nameWidth = (int) labelPaint.measureText(name);
                                        String label;
                                        // Each label is the percent followed by the name, so the
                                        // percent part is the piece that is shortened or padded to
                                        // keep the whole within maxLegendWidth.
                                        if (percentWidth + nameWidth > maxLegendWidth) {
                                            // 超出宽度时截断百分比并补上省略号
                                            StringBuilder labelBuilder = new StringBuilder();
                                            // When the name alone is wider than maxLegendWidth,
                                            // this goes negative. The first character then already
                                            // overflows, only the dot is kept, and the negative
                                            // space count adds no padding.
                                            int availableWidth = maxLegendWidth - nameWidth;
                                            if (TextUtils.isEmpty(percent)) {
                                                percent = "";
                                            }
                                            StringBuilder percentBuilder = new StringBuilder();
                                            String dot = context.getResources().getString(com.jd.jr.stock.frame.R.string.common_dot);
                                            int dotWidth = (int) labelPaint.measureText(dot);
                                            int spaceWidth = (int) labelPaint.measureText(" ");
                                            int length = percent.length();
                                            // Characters are added one at a time while measuring.
                                            // Once a character plus the dot would exceed
                                            // availableWidth, that character is removed, the dot
                                            // is appended, and as many spaces as fit in the
                                            // leftover width follow. For example, availableWidth
                                            // 100, dot 10, space 5 and a kept prefix of 82 give
                                            // (100 − 82 − 10) / 5 = 1 space. If every character
                                            // fits, the percent is kept whole with no dot.
                                            for (int j = 0; j < length; j++) {
                                                percentBuilder.append(percent.charAt(j));
                                                int width = (int) labelPaint.measureText(percentBuilder.toString()) + dotWidth;
                                                if (width > availableWidth) {
                                                    percentBuilder.deleteCharAt(j);
                                                    int spaceCount = (availableWidth - (int) labelPaint.measureText(percentBuilder.toString()) - dotWidth) / spaceWidth;
                                                    percentBuilder.append(dot);
                                                    while (spaceCount > 0) {
                                                        spaceCount--;
                                                        percentBuilder.append(" ");
                                                    }
                                                    break;
                                                }
                                                // An exact fit ends the percent with the dot and no
                                                // padding.
                                                if (width == availableWidth) {
                                                    percentBuilder.append(dot);
                                                    break;
                                                }
                                            }
                                            // labelBuilder is empty here, so the label is just the
                                            // shortened percent followed by the name.
                                            label = labelBuilder.append(percentBuilder.toString()).append(name).toString();
                                        } else {
                                            // 用空格补齐百分比，使名称对齐
                                            StringBuilder labelBuilder = new StringBuilder();
                                            int availableWidth = maxLegendWidth - nameWidth;
                                            if (TextUtils.isEmpty(percent)) {
                                                percent = "";
                                            }
                                            StringBuilder spaceBuilder = new StringBuilder();
                                            int textWidth = (int) labelPaint.measureText(percent);
                                            // Spaces are added until percent plus spaces passes
                                            // availableWidth, then the last space is dropped,
                                            // leaving the widest padding that still fits. For
                                            // example, budget 100, percent 62 and space 5: eight
                                            // spaces reach 102, so seven remain at 97. When the
                                            // percent alone already fills the budget, no padding
                                            // is added.
                                            if (textWidth < availableWidth) {
                                                do {
                                                    spaceBuilder.append(" ");
                                                } while ((int) labelPaint.measureText(spaceBuilder.toString()) + textWidth <= availableWidth);
                                                spaceBuilder.deleteCharAt(spaceBuilder.length() - 1);
                                            }
                                            label = labelBuilder.append(percent + spaceBuilder.toString()).append(name).toString();
                                        }
                                        xVals.add(label);
                                        // An empty label picks from the us_stock_detail_pie
                                        // palette, cycling by i1 modulo its length; with five
                                        // colours, the sixth item reuses the first. Otherwise the
                                        // label is parsed as a colour string, and Color.parseColor
                                        // throws IllegalArgumentException on text it cannot parse.
                                        if (TextUtils.isEmpty(keyValueLabelBean.getLable())){
                                            int[] pieColor = context.getResources().getIntArray(R.array.us_stock_detail_pie);
                                            imageList.add(pieColor[i1 % pieColor.length]);
                                        }else{
                                            imageList.add(Color.parseColor(keyValueLabelBean.getLable()));
                                        }
                                    }

                                    PieDataSet dataSet = new PieDataSet(yVals1, null);
                                    dataSet.setSliceSpace(0f);
                                    dataSet.setSelectionShift(5f);
                                    // Per-slice values are not drawn on the chart itself; only the
                                    // legend labels carry the numbers.
                                    dataSet.setDrawValues(false);

                                    // imageList holds one colour per entry, in the same order as
                                    // yVals1 and xVals.
                                    dataSet.setColors(imageList);


                                    // xVals supplies the legend label for each entry index.
                                    PieData data1 = new PieData(xVals, dataSet);
                                    data1.setValueFormatter(new PercentFormatter());
                                    data1.setValueTextSize(11f);
                                    data1.setValueTextColor(Color.WHITE);


                                    // A missing subTitle is taken as empty, since its length bounds
                                    // the span.
                                    SpannableString s = new SpannableString(centerText);
                                    s.setSpan(new RelativeSizeSpan(1.3f), 0, centerText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    mChart.setCenterText(s);
                                    mChart.setData(data1);

                                    mChart.invalidate();

                                }
                            }
                            //注意当只有部分有数据的时候，将view添加到父View中
                            if (view!=null){
                                viewHolder.pieContainer.addView(view);
                            }
                        }
                    }
                    // A null or empty list hides the top-holdings section. A non-empty list shows
                    // it only when the holder has an adapter; otherwise its visibility is left
                    // unchanged.
                    List<KeyValueLabelBean> topList = bean.data.tptisList;
                    if (topList!=null&&!topList.isEmpty()){
                        if (viewHolder.topAdapter!=null) {
                            viewHolder.topContainer.setVisibility(View.VISIBLE);
                            UsFundTopAdapter topAdapter = viewHolder.topAdapter;
                            ArrayList<KeyValueLabelBean> itemList = topAdapter.items;
                            // The adapter's own list is cleared and refilled in place rather than
                            // replaced, so the SimpleListView keeps the same adapter instance.
                            // After the clear, size is 0 and the capacity just fits topList.
                            itemList.clear();
                            int size = itemList.size();
                            itemList.ensureCapacity(topList.size() + size);
                            topAdapter.items.addAll(topList);
                            topAdapter.notifyDataSetChanged();
                        }
                    }else{
                        viewHolder.topContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Holds the card's views. As an inner class it reads the outer context to create one
     * UsFundTopAdapter per holder and attaches it to the top-holdings list once, so bindView only
     * has to refill it.
     */
    public class FundViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pieContainer;
        public LinearLayout topContainer;
        public TextView updateTimeView;
        public SimpleListView topList;
        public UsFundTopAdapter topAdapter;

        public FundViewHolder(View itemView) {
            super(itemView);
            // Needed because the item view is inflated without a parent in getItemViewHolder.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout container = (LinearLayout) itemView.findViewById(R.id.ll_us_stock_detail_fund);
            pieContainer = (LinearLayout)itemView.findViewById(R.id.ll_us_stock_detail_pie);
            topContainer = (LinearLayout)itemView.findViewById(R.id.ll_us_stock_detail_top);
            updateTimeView = (TextView) itemView.findViewById(R.id.tv_us_stock_detail_update_time);
            topList = (SimpleListView)itemView.findViewById(R.id.rv_us_stock_detail_top_list);
            topAdapter = new UsFundTopAdapter(context);
            topList.setAdapter(topAdapter);
        }
    }
}
