/*
 * Shows an advertisement banner whose image comes from the first entry of the "imageUrl" array in
 * the supplied JSON, with a default placeholder shown while it loads. initView clears the card,
 * inflates the banner layout and assigns adImage. The constructor's image load writes into that
 * adImage field.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

/**
 * 广告栏
 */

public class AdBannerCard extends BaseElementView {

    public ImageView adImage;

    public JsonObject adData;

    public AdBannerCard(@NonNull Context context, JsonObject adData) {
        super(context);
        this.adData = adData;
        // The image loads only when the JSON has the key and the array is non-empty, and entries
        // after the first are ignored. getAsJsonArray throws if "imageUrl" is not an array.
        if (adData != null && adData.has("imageUrl")) {
            JsonArray imageUrlArray = this.adData.get("imageUrl").getAsJsonArray();
            if (imageUrlArray.size() > 0) {
                //增加占位图功能
                StockUtils2.loadImageWithPlaceholder(imageUrlArray.get(0).getAsString(), adImage, R.mipmap.ic_version_ad_default);
            }
        }
    }

    @Override
    public void initView() {
        // Clearing the old children first keeps repeated calls from stacking several banner
        // layouts.
        removeAllViews();

        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(getContext()).inflate(R.layout.element_ad_banner, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        adImage = (ImageView) findViewById(R.id.iv_element_ad);

        TextView adTitle = (TextView) findViewById(R.id.tv_element_ad_title);
        TextView adSubtitle = (TextView) findViewById(R.id.tv_element_ad_subtitle);

    }
}
