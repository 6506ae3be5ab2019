/*
 * Binds an expert plan card from a JSON object whose keys name slots in the layout: `i21_url`
 * feeds the avatar and the `t*_text` keys feed name, state, code, and target and rate value/unit
 * pairs. All values arrive as display strings and are set without formatting. The state label is
 * hidden when empty. `initView` rebuilds the layout and must have run before `onDataLoaded`; a
 * missing key ends binding at that field.
 */
package ui.element.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.template.R;

public class PlanExpertView extends BaseElementView {
    public TextView nameView;
    public TextView stateView;
    public CircleImageViewWithFlag headImage;
    public TextView codeView;

    public TextView targetValueView;
    public TextView targetUnitView;
    public TextView rateValueView;
    public TextView rateUnitView;

    public PlanExpertView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            String imageUrl=data.get("i21_url").getAsString();
            int isV=data.get("isV").getAsInt();
            int isOrg=data.get("isOrg").getAsInt();
            // Both a found avatar view and a non-empty URL are needed; otherwise the previous
            // image stays.
            if(headImage!=null&&!StockUtils2.isEmptyString(imageUrl)){
                headImage.setHeadImage(imageUrl,isV,isOrg);
            }
            nameView.setText(data.get("t11_text").getAsString());
            String planState=data.get("t12_text").getAsString();
            // Visibility is set in both branches, so rebinding with an empty state hides a label
            // shown earlier.
            if(StockUtils2.isEmptyString(planState)){
                stateView.setVisibility(GONE);
            }else {
                stateView.setVisibility(VISIBLE);
                stateView.setText(planState);
            }
            codeView.setText(data.get("t22_text").getAsString());
            // Each value/unit pair is split across two views, e.g. `t13_text` beside `t23_text`,
            // so they can be styled separately.
            targetValueView.setText(data.get("t13_text").getAsString());
            targetUnitView.setText(data.get("t23_text").getAsString());
            rateValueView.setText(data.get("t14_text").getAsString());
            rateUnitView.setText(data.get("t24_text").getAsString());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void initView() {
        // Removing old children lets `initView` run again without duplicating the card.
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.element_item_market_expert_plan, null);
        // Width fills the parent and height wraps the inflated content.
        addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView=findViewById(R.id.name_tv);
        stateView=findViewById(R.id.tv_plan_state);
        headImage=findViewById(R.id.iv_head);
        codeView=findViewById(R.id.code_tv);
        targetValueView=findViewById(R.id.tv_target_value);
        targetUnitView=findViewById(R.id.tv_target_unit);
        rateValueView=findViewById(R.id.tv_rate_value);
        rateUnitView=findViewById(R.id.tv_rate_unit);
    }
}
