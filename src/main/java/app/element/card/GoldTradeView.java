/*
 * Shows a card with an optional time badge and a one-line formatted title built from a JSON object
 * passed to the constructor. The constructor stores the object and binds it at once, so `timeView`
 * and `adTitleView` must already have been found by `initView` before `bindData` runs. `initView`
 * replaces any earlier children with a freshly inflated layout and then looks up the views inside
 * it.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.BaseElementView;
import app.util2.ConvertUtils;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

public class GoldTradeView extends BaseElementView {
    public TextView adTitleView;
    public TextView timeView;
    public JsonObject data;
    public GoldTradeView(@NonNull Context context, JsonObject data) {
        super(context);
        this.data = data;
        bindData();
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Clearing first means a repeated call leaves one copy of the layout rather than stacking
        // them.
        removeAllViews();
        // The layout is inflated with no parent and then attached with explicit match-parent
        // sizes, so the size set in `addView` applies.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.element_group_gold_trade, null);
        addView(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView icView=findViewById(R.id.iv_element_ic);
        adTitleView=findViewById(R.id.tv_element_ad_title);
        // `findViewById` on this view searches the hierarchy just added, which is why the lookups
        // come after `addView`.
        timeView=findViewById(R.id.tv_time);

    }
    /**
     * Does nothing when `data` is null; otherwise each key is checked with `has` first, so an
     * absent key leaves that view as it is.
     */
    public void bindData() {
        if(data==null){
            return;
        }
        if(data.has("modifiedTime")){
            String timeStr=data.get("modifiedTime").getAsString();
            if(StockUtils2.isEmptyString(timeStr)){
                timeView.setVisibility(GONE);
            }else{
                timeView.setText(timeStr);
                timeView.setBackgroundResource(R.drawable.icon_gold_trade_chance_toast);
                timeView.setVisibility(VISIBLE);
            }
        }
        String title="";
        String subTitle="";
        if(data.has("title")){
            title= ConvertUtils.getString(data,"title");
        }
        if(data.has("subTitle")){
            subTitle=ConvertUtils.getString(data,"subTitle");
        }
        // The row is hidden only when both strings are empty; with an empty title and subtitle
        // "B", the brackets still render, giving 【】B.
        if(StockUtils2.isEmptyString(title)&&StockUtils2.isEmptyString(subTitle)){
            adTitleView.setVisibility(GONE);
        }else {
            // bold bracketed title followed by the subtitle
            String htmlString="<b><font color=\"#363C46\">【"+title+"】</font></b>"+"<font color=\"#62666c\">"+subTitle+"</font>";
            // `FROM_HTML_MODE_LEGACY` needs API 24 (N); older devices use the one-argument
            // `fromHtml`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                adTitleView.setText(Html.fromHtml(htmlString,Html.FROM_HTML_MODE_LEGACY));
            }else{
                adTitleView.setText(Html.fromHtml(htmlString));
            }

        }

    }
}
