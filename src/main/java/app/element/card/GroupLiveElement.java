/*
 * Fills a live-studio card with three pieces: the host's avatar and name from a nested userInfo
 * object, a studio image center-cropped with 4dp rounded corners, and a studio title. The
 * constructor stores the JSON and binds it at once, and later objects arrive through onDataLoaded.
 * bindData reads the view fields that initView assigns.
 */
package app.element.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.market.collapse.BaseElementView;
import app.prefs.StockUtils2;
import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.jd.jr.stock.template.R;

public class GroupLiveElement extends BaseElementView {
    public CircleImageViewWithFlag headerImageView;
    public TextView userNameView;
    public TextView titleView;
    public ImageView studioImageView;
    /**
     * Current source object; onDataLoaded replaces it only with a non-null one.
     */
    public JsonObject data;

    public GroupLiveElement(@NonNull Context context, JsonObject data) {
        super(context);
        this.data = data;
        bindData();
    }

    @Override
    public void onDataLoaded(JsonObject data) {
        // A null object is ignored, so the card keeps showing the previous data.
        if (data != null) {
            this.data = data;
            bindData();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void initView() {
        // Clearing first lets initView run again without stacking a second copy of the layout.
        this.removeAllViews();
        // The layout is inflated without a parent and then added to fill this view in both
        // dimensions.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.element_group_live, null);
        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        studioImageView = (ImageView) findViewById(R.id.iv_element_ad);
        headerImageView = (CircleImageViewWithFlag) findViewById(R.id.iv_header);
        userNameView = (TextView) findViewById(R.id.tv_name);
        titleView = (TextView) findViewById(R.id.tv_title);
        TextView liveView = (TextView) findViewById(R.id.tv_go_live);
    }

    public void bindData() {
        if (data == null) {
            return;
        }
        // Each key is optional; a missing one leaves that view as it was.
        if (data.has("userInfo")) {
            JsonObject userInfo = data.get("userInfo").getAsJsonObject();

            if (userInfo.has("userImg")) {
                String url = userInfo.get("userImg").getAsString();
                headerImageView.setHeadImage(url, 0, 0);
            }
            if (userInfo.has("userName")) {
                String name = userInfo.get("userName").getAsString();
                userNameView.setText(name);
            }
        }
        if (data.has("studioImg")) {
            // The 4dp radius is converted to pixels with the app context. The alpha-black color
            // resource is passed along with the URL, view and crop-plus-corners transform.
            StockUtils2.loadImageWithTransform(data.get("studioImg").getAsString(), studioImageView, R.color.shhxj_color_black_alpha40, new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ConvertUtils.dpToPxIfPositive(AppUtils.appContext, 4))));
        }
        if (data.has("studioTitle")) {
            String title = data.get("studioTitle").getAsString();
            titleView.setText(title);
        }
    }
}
