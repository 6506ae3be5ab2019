/*
 * Fills a simulated-trading summary card from the first object of the data array: a title, total
 * assets, a daily income rate colored by its sign, and the first notice's web title. A click on
 * the card routes to the object's jumpInfo. initView binds the views, so it has to run before
 * fillElementGroup.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.jump.UrlRouter;
import app.util2.ConvertUtils;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ElementGroupView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import app.prefs.StockUtils2;

public class SimulateGameElementGroup extends ElementGroupView {

    private TextView tvTitle, tvTotalAssetsValue, tvTotalIncomeValue, tvActivityContent;
    private RelativeLayout rlMainLayout;

    public SimulateGameElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray data) {
        try {
            // A null or empty array returns early, so the views keep whatever they showed before.
            if (data == null || data.size() <= 0) {
                return;
            }
            // Only the first element is used; any further entries are ignored.
            final JsonObject jsonObject = data.get(0).getAsJsonObject();
            tvTitle.setText(jsonObject.get("title").getAsString());
            double d = ConvertUtils.parseDouble(jsonObject.get("assertVal").getAsString());
            // Total assets are shown with two decimals in thousands format.
            tvTotalAssetsValue.setText(ConvertUtils.formatThousands(d, 2, false));
            double incomeVal = ConvertUtils.parseDouble(jsonObject.get("dayAmt").getAsString());
            // The color is chosen from the string form of the parsed income value, so its sign
            // decides the color.
            int color = StockUtils2.getChangeColorFromString(context, String.valueOf(incomeVal));
            tvTotalIncomeValue.setTextColor(color);
            // dayAmt is treated as a fraction: 0.0123 is multiplied to 1.23, formatted to two
            // decimals and given a "%" suffix.
            String rate = ConvertUtils.formatThousands(incomeVal * 100, 2, true) + "%";
            tvTotalIncomeValue.setText(rate);
            // A missing key here, or earlier, throws and the outer catch skips every remaining
            // step, including setting the click listener.
            JsonArray jsonArray = jsonObject.get("notices").getAsJsonArray();
            if (null != jsonArray && jsonArray.size() > 0) {
                String title = jsonArray.get(0).getAsJsonObject().get("webTitle").getAsString();
                tvActivityContent.setVisibility(VISIBLE);
                tvActivityContent.setText(title);
            } else {
                // INVISIBLE, not GONE, so the notice row keeps its space and the card height does
                // not change.
                tvActivityContent.setVisibility(INVISIBLE);
            }
            rlMainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (null == jsonObject) {
                            return;
                        }
                        // For groups marked to reload on return, the page's template flag is set
                        // before navigating away.
                        if (null != groupBean && groupBean.isBackReload()) {
                            ElementGroupFactory.setTemplateFlag(groupBean.getPageId(), true);
                        }
                        UrlRouter.handleUrl(context, ConvertUtils.getString(jsonObject, "jumpInfo"), -1);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_simulate_game, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlMainLayout = findViewById(R.id.rl_game_layout);
        tvTitle = findViewById(R.id.tv_title);
        tvTotalAssetsValue = findViewById(R.id.tv_total_assets_value);
        tvTotalIncomeValue = findViewById(R.id.tv_total_income_value);
        tvActivityContent = findViewById(R.id.tv_activity_content);
    }

}
