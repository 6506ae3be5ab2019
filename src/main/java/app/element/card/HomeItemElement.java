/*
 * Renders a home-menu tile: a title, an icon from the first entry of an iconUrl array, and a
 * subtitle whose color comes from StockUtils2.getChangeColorFromString. A hex string under
 * jumpInfo.ex can override that color. The last JSON object is kept so that both
 * HomeItemRefreshEvent and AssetsRefreshEvent, on the main thread, redraw the tile from it.
 * Event-bus registration is toggled by child add and remove and by window attach and detach.
 * onDataLoaded uses the views that initView assigns.
 */
package app.element.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.collapse.BaseElementView;
import app.web.stub.HomeItemRefreshEvent;
import app.web.stub.AssetsRefreshEvent;
import app.prefs.StockUtils2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;

import app.prefs.StockUtils2;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemElement extends BaseElementView {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    /**
     * Last object rendered; both event handlers draw from it again.
     */
    public JsonObject data;

    public HomeItemElement(Context context) {
        super(context);
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        this.data = data;
        try {
            if (data.has("title")) {
                String title = data.get("title").getAsString();
                titleView.setText(title);
            }
            if (data.has("iconUrl")) {
                JsonArray iconUrl = data.get("iconUrl").getAsJsonArray();
                String url = "";
                // Both branches take index 0, so one entry and several entries give the same URL.
                // An empty array leaves url empty and no image is loaded.
                if (iconUrl.size() > 1) {
                    url = iconUrl.get(0).getAsString();
                } else if (iconUrl.size() > 0) {
                    url = iconUrl.get(0).getAsString();
                }
                if (!StockUtils2.isEmptyString(url)) {
                    StockUtils2.loadImage(url, iconView);
                }
            }
            if (data.has("subTitle")) {
                String subTitle = data.get("subTitle").getAsString();
                // The view is cleared first so an empty subtitle leaves no stale text behind.
                subtitleView.setText("");
                // The color is computed from the subtitle text itself and applied before the
                // emptiness check.
                int color = StockUtils2.getChangeColorFromString(context, subTitle);
                subtitleView.setTextColor(color);
                if (!StockUtils2.isEmptyString(subTitle)) {
                    subtitleView.setText(!TextUtils.isEmpty(subTitle) ? subTitle : "");
                    // a hex color in jumpInfo.ex overrides the computed text color
                    if (data.has("jumpInfo")) {
                        JsonObject jumpInfoObj = data.get("jumpInfo").getAsJsonObject();
                        if (jumpInfoObj != null && jumpInfoObj.has("ex")) {
                            String colorInfo = jumpInfoObj.get("ex").getAsString();
                            // For example "#1A2B3C" matches and replaces the computed color, while
                            // "red" or "1A2B3C" do not match and the computed color stays.
                            if (Pattern.matches("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$", colorInfo)) {
                                subtitleView.setTextColor(Color.parseColor(colorInfo));
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // A non-string or non-array value under any key throws and ends the update at that
            // point.
            exception.printStackTrace();
        }
    }

    @Override
    public void initView() {
        FrameLayout.inflate(getContext(), R.layout.element_my_home_item, this);
        titleView = (TextView) findViewById(R.id.title_tv);
        subtitleView = (TextView) findViewById(R.id.desc_tv);
        iconView = (ImageView) findViewById(R.id.icon_iv);
        LinearLayout llParent = (LinearLayout) findViewById(R.id.ll_parent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeItemRefreshEvent eventMessage) {
        // Ignored until onDataLoaded has stored an object.
        if (data != null) {
            onDataLoaded(data);
        }
    }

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

    /**
     * This tile also redraws when an assets refresh is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AssetsRefreshEvent eventMessage) {
        if (data != null) {
            onDataLoaded(data);
        }
    }
}
