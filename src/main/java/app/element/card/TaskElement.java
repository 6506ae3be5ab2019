/*
 * Renders a task row: an icon, a title, a content line and a button label, read from fixed JSON
 * keys. The button's click handler is set by the host through setOnButtonClickListener.
 */
package app.element.card;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

public class TaskElement extends BaseElementView {
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;

    public TaskElement(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        try {
            // All four keys are read before any view is touched, so a missing or non-string value
            // leaves the whole row unchanged through the empty catch.
            String icon = data.get("i11_url").getAsString();
            String title = data.get("t12_text").getAsString();
            String content = data.get("t22_text").getAsString();
            String button = data.get("b13_title").getAsString();

            StockUtils2.loadImage(icon, iconView);
            titleView.setText(title);
            contentView.setText(content);
            buttonView.setText(button);
        } catch (Exception exception) {
        }
    }

    @Override
    public void initView() {
        FrameLayout.inflate(getContext(), R.layout.element_task, this);
        iconView = (ImageView) findViewById(R.id.icon_iv);
        titleView = (TextView) findViewById(R.id.title_tv);
        contentView = (TextView) findViewById(R.id.content_tv);
        buttonView = (TextView) findViewById(R.id.button);
    }

    /**
     * Needs initView to have assigned buttonView. The listener replaces any one set before.
     */
    public void setOnButtonClickListener(View.OnClickListener l) {
        buttonView.setOnClickListener(l);
    }
}
