/*
 * Binds a VIP-room expert card from a JSON object whose keys name layout slots: `i11_url` feeds
 * the avatar and the `t*_text` keys feed name, code, and monthly and cumulative value/unit pairs.
 * All values are preformatted strings set as they are, with no colouring. `initView` rebuilds the
 * layout, clears the click listener on its outer layout and must run before `onDataLoaded`. A
 * missing key ends binding at that field.
 */
package ui.element.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.template.R;

public class VipRoomExpertView extends BaseElementView {
    public CircleImageViewWithFlag headImage;
    public TextView nameView;
    public TextView codeView;
    public TextView monthRateUnitView;
    public TextView monthRateView;
    public TextView sumRateView;
    public TextView sumRateUnitView;
    public VipRoomExpertView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            String imageUrl=data.get("i11_url").getAsString();
            int isV=data.get("isV").getAsInt();
            int isOrg=data.get("isOrg").getAsInt();
            // An empty URL or a missing avatar view skips the image, leaving any earlier picture
            // in place.
            if(headImage!=null&&!StockUtils2.isEmptyString(imageUrl)){
                headImage.setHeadImage(imageUrl,isV,isOrg);
            }
            nameView.setText(data.get("t12_text").getAsString());
            codeView.setText(data.get("t21_text").getAsString());
            // The monthly value comes from `t13_text` and its unit from `t14_text`; the cumulative
            // pair reads `t23_text` for the value and `t22_text` for the unit.
            monthRateView.setText(data.get("t13_text").getAsString());
            monthRateUnitView.setText(data.get("t14_text").getAsString());
            sumRateView.setText(data.get("t23_text").getAsString());
            sumRateUnitView.setText(data.get("t22_text").getAsString());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initView() {
        // Clearing children first keeps repeated calls from adding the card twice.
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.element_item_market_expert_viproom, null);
        addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout=findViewById(R.id.ll_parent);
        // Passing null removes any click listener set on the outer layout, so a tap runs no
        // handler.
        layout.setOnClickListener(null);
        headImage=findViewById(R.id.iv_head);
        nameView=findViewById(R.id.name_tv);
        codeView=findViewById(R.id.code_tv);
        monthRateUnitView=findViewById(R.id.tv_month_rate_unit);
        monthRateView=findViewById(R.id.tv_month_rate);
        sumRateView=findViewById(R.id.tv_sum_rate);
        sumRateUnitView=findViewById(R.id.tv_sum_rate_unit);
    }
}
