/*
 * Shows a rights entry: an image loaded into a background view, plus a title and a subtitle read
 * from a JSON object.
 */
package app.element.card;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

public class RightsElement extends BaseElementView {
    public ImageView backgroundView;
    public TextView titleView;
    public TextView subtitleView;

    public RightsElement(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            // All three keys are read before any view changes. The lowercase key "subtitle" is
            // read here, where AssetsElement and HomeItemElement read "subTitle". A missing key
            // throws, and the catch leaves the card unchanged.
            String iconUrl = data.get("iconUrl").getAsString();
            String title = data.get("title").getAsString();
            String subtitle = data.get("subtitle").getAsString();
            // An empty URL skips loading and keeps the previous background.
            if (!TextUtils.isEmpty(iconUrl)) {
                StockUtils2.loadImage(iconUrl, backgroundView);
            }
            titleView.setText(title);
            subtitleView.setText(subtitle);
        } catch (Exception exception) {
        }
    }

    @Override
    public void initView() {
        FrameLayout.inflate(getContext(), R.layout.element_rights, this);
        backgroundView = (ImageView) findViewById(R.id.background_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.subtitle_tv);
    }
}
