/*
 * Shows a recommended user as an avatar with a default-head placeholder, a name, a rate line and a
 * content line. All of these come from fixed keys of a JSON object.
 */
package app.element.card;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

public class NiuRenRecommendElement extends BaseElementView {
    public ImageView headView;
    public TextView nameView;
    public TextView rateView;
    public TextView contentView;

    public NiuRenRecommendElement(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            // All four keys are read before any view changes. If one is missing or not a string,
            // the exception is caught and the card keeps its previous content.
            String head = data.get("i1_url").getAsString();
            String name = data.get("t2_text").getAsString();
            String rate = data.get("t3_text").getAsString();
            String content = data.get("t4_text").getAsString();
            StockUtils2.loadImageWithPlaceholder(head, headView, R.mipmap.ic_default_head);
            nameView.setText(name);
            rateView.setText(rate);
            contentView.setText(content);
        } catch (Exception exception) {
        }
    }

    @Override
    public void initView() {
        FrameLayout.inflate(getContext(), R.layout.element_niuren_recommend, this);
        headView = (ImageView) findViewById(R.id.head_iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        rateView = (TextView) findViewById(R.id.rate_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
    }
}
