/*
 * Lays out navigation entries as a row of equally wide cards, either as a horizontal scrolling
 * list or as a fixed layout, on the shared recycler group base. initParams derives the span count,
 * scroll mode, icon height and item width from ext and from the number of entries. The adapter
 * applies that width to each card when it is created and again when it is bound. trackPoint
 * reports a click with the entry's id, title and position.
 */
package com.jd.jr.stock.template.group;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.track.ClickTracker;
import app.element.adapter.BaseEmptyAdapter;
import app.element.card.NavigationElement;
import app.element.group.AbstractRecyclerGroup;
import app.util2.ConvertUtils;
import app.util2.DeviceInfo2;

import com.google.gson.JsonObject;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ElementGroupBean;

public class NavigationElementGroup2 extends AbstractRecyclerGroup {
    /**
     * Pixel width given to each card; it stays 0 until initParams sees at least one entry.
     */
    private int itemWidth;
    private String textColor;
    private int iconHeight;
    /**
     * true only when ext's isScroll equals 1.
     */
    private boolean isScroll;

    public NavigationElementGroup2(@NonNull Context context,ElementGroupBean groupBean) {
        super(context,groupBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.element_quick_entry_group_container;
    }

    @Override
    public int getListOrientation() {
        // 2 selects the non-scrolling layout
        return isScroll ? RecyclerView.HORIZONTAL : 2;
    }

    @Override
    public BaseEmptyAdapter createRecyclerAdapter() {
        return new BaseEmptyAdapter() {
            @Override
            public void bindView(RecyclerView.ViewHolder holder, int position) {
                try {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    JsonObject data = this.getList().get(position).getAsJsonObject();
                    // The width is applied again on bind, so a recycled card takes an itemWidth
                    // that was recomputed after the card was created.
                    itemHolder.element.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,RecyclerView.LayoutParams.WRAP_CONTENT));
                    itemHolder.element.onDataLoaded(data);
                } catch (Exception e) {

                }
            }

            @Override
            public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
                NavigationElement element = new NavigationElement(NavigationElementGroup2.this.getContext());

                // A value of zero or below leaves the card's own default icon height.
                if(iconHeight > 0){
                    element.setIconHeight(iconHeight);
                }

                element.setTextColor(CommonUtils.getColorCompat(NavigationElementGroup2.this.context,R.color.shhxj_color_level_one));
                element.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,RecyclerView.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(element);
            }
        };
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private NavigationElement element;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.element = (NavigationElement) itemView;
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        try {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The usable width is the screen width less 5dp on each side.
            int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5,dm);

            int width = DeviceInfo2.getInstance(context).getScreenWidth() - 2 * margin;
            if(ext != null){
                // spanCount keeps its prior value unless ext has maxNum, and a resulting 0 becomes
                // 4.
                if(ext.has("maxNum")){
                    spanCount = ConvertUtils.parseInt(ConvertUtils.getString(ext,"maxNum"));
                }
                if(spanCount == 0){
                    spanCount = 4;
                }
                isScroll = (ConvertUtils.getInt(ext,"isScroll") == 1) ? true:false;
                textColor = ConvertUtils.getString(ext,"textColor");
                iconHeight = ConvertUtils.getInt(ext,"iconHeight");
                // Cards share the width evenly, up to spanCount of them. With 1000 px and a
                // spanCount of 4, 3 entries get 333 px each and 6 entries get 250 px each.
                if(dataJson.size() > 0){
                    if(dataJson.size() <= spanCount){
                        itemWidth = width / dataJson.size();
                    }else{
                        itemWidth = width / spanCount;
                    }
                }
            }else{
                // Without ext the icon is 25dp and at most four cards share the width; spanCount
                // and isScroll keep their prior values.
                iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
                if(dataJson.size() > 0){
                    int wNum = dataJson.size() <= 4 ? dataJson.size() : 4;
                    itemWidth = width / wNum;
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void trackPoint(JsonObject object,int position) {
        // Looks up the entry at position in dataJson and reports its id, position and title, with
        // an empty first material field. A missing field throws into the empty catch, and then
        // nothing is reported.
        if(anchorBean != null && groupBean != null && dataJson != null){
            try {
                JsonObject jsonObject = dataJson.get(position).getAsJsonObject();
                if(jsonObject != null){
                    ClickTracker tracker = new ClickTracker();
                    tracker.setPosId(groupBean.getFloorId(),groupBean.getEgId(),jsonObject.get("id").getAsString());
                    tracker.setOrdId(groupBean.getFloorPosition()+"","0",position+"");
                    tracker.setMatId("",jsonObject.get("title").getAsString());
                    tracker.reportClick(groupBean.getPageCode(),anchorBean.getEventId());
                }
            } catch (Exception e) {

            }
        }
    }
}
