/*
 * Fills an expert summary card from a flat JSON object: an avatar with flags, a name, a headline
 * figure and a line of text. initView inflates the layout and caches the four views. onDataLoaded
 * reads every field before touching any view. So if a field is missing or null, it throws before
 * anything changes, and the exception is ignored.
 */
package app.element.card;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.template.R;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;
import app.util.CommonUtils;
import app.util2.ConvertUtils;

import com.selroza.stock.utils.StockUtils;

public class ExpertItemCard extends BaseElementView {

    public CircleImageViewWithFlag headImage;
    public TextView nameView;
    public TextView rateView;
    public TextView contentView;

    public ExpertItemCard(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            String url = data.get("i11_url").getAsString();
            String expertName = data.get("t21_text").getAsString();
            String valueStr = data.get("t31_text").getAsString();
            String rateStr = data.get("t32_text").getAsString();
            String level = data.get("t33_text").getAsString();
            String t41Text = data.get("t41_text").getAsString();
            int isOrg = data.get("isOrg").getAsInt();
            int isV = data.get("isV").getAsInt();

            // The avatar URL and the two integer flags are passed straight through to the head
            // image view.
            headImage.setHeadImage(url, isV, isOrg);

            nameView.setText(StockUtils2.isEmptyString(expertName) ? "" : expertName);
            // A non-empty t33 value is shown as-is in 12sp level-three colour in place of the
            // figure. Otherwise the figure is built from t31 and t32.
            if (!StockUtils2.isEmptyString(level)) {
                rateView.setText(level);
                rateView.setTextColor(CommonUtils.getColorCompat(context, R.color.shhxj_color_level_three));
                rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            } else {
                // An empty t31 counts as 0. Example: t31 "3.5" with t32 "%" shows "3.50%" at 20sp,
                // coloured by getChangeColor for 3.5. An empty t31 shows "0.00" plus t32.
                double valueD = StockUtils2.isEmptyString(valueStr) ? 0 : ConvertUtils.parseDouble(valueStr);
                String rate = StockUtils2.isEmptyString(rateStr) ? "" : rateStr;
                rateView.setText(ConvertUtils.formatNumber(valueD, "0.00") + rate);
                rateView.setTextColor(StockUtils.getChangeColor(context, valueD));
                rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            }
            // The bottom line shows t41 unchanged, even when it is empty.
            contentView.setText(t41Text);
        } catch (Exception e) {

        }
    }

    @Override
    public void initView() {
        View expertItemCard = LayoutInflater.from(getContext()).inflate(R.layout.expert_list_elememt_layout, null);
        addView(expertItemCard);

        headImage = (CircleImageViewWithFlag) findViewById(R.id.head_iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
    }
}
