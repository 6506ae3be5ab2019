/*
 * Builds and refreshes the quote summary block inside a supplied root view. The constructor
 * inflates view stubs and picks either the debt layout or the normal price layout by state.symbol.
 * It then places subclass labels in rows of three, hiding any row past the third. Quote data goes
 * through bindQuote, called by loadQuote for fund symbols at construction and on onResult type 0.
 * For the debt symbol, bindQuote also sends a second request that DebtInfoCallback writes back
 * into this panel. applyTrendColor stores per-cell colors in lineColors, and setColumnValues hands
 * those colors to each row along with the values.
 */
package app.market.detail.offer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.quotes.api.DetailApi;
import market.code.MarketCodeMapper;
import app.track.ClickTracker;
import stock.detail.callback.QuoteDetailListener;
import stock.detail.callback.ResultListener;
import stock.detail.state.DetailState;
import stock.detail.widget.DetailRowsView;
import app.font.FontManager;
import app.stock.market.AppConfig;
import app.chart.config.ChartPeriods.Market;
import app.stock.market.StockCategory;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;
import app.util.CommonUtils;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.bean.QtBean;
import com.jd.jr.stock.market.detail.bean.QueryQtBean;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class StockSummaryPanel implements ResultListener {
    public Context context;
    public DetailState state;

    public LinearLayout summaryLayout;
    public TextView currentPriceView, changeView, changeRangeView, industryView, industryRangeView, debtTypeView;
    public TextView debtValue2, debtValue3, debtValue4;
    public ImageView industryArrow, moreIcon, usDelayView;
    public View rangeLayout;
    public View rootView;
    public LinearLayout normalInfoLayout;
    /**
     * Written by bindQuote and read by DebtInfoCallback for its derived value; in the normal
     * layout it is also saved as currentPriceView's tag, to spot a price change on the next bind.
     */
    public String currentPrice;
    public int priceColor; // 当前价文字,涨跌幅,涨跌幅,色值
    public QtBean qtData;
    public String industryCode; // 行业代码
    public QuoteDetailListener quoteListener;
    /**
     * Maps row index to its row view, in the same order as the rows added to normalInfoLayout.
     */
    public SparseArray<DetailRowsView> rowViews = new SparseArray<>();

    /**
     * Holds one color per label, indexed flat as row*3 + column, so it lines up with the values
     * passed to setColumnValues.
     */
    public List<Integer> lineColors = new ArrayList<>();
    /**
     * Read by toggleFold; the constructor starts it as the inverse of the state's visible option.
     */
    public boolean folded = false;
    /**
     * Number of three-cell rows, i.e. the label count divided by 3 and rounded up.
     */
    public int rowCount = 1;

    /**
     * Called at the end of bindQuote, after the header views are set, to fill the column values.
     */
    public abstract void fillColumns(QtBean qtData);
    /**
     * Called from this constructor, so an override runs before the subclass's own field
     * initializers and must not rely on them.
     */
    public abstract String[] getColumnLabels();

    /**
     * With a null state it returns right after storing the arguments, leaving every view field
     * null; bindQuote and toggleFold check for that case.
     */
    public StockSummaryPanel(Context context, DetailState state, View rootView) {
        this.context = context;
        this.state = state;
        this.rootView = rootView;
        if (state == null) {
            return;
        }
        folded = !state.getOptions().visible;

        ViewStub summaryStub = rootView.findViewById(R.id.summary_layout);
        summaryStub.setVisibility(View.VISIBLE);
        summaryLayout = rootView.findViewById(R.id.ll_stock_detail_summary_info);
        // The debt layout binds only the price and the three debt value views. The change and
        // industry views stay null, so later code either checks them or skips them for this
        // symbol.
        if (StockCategory.DEBT_REVE.getValue().equals(state.symbol)){
            ViewStub debtStub = rootView.findViewById(R.id.view_detail_price_debt);
            debtStub.setVisibility(View.VISIBLE);
            debtTypeView = rootView.findViewById(R.id.tv_stock_debt_type);
            currentPriceView = rootView.findViewById(R.id.tv_stock_detail_current);
            currentPriceView.setTypeface(FontManager.getInstance().loadTypeface(context));
            debtValue4 = rootView.findViewById(R.id.tv_stock_price_value4);
            debtValue3 = rootView.findViewById(R.id.tv_stock_price_value3);
            debtValue2 = rootView.findViewById(R.id.tv_stock_price_value2);
        }else {
            ViewStub priceStub = rootView.findViewById(R.id.view_detail_price);
            priceStub.setVisibility(View.VISIBLE);
            currentPriceView = rootView.findViewById(R.id.tv_stock_detail_current);
            currentPriceView.setTypeface(FontManager.getInstance().loadTypeface(context));
            rootView.findViewById(R.id.ll_stock_detail_change_layout);
            changeView = rootView.findViewById(R.id.tv_stock_detail_change);
            changeView.setTypeface(FontManager.getInstance().loadTypeface(context));
            changeRangeView = rootView.findViewById(R.id.tv_stock_detail_change_range);
            changeRangeView.setTypeface(FontManager.getInstance().loadTypeface(context));
            industryView = rootView.findViewById(R.id.tv_stock_detail_industry);
            industryRangeView = rootView.findViewById(R.id.tv_stock_detail_industry_range);
            industryRangeView.setTypeface(FontManager.getInstance().loadTypeface(context));
            industryArrow = rootView.findViewById(R.id.iv_stock_detail_industry_arrow);
            usDelayView = rootView.findViewById(R.id.usDelayImage); //港股、美股的延时行情标记，
        }
        rangeLayout = rootView.findViewById(R.id.rangeLayout);

        normalInfoLayout = rootView.findViewById(R.id.detail_normal_info);
        moreIcon = rootView.findViewById(R.id.iv_stock_detail_info_more);
        // Tapping the info area goes through ToggleClickListener, which is given this panel.
        normalInfoLayout.setOnClickListener(new ToggleClickListener(this));
        if (industryView != null) {
            industryView.setOnClickListener(new BkClickListener(this));
        }

        // 行数计算
        List<String> labels = Arrays.asList(getColumnLabels());
        // Worked example: 8 labels give 8 % 3 = 2, so 8/3 + 1 = 3 rows; 12 labels give exactly 4
        // rows.
        rowCount = getColumnLabels().length % 3 == 0 ? getColumnLabels().length / 3 : getColumnLabels().length / 3 + 1;
        // The expand/collapse icon is only needed when there are more than three rows.
        if (rowCount > 3) { //如果超过3行，则显示“展开或者折叠”
            moreIcon.setVisibility(View.VISIBLE);
        } else {
            moreIcon.setVisibility(View.GONE);
        }
        // 动态添加行
        rowViews = new SparseArray<>();
        lineColors = new ArrayList<>();
        DetailRowsView normalRow;
        for (int i = 0; i < rowCount; i++) { //i 是行索引，e是结束索引，
            normalRow = new DetailRowsView(context);
            int s = i * 3;
            int e = s + 3;
            // Clamps the last row's end index, e.g. with 8 labels row 2 covers s=6 to e=8 rather
            // than 9.
            if (e >= labels.size()) {
                e = labels.size();
            }
            List<String> label = labels.subList(s, e); //表示开始 s 结束 e，左闭右开的list，
            if (label != null && !label.isEmpty()) {
                normalRow.label1.setText(label.get(0));
                if (label.size() > 1) {
                    normalRow.label2.setText(label.get(1));
                }
                if (label.size() > 2) {
                    normalRow.label3.setText(label.get(2));
                }
            }
            // 添加行
            normalInfoLayout.addView(normalRow);
            rowViews.put(i, normalRow);
            // 添加颜色
            for (int j = s; j < e; j++) {
                lineColors.add(Color.TRANSPARENT);
            }
            // Rows from the fourth on start hidden; toggleFold below then applies the real folded
            // state.
            if (i >= 3) { // 默认折叠
                normalRow.setVisibility(View.GONE);
            }
        } //end of for，
        // Passing false applies the state without sending a click report.
        toggleFold(false); //切换折叠，
        // 基金
        if (StockCategory.FUND.getValue().equals(state.symbol)) {
            loadQuote();
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // A null context means the panel was built without one, so there is nothing to refresh.
        if (context == null) {
            return;
        }
        // 基金刷新行情
        if (type == 0 && StockCategory.FUND.getValue().equals(state.symbol)) {
            loadQuote();
        }
    }

    /**
     * 更新盘口数据的颜色
     * @param index 盘口索引
     * @param quote 当前值
     * @param fu 参考值
     */
    public void applyTrendColor(int index, String quote, String fu) {
        if (lineColors == null) {
            return;
        }
        // An empty quote leaves the cell's current color unchanged.
        if (StockUtils2.isEmptyString(quote)) {
            return;
        }
        int color;
        if (StockUtils2.isEmptyString(quote)) {
            color = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
        } else {
            double parseDouble = ConvertUtils.parseDouble(quote);
            double f = ConvertUtils.parseDouble(fu);
            if (parseDouble == f) {
                color = CommonUtils.getColorCompat(context, R.color.shhxj_color_level_one);
            } else {
                color = StockUtils2.getChangeColor(context, parseDouble - f);
            }
        }
        if (index < lineColors.size()) {
            lineColors.set(index, color);
        }
    }

    /**
     * rowValues is a flat list cut into slices of three per row. The list must reach every row's
     * start index, or the subList calls throw. Its slices must also fit inside lineColors, which
     * holds one entry per label.
     */
    public void setColumnValues(List<String> rowValues){
        if(rowViews == null){
            return;
        }

        DetailRowsView rowView;
        for (int i = 0; i < rowViews.size(); i++) {
            rowView = rowViews.get(i);
            int s = i * 3;
            int e = s + 3;
            if (e >= rowValues.size()) {
                e = rowValues.size();
            }
            if (rowView == null) {
                continue;
            }
            List<String> values = rowValues.subList(s, e);
            if (values != null && !values.isEmpty()) {
                // DetailRowsView.rowIndex is static and shared by all rows. Once a row has been
                // measured, it is set to three quarters of row1's width, e.g. 400 px gives 400/4*3
                // = 300.
                if(DetailRowsView.rowIndex == 0 && rowView.row1.getWidth() != 0 && DetailRowsView.rowIndex != rowView.row1.getWidth()){
                    DetailRowsView.rowIndex = rowView.row1.getWidth()/4*3;
                }
                TextView v1 = rowView.value1;
                v1.setText(values.get(0));
                // 文字过长时缩小字号
                float labelWidth = rowView.textPaint.measureText(rowView.label1.getText().toString()+values.get(0));
                if(labelWidth > DetailRowsView.rowIndex ){
                    v1.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                }
                if (values.size() > 1) {
                    TextView v2 = rowView.value2;
                    v2.setText(values.get(1));
                    float labelWidth2 = rowView.textPaint.measureText(rowView.label2.getText().toString()+values.get(1));
                    if(labelWidth2 > DetailRowsView.rowIndex ){
                        v2.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    }
                }
                if (values.size() > 2) {
                    TextView v3 = rowView.value3;
                    v3.setText(values.get(2));
                    float labelWidth3 = rowView.textPaint.measureText(rowView.label3.getText().toString()+values.get(2));
                    if(labelWidth3 >  DetailRowsView.rowIndex ){
                        v3.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    }
                }
            }
            // Hands each row its own slice of the cell colors, using the same s..e range as its
            // values.
            rowView.setLineColor(lineColors.subList(s, e));
        }
    }

    /**
     * 为空时返回默认占位符
     *
     * @return 值或 "- -"
     */
    public final String formatValue(String value) {
        return StockUtils2.defaultIfEmpty(value, "- -");
    }

    /**
     * Requests the quote for state.stockId on the io scheduler without a loading dialog. A
     * response missing qt or qt.data is dropped. Otherwise it is stored in qtData, bound, reported
     * and passed to quoteListener; failure does nothing.
     */
    public final void loadQuote() {
        HttpRequest request = new HttpRequest<>();
        request.createWithType(context, DetailApi.class, 1);
        request.setShowDialog(false); // 不显示加载圈，
        request.observe(new HttpCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(Object o) {
                QueryQtBean data = (QueryQtBean) o;
                if (data == null || data.qt == null || data.qt.data == null) {
                    return;
                }
                qtData = data.qt.data;
                //----行情汇总信息-----
                bindQuote(qtData);
                // 埋点，
                if (AppConfig.reportEnabled && !state.stockId.contains("JJ-")) {
                    try {
                        if (state != null) {
                            JsonObject object = new JsonObject();
                            object.addProperty("t", "gos");
                            object.addProperty("p", state.stockId);
                            object.addProperty("ex", state.symbol);
                            String json = object.toString();
                            String reportId = state.getReportId();
                            // The report is sent only when the jump service exists and both the
                            // json and the report id are non-empty.
                            if (StockUtils2.jumpService != null && !TextUtils.isEmpty(json) && !TextUtils.isEmpty(reportId)) {
                                StockUtils2.jumpService.reportStockData("6", "173", json, reportId);
                            }
                        }
                    } catch (Exception e) {
                        if (AppConfig.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener gets the raw response parts, including the two fields that
                // bindQuote does not use.
                if (quoteListener != null) {
                    quoteListener.onQuoteDetail(data.qt.data, data.qt.wtdl, data.qt.jyzt);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        }, ((DetailApi) request.service).getQt(state.stockId).subscribeOn(Schedulers.io()));
    }


    /**
     * Shows or hides rows four and up according to folded, and swaps the arrow icon to match. It
     * relies on the rows being normalInfoLayout's children from index 0. It returns early with
     * three rows or fewer, or when the layout has no third child.
     */
    public final void toggleFold(boolean manually) {
        if (rowCount <= 3 || normalInfoLayout == null || normalInfoLayout.getChildAt(2) == null) {
            return;
        }
        ClickTracker logTracker; // 埋点相关
        if (folded) { //折叠
            moreIcon.setImageDrawable(CommonUtils.getDrawableCompat(context, R.mipmap.ic_arrow_market_down));
            for (int i = 3; i < rowCount; i++) {
                normalInfoLayout.getChildAt(i).setVisibility(View.GONE);
            }
            // Only a user-driven toggle is reported, so the constructor's call stays silent.
            if (manually) {
                logTracker = new ClickTracker();
                logTracker.putExtra("act", "fold");
                logTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(state.market, state.symbol));
                logTracker.reportClick("stock_detail", "jdgp_stockdetail_offerzone");
            }
        } else { //展开
            moreIcon.setImageDrawable(CommonUtils.getDrawableCompat(context, R.mipmap.ic_arrow_market_up));
            for (int i = 3; i < rowCount; i++) {
                normalInfoLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
            if (manually) {
                logTracker = new ClickTracker();
                logTracker.putExtra("act", "open");
                logTracker.putExtra("stocktype", MarketCodeMapper.resolveCode(state.market, state.symbol));
                logTracker.reportClick("stock_detail", "jdgp_stockdetail_offerzone");
            }
        }
    }

    /**
     * 绑定行情数据
     *
     * @param quoteData qt
     */
    public void bindQuote(QtBean quoteData) {
        if (quoteData == null || state==null) {
            return;
        }
        // 港股、美股延迟行情
        if (usDelayView != null) {
            // The delay marker shows only for the HK or US market; it is null in the debt layout.
            usDelayView.setVisibility(Market.HK.getValue().equals(state.market) || Market.US.getValue().equals(state.market) ? View.VISIBLE : View.GONE);
        }
        // The debt header shows only the price, colored by the numeric sign of "change".
        if (StockCategory.DEBT_REVE.getValue().equals(state.symbol)){
            this.currentPrice = quoteData.getString("current");
            currentPriceView.setText(currentPrice);
            priceColor = StockUtils2.getChangeColor(context,quoteData.getDouble("change"));
            currentPriceView.setTextColor(priceColor);
        }else {
            this.currentPrice = quoteData.getString("current");
            currentPriceView.setText(currentPrice);

            String changeStr = "";
            // Keeps a sign already in the text and adds "+" to a positive change, e.g. "1.25"
            // becomes "+1.25" while "-0.3" stays as it is; an empty change gives "".
            if(!StockUtils2.isEmptyString(quoteData.getString("change"))) {
                if(quoteData.getString("change").startsWith("-") || quoteData.getString("change").startsWith("+")){
                    changeStr = quoteData.getString("change");
                }else if(quoteData.getFloat("change") > 0){
                    changeStr = new StringBuilder("+").append(quoteData.getString("change")).toString();
                }else{
                    changeStr = quoteData.getString("change");
                }
            }
            changeView.setText(changeStr);

            String changeRangeStr = "";
            if(!StockUtils2.isEmptyString(quoteData.getString("changeRange"))){
                if(quoteData.getString("changeRange").startsWith("-") || quoteData.getString("changeRange").startsWith("+")){
                    changeRangeStr = quoteData.getString("changeRange");
                }else if(quoteData.getFloat("change") > 0){
                    changeRangeStr = new StringBuilder("+").append(quoteData.getString("changeRange")).toString();
                }else{
                    changeRangeStr = quoteData.getString("changeRange");
                }
            }
            changeRangeView.setText(changeRangeStr);

            if ((industryView != null) && !StockUtils2.isEmptyString(quoteData.getString("industryName"))) {
                industryCode = quoteData.getString("industryCode");
                //行业名称
                industryView.setText(quoteData.getString("industryName"));
                //行业涨幅
                String industryRiseRate = quoteData.getString("industryChange");
                if (!StockUtils2.isEmptyString(industryRiseRate)) {
                    industryRangeView.setText(industryRiseRate);
                    // The color depends only on whether the text holds a "-"; any other value,
                    // including zero, counts as rising.
                    industryRangeView.setTextColor(StockUtils2.getChangeColorFloat(context, industryRiseRate.contains("-") ? -1.0f : 1.0f));
                }
                industryArrow.setVisibility(View.VISIBLE);
            } else {
                industryArrow.setVisibility(View.GONE);
            }

            // One color taken from the signed change text is shared by the price, the change and
            // the range views.
            priceColor = StockUtils2.getChangeColorFromString(context, changeStr);
            currentPriceView.setTextColor(priceColor);

            changeView.setTextColor(priceColor);

            changeRangeView.setTextColor(priceColor);

            // 价格变化时播放涨跌背景动画
            if (currentPriceView.getTag() != null
                    && !currentPrice.equals(currentPriceView.getTag())) {

                float oldPrice = ConvertUtils.parseFloat(currentPriceView.getTag().toString());
                float newPrice = ConvertUtils.parseFloat(currentPrice);

                Drawable drawableBg = null;
                if (context != null) {
                    TypedArray typedArray = context.obtainStyledAttributes(null, com.jd.jr.stock.frame.R.styleable.DisplayColorView);
                    // A strictly higher number picks the rise drawable; anything else, including
                    // "10.0" against "10.00", picks the fall drawable.
                    drawableBg = typedArray.getDrawable(newPrice - oldPrice > 0 ?
                            com.jd.jr.stock.frame.R.styleable.DisplayColorView_riseDetailPriceAnim :
                            com.jd.jr.stock.frame.R.styleable.DisplayColorView_fallDetailPriceAnim);
                    typedArray.recycle();
                }

                if (rangeLayout != null && drawableBg != null) {
                    rangeLayout.setBackground(drawableBg);
                }
                Animation alphaAnim = AnimationUtils.loadAnimation(context, R.anim.stock_detail_range_alpha);
                rangeLayout.startAnimation(alphaAnim);

            }

            // Saves this price so the next bind can compare against it.
            currentPriceView.setTag(currentPrice);
        }

        String extra = state.extra;
        // Only the normal layout has change views, so "1" in state.extra shows them and any other
        // value hides them.
        if(!StockCategory.DEBT_REVE.getValue().equals(state.symbol)){// 非大宗品种
            if ("1".equals(extra)) { //显示涨跌幅
                changeView.setVisibility(View.VISIBLE);
                changeRangeView.setVisibility(View.VISIBLE);
            } else { //不显示涨跌幅
                changeView.setVisibility(View.GONE);
                changeRangeView.setVisibility(View.GONE);
            }
        }

        this.fillColumns(quoteData); // 由子类设置布局


        // The detail request is sent after currentPrice is set above, because DebtInfoCallback
        // computes from it.
        if(StockCategory.DEBT_REVE.getValue().equals(state.symbol)){
            HttpRequest httpRequest = new HttpRequest<>();
            httpRequest.createWithType(context, DetailApi.class, 1);
            httpRequest.setShowDialog(false);
            httpRequest.observe(new DebtInfoCallback(this), ((DetailApi) httpRequest.service).getTzxzDetail(state.stockId).subscribeOn(Schedulers.io()));
        }
    }

}
