/*
 * Shows a title and a signed subtitle from a JSON object. The subtitle is colored by its leading
 * sign, or replaced by asterisks when StockUtils2.getAssetsStatus() returns false. The last object
 * passed to onDataLoaded is kept, so an AssetsRefreshEvent delivered on the main thread can draw
 * it again under the current status. Event-bus registration follows child add and remove and
 * window attach and detach, through StockUtils2's IfNeeded helpers. onDataLoaded writes to the
 * text views that initView assigns.
 */
package app.element.card;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.web.stub.AssetsRefreshEvent;
import app.prefs.StockUtils2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssetsElement extends BaseElementView {
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Last object given to onDataLoaded, which the refresh handler renders again.
     */
    public JsonObject data1;

    public AssetsElement(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        this.data1 = data;
        // Every path through the subtitle block assigns this before setTextColor reads it.
        int color;
        try {
            if (data.has("title")) {
                String title = data.get("title").getAsString();
                titleView.setText(title);
            }
            if (data.has("subTitle")) {
                String subtitle = data.get("subTitle").getAsString();
                // Example: "+1.25%" gets the color for 1.0F, "-0.40%" the color for -1.0F, and
                // "0.00" the neutral 0.0F color.
                if (StockUtils2.getAssetsStatus()) {
                    if (subtitle.startsWith("+")) {
                        color = StockUtils2.getChangeColorFloat(context, 1.0F);
                    } else if (subtitle.startsWith("-")) {
                        color = StockUtils2.getChangeColorFloat(context, -1.0F);
                    } else {
                        color = StockUtils2.getChangeColorFloat(context, 0.0F);
                    }

                    subtitleView.setText(subtitle);
                } else {
                    // While masked, the real value and its sign are hidden, so the neutral color
                    // is used.
                    subtitle = "****";
                    color = StockUtils2.getChangeColorFloat(context, 0.0F);
                    subtitleView.setText(subtitle);
                }
                subtitleView.setTextColor(color);
            }
        } catch (Exception exception) {
            // A non-string value, such as an object under "title", throws here; views updated
            // before the throw keep their new content.
            exception.printStackTrace();
        }
    }

    @Override
    public void initView() {
        FrameLayout.inflate(getContext(), R.layout.element_my_assets_item, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AssetsRefreshEvent eventMessage) {
        // Refresh events that arrive before any data are ignored.
        if (data1 != null) {
            onDataLoaded(data1);
        }
    }

    /**
     * Subscription follows child views and window attachment. Inflating in initView adds a child
     * and so subscribes this view; removing any child or leaving the window unsubscribes it.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        StockUtils2.unregisterIfNeeded(this);
        super.onDetachedFromWindow();
    }

}
