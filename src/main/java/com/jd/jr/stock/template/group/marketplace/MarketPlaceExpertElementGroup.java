/*
 * Shows a vertical list of expert cards, one MarketExpertView per JSON item, with divider insets
 * and a refreshable empty state. The adapter writes each item's index into its JSON and sets that
 * JSON as the tag of the card's tappable layout, so the holder's click listener can route the tap
 * through jumpByActionJson by index. The group registers itself through StockUtils2 when a child
 * is added or the view attaches, and unregisters on removal or detach. While registered, a
 * WebStubA event reloads the list through fillAsyncData.
 */
package com.jd.jr.stock.template.group.marketplace;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.element.adapter.BaseEmptyAdapter;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;
import app.prefs.StockUtils2;
import app.track.ClickTracker;
import app.ui.divider.DividerDecoration;
import app.web.stub.WebStubA;
import ui.element.market.MarketExpertView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketPlaceExpertElementGroup extends AbstractRecyclerGroup {

    public MarketPlaceExpertElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context, groupBean);
    }

    @Override
    public int getListOrientation() {
		return LinearLayoutManager.VERTICAL;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The same dimen resource id is passed for both DividerDecoration arguments.
        int pixel15dp = R.dimen.shhxj_padding_15dp;
        return new DividerDecoration(getContext(), pixel15dp,pixel15dp);
    }

    @Override
    public boolean supportAddOnItemTouchListener() {
        return false;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public void bindView(RecyclerView.ViewHolder viewHolder, int position) {
                // Only item rows are bound here; the empty row is built fully in
                // getEmptyViewHolder.
                if (viewHolder instanceof ItemViewHolder) {
					try {
						ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
						JsonObject json = getList().get(position).getAsJsonObject();
						// getAsJsonObject hands back the object held in the list, so the index is
						// written into the shared data. The click listener in ItemViewHolder reads
						// it back from the tag set next.
						json.addProperty("position", position);
						itemViewHolder.element.expertLayout.setTag(json);
						// An exception, such as a non-object element or a position past the list
						// end, stops binding for this row only.
						itemViewHolder.element.onDataLoaded(json);
					}catch (Exception e){

					}
                }
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                final EmptyRefreshView emptyView = new EmptyRefreshView(getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The animation starts before the reload so the tap shows feedback while
                        // onTemplateRefresh runs.
                        emptyView.startRotateAnimation();
                        onTemplateRefresh();
                    }
                });
                return new EmptyViewHolder(emptyView);
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                // ItemViewHolder casts its view to MarketExpertView, so the item view must stay
                // that type.
                FrameLayout frameLayout = new MarketExpertView(getContext());
                frameLayout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(frameLayout);
            }

            @Override
            public boolean hasEmptyView() {
                return true;
            }
        };
    }

    /**
     * Delivered on the main thread and only while registered, so fillAsyncData can touch the views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebStubA event) {
        fillAsyncData();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Registration follows child add and remove, and window attach and detach. It runs on every
        // added child, so repeat calls go through registerIfNeeded.
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        StockUtils2.unregisterIfNeeded(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StockUtils2.registerIfNeeded(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach, so no event arrives on a detached view.
        StockUtils2.unregisterIfNeeded(this);
        super.onDetachedFromWindow();
    }

    /**
     * Created once per recycled card: the click listener is attached here and reads the tag that
     * bindView changes on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private MarketExpertView element;
        public ItemViewHolder(final View itemView) {
            super(itemView);
            element = (MarketExpertView) itemView;
            // If the card has no expertLayout, the row gets no click handling.
            if(element.expertLayout!=null) {
                element.expertLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JsonObject jsonObject=(JsonObject) v.getTag();
						// A tag without "position" (row never bound) makes the click do nothing.
						if (jsonObject!=null && jsonObject.has("position")) {
							int position = jsonObject.get("position").getAsInt();
							jumpByActionJson(position);
						}
                    }
                });
            }
        }
    }

    /**
     * Ignores data and reads the row from dataSourceResultJson at position. For the third row
     * (position 2) on floor position 4, the order id is "4", "0", "2". The row's userId goes in as
     * the sku id.
     */
    @Override
    public void trackPoint(JsonObject data, int position) {
        if(groupBean!=null && dataSourceResultJson!=null) {
            try {
                JsonObject jsonObject = dataSourceResultJson.get(position).getAsJsonObject();
                if(jsonObject!=null) {
                    ClickTracker tracker = new ClickTracker();
                    tracker.setPosId(groupBean.getFloorId(), groupBean.getEgId(), "");
                    tracker.setOrdId(groupBean.getFloorPosition() + "", "0", position + "");
                    // A row without "userId" throws here and the click goes unreported.
                    tracker.setSkuId(jsonObject.get("userId").getAsString());
                    tracker.reportClick(groupBean.getPageCode(), "jdgp_market_kol_click");
                }
            }catch (Exception e){

            }
        }
    }
}
