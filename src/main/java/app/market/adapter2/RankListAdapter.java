/*
 * Displays a ranking table in which each row has a stock info view and a strip of text columns,
 * scrolled horizontally in step with every other row through a shared SyncScrollHelper. Row data
 * lives in two public SparseArrays keyed by position, stockBeans and rowTexts, and the row count
 * comes from the public itemCount field; the caller fills these and the adapter only reads them.
 * onBindViewHolder picks each column's text through columnIndexes and colors it by one of several
 * rules. RankHolder builds one TextView per configured column, and RankItemTouchListener passes
 * short taps on the strip to RankClickListener, which reports the visible stocks and the tapped
 * one.
 */
package app.market.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.stock.track.StockStatTracker;
import app.track.ClickTracker;
import app.ui.widget.scroll2.SyncScrollHelper;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;

import ui.color.ChangeColorUtils;

import com.google.gson.Gson;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.market.R;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter {

    private Context context;
    private SyncScrollHelper callback;
    /**
     * Stocks by adapter position; a missing key yields null, which the click listener skips.
     */
    public SparseArray<BaseInfoBean> stockBeans;
    /**
     * Column strings per row; every lookup adds 1 to a column index, so entry 0 is never shown as
     * a column here.
     */
    public SparseArray<List<String>> rowTexts;
    /**
     * Data column indexes whose values get colored; other columns stay in the default text color.
     */
    private List<Integer> highlightIndexes;
    /**
     * Returned as the row count only while rowTexts is set.
     */
    public int itemCount;
    /**
     * Data column shown at each display position, given before the +1 offset; its length also sets
     * how many TextViews each row gets.
     */
    private int[] columnIndexes;

    /**
     * Data column whose value supplies the color for reversed columns when no price reference is
     * available.
     */
    private int sortColumn;
    /**
     * Display position, not data index, whose value is colored against a base of 1.0; -1 turns
     * this rule off.
     */
    private int highlightColumn;
    /**
     * Display positions colored by how their value compares with the price reference.
     */
    private ArrayList<Integer> reverseColumns;
    /**
     * When it holds exactly two entries, the second names the data column used as the price
     * reference.
     */
    private List<Integer> sortColumns;
    /**
     * Used only to find the visible range when a row is clicked.
     */
    private CustomRecyclerView recyclerView;

    public String pageName;
    public String pageId;

    public RankListAdapter(Context context, SyncScrollHelper callback, int[] indexes,
                           List<Integer> highlightIndexes, int sortIndex, List<Integer> sortList,
                           int highlightColumn, ArrayList<Integer> reverseColumns, List<Integer> sortColumns, CustomRecyclerView recyclerView) {
        this.context = context;
        this.callback = callback;
        this.columnIndexes = indexes;
        this.highlightIndexes = highlightIndexes;
        this.sortColumn = sortIndex;
        this.highlightColumn = highlightColumn;
        this.recyclerView = recyclerView;
        this.reverseColumns = reverseColumns;
        this.sortColumns = sortColumns;
    }

    @Override
    public int getItemCount() {
        // Zero until rowTexts is set, even when itemCount is already positive.
        if (rowTexts == null) {
            return 0;
        } else {
            return itemCount;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RankHolder)) {
            return;
        }
        RankHolder rankHolder = (RankHolder) holder;
        // Stays null when rowTexts is missing or position is past itemCount; the column loop then
        // shows "--" in every column.
        List<String> row = null;

        try {

            if (rowTexts != null && position < itemCount) {
                row = rowTexts.get(position);
            }
            // stockBeans must be set before binding, because a failure anywhere in this block
            // returns before any column is filled.
            BaseInfoBean stockBean = stockBeans.get(position);
            rankHolder.rowLayout.setTag(stockBean);
            rankHolder.scrollView.setTag(stockBean);
            // Reapplies the helper's last scroll state so a recycled row lines up with the others.
            callback.syncScroll(callback.lastIndex, 0);
            rankHolder.baseInfoView.setData(stockBean);
        } catch (Exception e) {
            // The stack trace is printed only in debug builds; the row is left unfilled either
            // way.
            if (AppConfig.debug) {
                e.printStackTrace();
            }
            return;
        }
        try {
            if (columnIndexes != null) {

                int index;
                // Default color for reversed columns, replaced by the color of the sort column's
                // value when the row has that entry.
                int color = AppUtils.getColorCompat(context, R.color.shhxj_color_level_one);
                String priceColorValue = "";
                if (row != null) {
                    // E.g. sortColumn 2 reads row entry 3, and only if the row has more than 3
                    // entries.
                    if (sortColumn + 1 < row.size()) {
                        color = ChangeColorUtils.getChangeColorFromString(context, row.get(sortColumn + 1));
                    }
                    // With sortColumns [a, b] the price reference is row entry b+1 when present;
                    // otherwise it stays empty and reversed columns fall back to the sort color.
                    if(sortColumns.size() == 2) {
                        if(sortColumns.get(1)+1 < row.size() ){
                            priceColorValue = row.get(sortColumns.get(1)+1);
                        }
                    }
                }
                // Stops at the first missing child, so a row with fewer TextViews than columns
                // leaves the rest unfilled.
                for (int i = 0; i < columnIndexes.length; i++) {
                    if (rankHolder.columnContainer == null) {
                        break;
                    }
                    if (rankHolder.columnContainer.getChildAt(i) == null) {
                        break;
                    }

                    if (rankHolder.columnContainer.getChildAt(i) instanceof TextView) {
                        TextView itemValue = (TextView) rankHolder.columnContainer.getChildAt(i);
                        if (row == null) {
                            itemValue.setText("--");
                            itemValue.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));
                            continue;
                        }
                        index = columnIndexes[i] + 1;
                        // A missing or empty entry shows "--" in the default color, so stale text
                        // from a recycled row never remains.
                        if (index >= row.size() || StockUtils2.isEmptyString(row.get(index))) {
                            itemValue.setText("--");
                            itemValue.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));
                            continue;
                        }

                        itemValue.setText(row.get(index));
                        // When highlightIndexes is null every column uses the default color;
                        // otherwise only the listed data columns are colored.
                        if (this.highlightIndexes == null || !this.highlightIndexes.contains(columnIndexes[i])) {
                            itemValue.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_one));
                        } else {

                            // 指定列以 1.0 为基准区分涨跌颜色
                            if(highlightColumn != -1 && highlightColumn==i){
                                // E.g. "1.05" gives 0.05 and the rise color, while "0.97" gives
                                // -0.03 and the fall color.
                                double rate = ConvertUtils.parseDouble(row.get(index))-1.0f;
                                itemValue.setTextColor(ChangeColorUtils.getChangeColor(context,rate));
                            }else{
                                // reverseColumns is checked against the display position i. With a
                                // price reference the color follows value minus reference, e.g.
                                // 10.5 against 10.2 gives 0.3 and the rise color; without one, the
                                // sort column's color is used.
                                if(reverseColumns.contains(i)){
                                    if(StockUtils2.isEmptyString(priceColorValue)){
                                        itemValue.setTextColor(color);
                                    }else{
                                        itemValue.setTextColor(ChangeColorUtils.getChangeColor(context, ConvertUtils.parseDouble(row.get(index)) - ConvertUtils.parseDouble(priceColorValue)));
                                    }
                                }else{
                                    // Other highlighted columns are colored by the sign parsed
                                    // from their own text.
                                    itemValue.setTextColor(ChangeColorUtils.getChangeColorFromString(context, row.get(index)));
                                }

                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.shhxj_market_rank_list_item, parent, false);
        return new RankHolder(v);
    }

    /**
     * Builds its column TextViews once, at creation, from columnIndexes, so a different column set
     * needs new holders; binding only refills text and color.
     */
    public class RankHolder extends RecyclerView.ViewHolder {
        private ObserverHScrollView scrollView;
        LinearLayout rowLayout;
        private StockBaseInfoView baseInfoView;
        private LinearLayout columnContainer;
        private ImageView shadowView;

        public RankHolder(@NonNull View itemView) {
            super(itemView);

            scrollView = itemView.findViewById(R.id.ohv_smart_select_stock_event_item);
            // The scroll view and the shadow image both join the shared helper, so this row
            // scrolls together with the others.
            scrollView.attach(callback);
            rowLayout = itemView.findViewById(R.id.ll_market_quotation_ranklist_item);
            shadowView = itemView.findViewById(R.id.iv_market_ranklist_shadow);
            callback.addView(shadowView);
            baseInfoView = itemView.findViewById(R.id.view_stock_baseinfo);
            columnContainer = itemView.findViewById(R.id.item_container);
            int width;
            // Clears the container's inflated children so it ends up with exactly one TextView per
            // column.
            columnContainer.removeAllViews();

            // With two or fewer columns, the screen width less 42dp is split evenly among the
            // columns and the info view; e.g. a 1080px screen at 3x density with 2 columns gives
            // (1080 - 126) / 3 = 318px each. With more columns, each one is 100dp wide and the
            // strip scrolls.
            if (columnIndexes.length <= 2) {
                width = (DeviceInfo2.getInstance(context).getScreenWidth() - ConvertUtils.dpToPxIfPositive(context, 42)) / (columnIndexes.length + 1);
            } else {
                width = ConvertUtils.dpToPxIfPositive(context, 100);
            }
            int textColor = AppUtils.getColorCompat(context, R.color.shhxj_color_level_one);
            // The info view gets the same width as one column.
            baseInfoView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            try {
                if (columnIndexes != null && columnIndexes.length != 0) {
                    for (int index =0; index < columnIndexes.length; index++) {
                        TextView textView = new TextView(context);
                        textView.setWidth(width);
                        textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        textView.setSingleLine();
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(textColor);
                        // Size 16 is in scaled pixels, the TextView default unit.
                        textView.setTextSize(16);
                        textView.setText("--");
                        columnContainer.addView(textView);
                    }
                }
            } catch (Exception e) {

            }
            // One listener serves both the touch route on the strip and a direct click on the row
            // layout.
            RankClickListener clickListener = new RankClickListener();
            scrollView.setOnTouchListener(new RankItemTouchListener(this, clickListener));
            rowLayout.setOnClickListener(clickListener);
        }

        /**
         * Does nothing unless the adapter was given a RecyclerView.
         */
        public class RankClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // 收集当前屏内可见的股票
                if (recyclerView != null) {
                    List<BaseInfoBean> list = new ArrayList<>();
                    int start = recyclerView.getFirstVisiblePosition();
                    int end = recyclerView.getLastVisiblePosition();
                    // Collects the non-null beans in the inclusive visible range; gaps are
                    // skipped, so list indexes can fall behind adapter positions.
                    for (int i = start; i <= end; i++) {
                        if (stockBeans.get(i) != null) {
                            list.add(stockBeans.get(i));
                        }
                    }
                    String infoList = new Gson().toJson(list);
                    // The tapped row's offset from the first visible row, clamped into the list;
                    // e.g. adapter position 12 with first visible 10 gives 2. An empty list leaves
                    // it at -1.
                    int currentIndex = getAdapterPosition() - recyclerView.getFirstVisiblePosition();
                    if (currentIndex < 0) {
                        currentIndex = 0;
                    }
                    if (currentIndex >= list.size()) {
                        currentIndex = list.size() - 1;
                    }
                    // The visible stocks are sent as a JSON array along with that index.
                    StockStatTracker.trackIndexArray(context, currentIndex, infoList);
                    // The click report needs the bean stored as a tag during binding; both the row
                    // layout and the scroll view carry it, so either path finds it.
                    if (v.getTag() != null) {
                        BaseInfoBean arrayList = (BaseInfoBean) v.getTag();
                        if (arrayList == null) {
                            return;
                        }
                        ClickTracker clickTracker = new ClickTracker();
                        clickTracker.setSkuId(arrayList.getString("code"));
                        clickTracker.setMatId(pageName, pageId);
                        clickTracker.putExtra("pagecode",null);
                        clickTracker.reportClick("goranklist", "jdgp_gp_list_stock_click");
                    }
                }
            }
        }
    }
}
