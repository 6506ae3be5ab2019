/*
 * Shows a horizontally scrolling strip of ad banners whose height is tied to the screen width.
 * initView creates the RecyclerView and its AdBannerAdapter, and fillElementGroup relies on it
 * having run first, since mAdapter is only assigned there. fillElementGroup parses the JSON array
 * into AdItemBean objects and hands them to the adapter. The parsed list is kept in a field, so a
 * tap can route the item's jumpInfo and then report a click built from the raw JSON element at the
 * same position.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.jump.UrlRouter;
import app.util2.DeviceInfo2;
import app.market.collapse.ElementGroupView;
import app.element.adapter.AdBannerAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.bean.AdItemBean;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.frame.widget.recycler.CustomLinearLayoutManager;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import java.lang.reflect.Type;
import java.util.List;

public class AdSlideElementGroup extends ElementGroupView {
    private CustomRecyclerView recyclerView;
    private AdBannerAdapter mAdapter;
    /**
     * The last list parsed by fillElementGroup, read by the click listener; it stays null until a
     * fill succeeds, and until then taps do nothing.
     */
    private List<AdItemBean> adItemBeen;

    public AdSlideElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public void fillElementGroup(JsonArray dataJson) {
        if (dataJson == null) return;
        Gson gson = new Gson();
        Type type = new TypeToken<List<AdItemBean>>() {}.getType();
        adItemBeen = gson.fromJson(dataJson.toString(), type);
        // A null parse result leaves the adapter showing whatever it held before.
        if (adItemBeen == null) return;
        mAdapter.refresh(adItemBeen);
    }

    @Override
    public void initView() {
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.element_group_ad_slide, null);
        // A width of -1 is MATCH_PARENT, so the inflated layout spans the group.
        addView(view, -1, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView = findViewById(R.id.crv_element_group_ad_slide);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // The strip is screen width divided by 3.3, so a 1080 px wide screen gives a height of 327
        // px.
        layoutParams.height = (int) (DeviceInfo2.getInstance(context).getScreenWidth() * 1f / 3.3f);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AdBannerAdapter(context);
        mAdapter.clickListener = new AdBannerAdapter.OnAdClickListener() {
            @Override
            public void click(int position) {
                if (adItemBeen == null) return;
                // The bounds and null checks let a stale position or an item without jumpInfo skip
                // navigation, while the tracking below still runs.
                if (position < adItemBeen.size() && adItemBeen.get(position) != null && adItemBeen.get(position).jumpInfo != null) {
                    UrlRouter.handleUrl(context, adItemBeen.get(position).jumpInfo.toString(), -1);
                }
                // Tracking reads the inherited raw dataJson rather than the parsed list; an
                // out-of-range index or a non-object element throws here and is swallowed, so a
                // tap never fails because of tracking.
                try {
                    JsonObject json = dataJson.get(position).getAsJsonObject();
                    if (json == null) return;
                    trackPoint(json, position);
                } catch (Exception e) {
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        initBottomMore(new OnMoreClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
