/*
 * Renders a list of CompositionBean rows, each showing stock base info, a price, a change range
 * and an exchange value, followed by a footer row that opens a ranking list. CompositionFragment
 * creates it with a context and a code, then fills it through the base adapter's list, mList.
 * bindView then splits on holder type. A row click reports the tapped position together with a
 * JSON array of every row's base info. A footer click builds a JSON skip parameter carrying the
 * stored plateCode and navigates to the route path resolved for "goranklist".
 */
package market.composition.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.bean.CompositionBean;

import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.router.RouteTable;
import app.stock.track.StockStatTracker;
import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;
import app.ui.adapter2.NoMoreViewHolder;

import app.prefs.StockUtils2;

import java.util.ArrayList;
import java.util.List;

public class CompositionAdapter extends AbstractRecyclerAdapter<CompositionBean> {

    /**
     * Used for inflating rows, for resolving colors and as the context for tracking and
     * navigation.
     */
    public Context context;
    /**
     * Sent as "palteCode" in the footer's skip parameter; CompositionFragment passes its stockCode
     * here.
     */
    public String plateCode;

    public CompositionAdapter(Context context, String plateCode) {
        this.context = context;
        this.plateCode = plateCode;
    }

    /**
     * Returning true opts into the base adapter's empty view, which CompositionFragment triggers
     * through notifyEmpty with either the no-data or the exception type.
     */
    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public boolean hasCustomFooter() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getCustomFooterViewHolder(ViewGroup parent) {
        // The footer is inflated without attaching, then given full-width, wrap-height params so
        // it spans the list whatever root params the layout declares.
        View noMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shhxj_market_item_composition_more, parent, false);
        noMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NoMoreViewHolder(noMoreView);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shhxj_market_item_composition_stock, parent, false);
        return new CompositionHolder(view);
    }

    /**
     * Only CompositionHolder rows get data bound; the footer only gets a click handler. The
     * position is final because the row's click listener captures it.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CompositionHolder) {
            CompositionBean bean = mList.get(position);

            CompositionHolder stockHolder = (CompositionHolder) holder;
            stockHolder.stockInfoView.setData(bean.baseInfoBean);

            // One color, derived by StockUtils2 from changeRange, tints both the price and the
            // range texts, so the price is colored by the change range rather than by its own
            // value.
            int changeColor = StockUtils2.getChangeColorFromString(context, bean.changeRange);

            // Each branch sets both text and color, so a recycled holder never keeps the previous
            // row's color; missing values show "- -" in the level-three color.
            if (!StockUtils2.isEmptyString(bean.value)) {
                stockHolder.priceView.setText(bean.value);
                stockHolder.priceView.setTextColor(changeColor);
            } else {
                stockHolder.priceView.setText("- -");
                stockHolder.priceView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
            }

            if (!StockUtils2.isEmptyString(bean.changeRange)) {
                stockHolder.rangeView.setText(bean.changeRange);
                stockHolder.rangeView.setTextColor(changeColor);
            } else {
                stockHolder.rangeView.setText("- -");
                stockHolder.rangeView.setTextColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
            }

            // Only the exchange text swaps between the value and "- -"; its color is left as the
            // layout defines it.
            if (!StockUtils2.isEmptyString(bean.exchange)) {
                stockHolder.exchangeView.setText(bean.exchange);
            } else {
                stockHolder.exchangeView.setText("- -");
            }

            stockHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with three rows and the second one tapped, trackIndexArray
                    // receives position 1 and a JSON array of the three baseInfoBean objects in
                    // list order.
                    if (mList.size() > 0) {
                        List<Object> asid_merge = new ArrayList<>();
                        for (int i=0; i< mList.size(); i++) {
                            asid_merge.add(mList.get(i).baseInfoBean);
                        }
                        String array = new Gson().toJson(asid_merge);
                        StockStatTracker.trackIndexArray(context, position, array);
                    }
                }
            });
        } else if (holder instanceof NoMoreViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Page payload for the ranking screen. Type 70 is the same value as
                    // CompositionFragment.marketType, and plateType and column are sent as
                    // strings.
                    JsonObject reportObject = new JsonObject();
                    reportObject.addProperty("type", 70);
                    reportObject.addProperty("plateType", "0");
                    reportObject.addProperty("column", "2");
                    reportObject.addProperty("palteCode", plateCode);

                    ReportJsonBuilder jsonBuilder = ReportJsonBuilder.getInstance();
                    // ReportJsonBuilder is a shared singleton, so it is reset before type and page
                    // are set. This keeps fields from an earlier use out of this skip string.
                    jsonBuilder.reset();
                    jsonBuilder.setType("goranklist");
                    jsonBuilder.setPage(reportObject.toString());
                    String skip = jsonBuilder.toJson();

                    RouterNavigator navigator = RouterNavigator.getInstance();
                    navigator.setDestination(RouteTable.resolvePath("goranklist"));
                    // The postcard may be null after setDestination. The skip parameter is
                    // attached only when it exists, and navigation is attempted either way.
                    Postcard postcard = navigator.postcard;
                    if (postcard != null) {
                        postcard.withString("key_skip_param", skip);
                    }
                    navigator.navigateWithContext(context);
                }
            });
        }
    }

    /**
     * Caches the four views of a stock row, looked up once per inflated item.
     */
    public class CompositionHolder extends RecyclerView.ViewHolder {
        public StockBaseInfoView stockInfoView;
        public TextView priceView;
        public TextView rangeView;
        public TextView exchangeView;

        public CompositionHolder(@NonNull View itemView) {
            super(itemView);

            stockInfoView = itemView.findViewById(R.id.stk_view);
            priceView = itemView.findViewById(R.id.tvPrice);
            rangeView = itemView.findViewById(R.id.tvRange);
            exchangeView = itemView.findViewById(R.id.tvExchange);
        }
    }
}
