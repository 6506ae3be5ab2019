/*
 * Draws a navigation entry: an icon, an optional label image, a title, and a count badge parsed
 * from subTitle. The badge is capped at "99+" and hidden for zero or less. setIconHeight and
 * setTextColor let the host resize the icon and recolor the title. Both assume initView has run.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;
import app.util2.ConvertUtils;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

public class NavigationElement extends BaseElementView {
    public ImageView iconView;
    public ImageView labelView;
    public TextView titleView;
    public TextView countView;

    public NavigationElement(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            int count = 0;
            // "title" is required. A missing key makes Gson's get return null, the call throws,
            // and the catch leaves every other view unchanged.
            String title = data.get("title").getAsString();
            titleView.setText(title);
            if (data.has("iconUrl")) {
                String iconUrl = data.get("iconUrl").getAsString();

                StockUtils2.loadImage(iconUrl, this.iconView);
            }
            if (data.has("labelUrl")) {
                String labelUrl = data.get("labelUrl").getAsString();
                this.labelView.setVisibility(View.VISIBLE);
                StockUtils2.loadImage(labelUrl, this.labelView);
            } else {
                // Hiding the label when the key is absent keeps a label from earlier data from
                // remaining visible.
                this.labelView.setVisibility(GONE);
            }
            if (data.has("subTitle")) {
                String subTitle = data.get("subTitle").getAsString();
                // Without subTitle the count stays 0 and the badge is hidden.
                count = ConvertUtils.parseInt(subTitle);
            }

            // Example: 150 shows "99+", 7 shows "7", and 0 or -3 hides the badge.
            if (count > 99) {
                countView.setVisibility(VISIBLE);
                countView.setText("99+");
            } else if (count > 0) {
                countView.setVisibility(VISIBLE);
                countView.setText(count + "");
            } else {
                countView.setVisibility(GONE);
            }
        } catch (Exception exception) {
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.element_navigation, null);
        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconView = (ImageView) findViewById(R.id.iv_element_nav);
        labelView = (ImageView) findViewById(R.id.iv_element_nav_label);
        titleView = (TextView) findViewById(R.id.tv_element_nav);
        countView = (TextView) findViewById(R.id.iv_element_nav_cnt);
    }

    public void setIconHeight(int height) {
        // Half the given dp value becomes both width and height. With integer division, 48 gives a
        // 24dp square and 45 gives 22dp.
        int iconHeight = ConvertUtils.dpToPxIfPositive(getContext(), height / 2);
        iconView.getLayoutParams().height = iconHeight;
        iconView.getLayoutParams().width = iconHeight;
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }
}
