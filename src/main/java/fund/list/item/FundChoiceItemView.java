/*
 * Element view that shows four text values from a JSON object in a two-by-two grid. The top-left
 * value can be coloured by its own rise or fall. initView must run before onDataLoaded, because it
 * inflates the layout and assigns the four TextViews that onDataLoaded writes to.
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

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import ui.color.ChangeColorUtils;

public class FundChoiceItemView extends BaseElementView {
    public LinearLayout mainLayout;
    public TextView leftTopText;
    public TextView leftBottomText;
    public TextView rightTopText;
    public TextView rightBottomText;

    public FundChoiceItemView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject resultData) {
        // A missing key makes get return null, and a JSON null makes getAsString throw. Either way
        // the catch ends the update silently. Fields set before the failure show new values, and
        // later fields keep their old text.
        try {
            // 第一列第一個值
            String tv11 = resultData.get("t11_text").getAsString();
            String color = resultData.get("isRedColor").getAsString();
            // When isRedColor parses as true, the colour comes from ChangeColorUtils based on the
            // t11 text itself. Otherwise the neutral level-one colour is used.
            boolean isRedColor = StockUtils2.parseBoolean(color);
            if (isRedColor) {
                // 設置漲跌顏色
                leftTopText.setTextColor(ChangeColorUtils.getChangeColorFromString(getContext(), tv11));
            } else {
                leftTopText.setTextColor(AppUtils.getColorCompat(getContext(), R.color.shhxj_color_level_one));
            }
            leftTopText.setText(tv11);
            // 第一列第二個值
            String tv21 = resultData.get("t21_text").getAsString();
            leftBottomText.setText(tv21);
            // 第二列第一個值
            String tv12 = resultData.get("t12_text").getAsString();
            rightTopText.setText(tv12);
            // 第二列第二個值
            String tv22 = resultData.get("t22_text").getAsString();
            rightBottomText.setText(tv22);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // Clearing existing children first means calling initView again replaces the layout
        // instead of stacking a second copy.
        removeAllViews();
        // The layout is inflated with no parent and then added with full width and wrapped height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.element_item_fund_choice_item, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout = findViewById(R.id.ll_main_layout);
        leftTopText = findViewById(R.id.tv_left_top);
        leftBottomText = findViewById(R.id.tv_left_bottom);
        rightTopText = findViewById(R.id.tv_right_top);
        rightBottomText = findViewById(R.id.tv_right_bottom);
    }
}
