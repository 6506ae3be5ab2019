/*
 * Lists the group's entries as a vertical recycler of home item cards on the shared recycler group
 * base. The anonymous adapter creates full-width HomeItemElement holders and binds each one from
 * the adapter's list. onItemClickImpl handles a click at a position in dataJson: it may flag the
 * page for reload, routes the entry's jumpInfo and reports the click with the entry's id, title
 * and subtitle.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.jump.UrlRouter;
import app.track.ClickTracker;
import app.market.collapse.ElementGroupFactory;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.HomeItemElement;
import app.element.group.AbstractRecyclerGroup;
import app.element.group.EmptyRefreshView;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class MyHomeElementGroup extends AbstractRecyclerGroup {

    public MyHomeElementGroup(@NonNull Context context, ElementGroupBean groupBean) {
        super(context,groupBean);
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {

            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                // Only item holders are bound. A bad entry, such as one that is not an object or
                // lies out of range, is swallowed, and the card keeps what it showed before.
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    try {
                        JsonObject jsonObject = getList().get(position).getAsJsonObject();
                        itemHolder.element.onDataLoaded(jsonObject);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public boolean hasEmptyView() {
                return false;
            }

            @Override
            public RecyclerView.ViewHolder getEmptyViewHolder(ViewGroup parent) {
                // Tapping the empty view starts its rotation and reloads the group, so the spinner
                // shows while the reload runs.
                final EmptyRefreshView emptyView = new EmptyRefreshView(MyHomeElementGroup.this.getContext());
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                emptyView.setLayoutParams(lp);
                //设置点击重新加载数据
                emptyView.setOnRefreshListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyView.startRotateAnimation();
                        MyHomeElementGroup.this.onTemplateRefresh();
                    }
                });
                return new EmptyViewHolder(emptyView);
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                // Each card fills the width and wraps its height. ItemViewHolder casts its view
                // back, so only HomeItemElement views may be passed to it.
                HomeItemElement floorItem = new HomeItemElement(MyHomeElementGroup.this.getContext());

                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                floorItem.setLayoutParams(lp);

                return new ItemViewHolder(floorItem);
            }
        };
    }

    @Override
    public int getListOrientation() {
        return RecyclerView.VERTICAL;
    }

    @Override
    public void onItemClickImpl(int position) {
        // The back-reload flag is set before routing, so returning to the page reloads it when the
        // group asks for it.
        if(groupBean != null && groupBean.isBackReload()){
            ElementGroupFactory.setTemplateFlag(groupBean.getPageId(),true);
        }
        try {
            JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
            if(jsonObject!= null && jsonObject.has("jumpInfo")){
                UrlRouter.handleUrl(context,jsonObject.get("jumpInfo").getAsJsonObject().toString(),-1);
                // trackPoint runs only for entries that have jumpInfo and a position inside
                // dataJson. The report below runs for any entry with an id and a title.
                if(dataJson != null && dataJson.size() > 0 && position > -1 && position < dataJson.size()){
                    trackPoint(jsonObject,position);
                }
            }

            // subTitle stays empty when absent. A missing id or title throws into the empty catch
            // after the route has already run.
            String subTitle = "";
            if(jsonObject.has("subTitle")){
                subTitle = jsonObject.get("subTitle").getAsString();
            }

            ClickTracker tracker = new ClickTracker();
            tracker.setPosId(groupBean.getFloorId(),groupBean.getEgId(),jsonObject.get("id").getAsString());
            tracker.setOrdId(groupBean.getFloorPosition()+"","0",position+"");
            tracker.setMatId(jsonObject.get("title").getAsString(),subTitle);
            tracker.reportClick("jdgp_mine","jdgp_mine_floorclick");
        } catch (Exception e) {}
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private HomeItemElement element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Any view other than HomeItemElement fails here with a ClassCastException.
            this.element = (HomeItemElement) itemView;
        }
    }
}
