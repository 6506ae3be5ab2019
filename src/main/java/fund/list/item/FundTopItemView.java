/*
 * Ranking row for a fund showing a two-digit rank badge, name, type, short code and return rate.
 * It is filled from a JSON object by onDataLoaded, which relies on initView having already bound
 * the views. Any missing key or JSON null causes an exception that the catch swallows. Views
 * updated before that point keep their new values, and the rest keep their previous content.
 */
package fund.list.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import ui.color.ChangeColorUtils;

/**
 * @content 排行榜
 */
public class FundTopItemView extends BaseElementView {
    public LinearLayout mainLayout;
    public TextView rankNumText, fundNameText, fundCodeText, fundTypeText, recentGrowthText;

    public FundTopItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject resultData) {
        try {
            // "position" is zero-based, so one is added before display.
            String position = resultData.get("position").getAsString();
            int rank = ConvertUtils.parseInt(position);
            rank = rank + 1; // 位置從0開始
            // Ranks up to 9 are padded to two digits. Position "0" gives rank 1, shown as "01".
            // Position "11" gives rank 12, shown as "12".
            if (rank <= 9) {
                position = "0" + rank;
            } else {
                position = "" + rank;
            }
            rankNumText.setText(position);
            // 前三名背景色
            if (rank == 1) {
                rankNumText.setBackgroundResource(R.mipmap.icon_fund_rank1);
                rankNumText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
            } else if (rank == 2) {
                rankNumText.setBackgroundResource(R.mipmap.icon_fund_rank2);
                rankNumText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
            } else if (rank == 3) {
                rankNumText.setBackgroundResource(R.mipmap.icon_fund_rank3);
                rankNumText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_bg_level_two));
            } else {
                rankNumText.setBackgroundResource(R.color.white_100);
                rankNumText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_three));
            }
            // 基金名稱,基金類型
            String fundName = resultData.get("fundName").getAsString();
            fundNameText.setText(fundName);
            String fundTypeName = resultData.get("fundTypeName").getAsString();
            fundTypeText.setText(fundTypeName);
            // 基金代碼
            String fundCode = resultData.get("fundCode").getAsString();
            String simpleCode = "";
            // The code shown is the part after the first "-". "sh-000001" gives "000001". With no
            // "-", indexOf returns -1 and the whole code is kept. An empty code shows as empty
            // text.
            if (!StockUtils2.isEmptyString(fundCode)) {
                simpleCode = fundCode.substring(fundCode.indexOf("-") + 1);
            }
            fundCodeText.setText(simpleCode);
            // 收益率,是否漲/跌
            String color = resultData.get("isRedColor").getAsString();
            boolean isRed = StockUtils2.parseBoolean(color);
            String percent = resultData.get("rateed").getAsString();
            recentGrowthText.setText(percent);
            // The text is set before the colour is chosen, so a colour lookup that throws still
            // leaves the new rate visible.
            if (isRed) {
                recentGrowthText.setTextColor(ChangeColorUtils.getChangeColorFromString(getContext(), percent));
            } else {
                recentGrowthText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        removeAllViews();
        // Existing children are removed first so repeated calls don't stack layouts. The inflated
        // view is then added with full width and wrapped height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.element_item_fund_top_item, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout = findViewById(R.id.ll_main_layout);
        rankNumText = findViewById(R.id.tv_rank_num);
        fundNameText = findViewById(R.id.tv_fund_name);
        fundCodeText = findViewById(R.id.tv_fund_code);
        fundTypeText = findViewById(R.id.tv_fund_type);
        recentGrowthText = findViewById(R.id.tv_recent_growth);
    }
}
