/*
 * Binds a strategy card: the strategy's change colours a block and is shown as a percentage,
 * alongside the name, description and up to two selected stocks with their own coloured changes.
 * An empty stock list shows the "no stocks" view and stops there. The views come from `initView`,
 * which must run first. Any missing or mistyped key ends binding at that field.
 */
package ui.element.market;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.AppUtils;
import app.market.collapse.BaseElementView;
import app.util2.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

public class StrategyView extends BaseElementView {
    public LinearLayout strategyLayout;
    public LinearLayout hotStockLayout;
    public TextView leftTopView;
    public TextView rightTopView;
    public TextView rightMiddleView;
    public TextView rightBottomNoView;
    public TextView rightBottom1View;
    public TextView rightBottom2View;
    public TextView rightBottom3View;
    public TextView rightBottom4View;
    public StrategyView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            // The sign of this fraction picks the block colour: one fixed colour above zero,
            // another below, and a theme colour at exactly zero.
            double celueChangeRange=data.get("celueChangeRange").getAsDouble();
            if(celueChangeRange>0){
                hotStockLayout.setBackgroundColor(Color.parseColor("#FF5235"));
            }else if(celueChangeRange<0){
                hotStockLayout.setBackgroundColor(Color.parseColor("#00b267"));
            }else{
                hotStockLayout.setBackgroundColor(AppUtils.getColorCompat(context, R.color.shhxj_color_level_three));
            }
            // Scaled by 100 before formatting, so 0.012 is passed as 1.2.
            leftTopView.setText(ConvertUtils.formatPercent(celueChangeRange*100,2,true));
            rightTopView.setText(data.get("celueName").getAsString());
            rightMiddleView.setText(data.get("celueDesc").getAsString());
            // Sets the first stock slot from the top-level `stockName`; when the list has an
            // entry, the next block overwrites it.
            rightBottom1View.setText(data.get("stockName").getAsString());
            // `getAsJsonArray` throws if the value is not an array, which the catch below
            // swallows.
            JsonArray array=data.get("selectedCelueStockList").getAsJsonArray();
            // With no stocks, the placeholder is shown and the stock slots keep their earlier
            // text.
            if(array==null||array.size()<=0){
                rightBottomNoView.setVisibility(VISIBLE);
                return;
            }else{
                rightBottomNoView.setVisibility(GONE);
            }
            // Each stock entry feeds a name view and a change view, with the change scaled by 100
            // and coloured by the raw sign.
            if(array.size()>0){
                JsonObject object=array.get(0).getAsJsonObject();
                rightBottom1View.setText(object.get("stockName").getAsString());
                double rate=object.get("stockChangeRange").getAsDouble();
                rightBottom2View.setText(ConvertUtils.formatPercent((rate)*100,2,true));
                rightBottom2View.setTextColor(StockUtils2.getChangeColor(getContext(),rate));
            }
            // A second slot is filled only when at least two stocks exist; with one stock, slots 3
            // and 4 stay unchanged.
            if(array.size()>1){
                JsonObject object=array.get(1).getAsJsonObject();
                if(object==null){
                    return;
                }
                rightBottom3View.setText(object.get("stockName").getAsString());
                double rate=object.get("stockChangeRange").getAsDouble();
                rightBottom4View.setText(ConvertUtils.formatPercent((rate)*100,2,true));
                rightBottom4View.setTextColor(StockUtils2.getChangeColor(getContext(),rate));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initView() {
        removeAllViews();
        // Inflating without a parent and adding with explicit params gives full width and wrapped
        // height.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.element_item_market_place_strategy, null);
        addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        strategyLayout=findViewById(R.id.ll_strategy_layout);
        hotStockLayout=findViewById(R.id.ll_hot_stock_recommend);
        leftTopView=findViewById(R.id.tv_left_top);
        TextView leftTitleView=findViewById(R.id.tv_left_bottom);
        rightTopView=findViewById(R.id.tv_right_top);
        rightMiddleView=findViewById(R.id.tv_right_middle);
        rightBottomNoView=findViewById(R.id.tv_right_bottom_no);
        rightBottom1View=findViewById(R.id.tv_right_bottom_1);
        rightBottom2View=findViewById(R.id.tv_right_bottom_2);
        rightBottom3View=findViewById(R.id.tv_right_bottom_3);
        rightBottom4View=findViewById(R.id.tv_right_bottom_4);
    }
}
