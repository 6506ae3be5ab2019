/*
 * Displays one index panel: its level, its daily change and change rate, then a monthly and a
 * cumulative rate. The text colour follows the sign of the daily change. Clicking anywhere on the
 * panel navigates to a fixed route and reports a click. initView must run first because it creates
 * the text views that fillElementGroup writes to. Only the first child's "indices" object is read.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.ElementGroupView;
import app.router.RouteTable;
import app.stat.report.RouterNavigator;
import app.track.ClickTracker;
import app.util2.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import ui.color.ChangeColorUtils;

import widget.text.value.ValueTextView;

/**
 * 牛人指数
 *
 */
public class NiurenIndexElementGroup extends ElementGroupView {

    private ValueTextView tvIndex;
    private TextView tvIndexChange;
    private TextView tvIndexChangeRange;
    private TextView itemName2;
    private ValueTextView itemValue2;
    private TextView itemName4;
    private ValueTextView itemValue4;

    public NiurenIndexElementGroup(@NonNull Context context, ElementGroupBean bean) {
        super(context, bean);
    }

    @Override
    public void fillElementGroup(JsonArray childs) {
        // Null or empty input leaves the panel unchanged.
        if(childs != null && childs.size() != 0){
            try{
                // The cast throws if the first child is not an object; the empty catch then skips
                // the whole update.
                JsonObject childoByIndex = (JsonObject) childs.get(0);
                if(childoByIndex != null && childoByIndex.get("indices") != null){
                    JsonObject indices = childoByIndex.get("indices").getAsJsonObject();
                    // All numbers are read before any view is touched, so a missing field throws
                    // here and leaves every view showing its previous values rather than a partial
                    // update.
                    double dayChange = indices.get("dayChange").getAsDouble();
                    double indicesD = indices.get("indices").getAsDouble();
                    double dayChangeD = indices.get("dayChange").getAsDouble();
                    double dayChangeRate = indices.get("dayChangeRate").getAsDouble();
                    double termChangeRate = indices.get("termChangeRate").getAsDouble();
                    double indexRate = indices.get("indexRate").getAsDouble();

                    //上涨下跌文字颜色
                    int rankChangeTextColor = ChangeColorUtils.getChangeColor(getContext(), dayChange);
                    // The double is turned into a string by concatenation before formatting, e.g.
                    // 1234.5 becomes "1234.5", with "0.00" as the fallback text.
                    tvIndex.setText(ConvertUtils.formatDecimal(indicesD + "", 2, "0.00"));
                    tvIndexChange.setText(ConvertUtils.formatDecimal(dayChangeD + "", 2, true, "0.00"));
                    // The rate passes through toPercentString before percent formatting; the true
                    // flag matches the signed change formatting above, and "0.00%" is the
                    // fallback.
                    tvIndexChangeRange.setText(ConvertUtils.formatPercent(ConvertUtils.toPercentString(dayChangeRate + ""),2,true, "0.00%"));
                    tvIndex.setTextColor(rankChangeTextColor);
                    tvIndexChange.setTextColor(rankChangeTextColor);
                    tvIndexChangeRange.setTextColor(rankChangeTextColor);
                    // The labels are fixed text set on each fill, whatever the data holds.
                    itemName2.setText("本月");
                    itemValue2.setText(ConvertUtils.formatPercent(ConvertUtils.toPercentString(termChangeRate + ""), 2,true,"0.00%"));
                    itemName4.setText("累计");
                    itemValue4.setText(ConvertUtils.formatPercent(ConvertUtils.toPercentString(indexRate + ""),2,true, "0.00%"));

                }
            }catch (Exception e){
            }
        }
    }

    @Override
    public void initView() {
        // The layout is inflated without a parent, so full width and content height are given to
        // addView.
        addView(LayoutInflater.from(context).inflate(R.layout.element_group_expert_index_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        findViewById(R.id.ll_market_nr_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation always happens; tracking below is skipped only when no group bean is
                // present.
                RouterNavigator navigator = RouterNavigator.getInstance();
                navigator.setDestination(RouteTable.resolvePath("nrzs"));
                navigator.navigate();

                if (groupBean != null) {
                    // 上报点击埋点
                    ClickTracker tracker = new ClickTracker();
                    // 楼层点位
                    tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), "");
                    // 组件点位
                    tracker.setOrdId((groupBean.getFloorPosition() + ""), "", "");
                    // 上报点击事件
                    tracker.reportClick(groupBean.getPageCode(), "jdgp_kol_coverpage_index_press");
                }
            }
        });
        // The views are looked up after the listener is attached; fillElementGroup called before
        // this point would hit null views and be swallowed by its catch.
        tvIndex = findViewById(R.id.tv_index);
        tvIndexChange = findViewById(R.id.tv_index_change);
        tvIndexChangeRange = findViewById(R.id.tv_index_change_range);
        itemName2 = findViewById(R.id.item_name2);
        itemValue2 = findViewById(R.id.item_value2);
        itemName4 = findViewById(R.id.item_name4);
        itemValue4 = findViewById(R.id.item_value4);
    }
}
