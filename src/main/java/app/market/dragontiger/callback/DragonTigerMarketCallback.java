/*
 * Receives the dragon-tiger market response and builds the expandable list from it. On success it
 * rebuilds the activity's three parallel lists, groupNames, childNames and childData, from the
 * trade entries. It then creates a DragonTigerMarketAdapter over them, stores it in the activity's
 * presenter field, sets it on the list view and expands every group. A null or empty trade list
 * switches the activity's empty view to the no-data state. A failed request switches it to the
 * exception state.
 */
package app.market.dragontiger.callback;

import android.widget.ExpandableListView;

import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.DragonTigerMarketBean;
import com.jd.jr.stock.market.bean.DragonTigerMarketDataBean;
import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.market.adapter.DragonTigerMarketAdapter;
import jhttp.callback.HttpCallback;

public final class DragonTigerMarketCallback implements HttpCallback {
    public final DragonTigerMarketActivity activity;

    @Override
    public void onComplete() {
    }

    public DragonTigerMarketCallback(DragonTigerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NotNull String code, @NotNull String msg) {
        this.activity.emptyViewStateChange(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object obj) {
        // The response is cast directly, so any other object type throws ClassCastException here.
        DragonTigerMarketDataBean dragonTigerMarketDataBean = (DragonTigerMarketDataBean) obj;
        List<DragonTigerMarketBean> trade = dragonTigerMarketDataBean.getTrade();
        if (trade != null) {
            // An empty list returns before anything is cleared, so the lists from an earlier load
            // remain in the activity.
            if (trade.isEmpty()) {
                this.activity.emptyViewStateChange(EmptyNewView.EmptyViewType.TAG_NO_DATA);
                return;
            }
            DragonTigerMarketActivity dragonTigerMarketActivity = this.activity;
            ArrayList<String> arrayList = dragonTigerMarketActivity.groupNames;
            // All three lists are cleared before refilling, so a reload replaces the earlier
            // groups instead of appending to them.
            arrayList.clear();
            dragonTigerMarketActivity.childNames.clear();
            dragonTigerMarketActivity.childData.clear();
            for (DragonTigerMarketBean dragonTigerMarketBean : trade) {
                // An entry that is null or lacks a title or data is skipped whole, so each kept
                // entry adds one item to every list and index i means the same group in all three.
                // For example, trade [A, null, B] gives two groups, A at 0 and B at 1.
                if (!(dragonTigerMarketBean == null || dragonTigerMarketBean.getTitle() == null || dragonTigerMarketBean.getData() == null)) {
                    ArrayList<String> arrayList4 = dragonTigerMarketActivity.groupNames;
                    String title = dragonTigerMarketBean.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    arrayList4.add(title);
                    dragonTigerMarketActivity.childNames.add(dragonTigerMarketBean.getData());
                    List<BaseInfoBean> secStatuses = dragonTigerMarketBean.getSecStatuses();
                    // A null secStatuses is added as an empty list so child data stays aligned with the groups.
                    if (secStatuses == null) {
                        secStatuses = new ArrayList<>();
                    }
                    if (secStatuses != null) {
                        dragonTigerMarketActivity.childData.add(secStatuses);
                    }
                }
            }
            ArrayList<String> arrayList7 = dragonTigerMarketActivity.groupNames;
            ArrayList<List<List<String>>> arrayList8 = dragonTigerMarketActivity.childNames;
            ArrayList<List<BaseInfoBean>> arrayList9 = dragonTigerMarketActivity.childData;
            // The adapter is built from the activity's own lists and kept in its presenter field
            // before being set on the list view.
            dragonTigerMarketActivity.presenter = new DragonTigerMarketAdapter(dragonTigerMarketActivity, arrayList7, arrayList8, arrayList9);
            ExpandableListView expandableListView = (ExpandableListView) dragonTigerMarketActivity.findViewById(R.id.tiger_expand_listview);
            expandableListView.setAdapter(dragonTigerMarketActivity.presenter);
            // Every group starts expanded; with three groups, groups 0, 1 and 2 are
            // expanded.
            int size = arrayList7.size();
            for (int i2 = 0; i2 < size; i2++) {
                ((ExpandableListView) dragonTigerMarketActivity.findViewById(R.id.tiger_expand_listview)).expandGroup(i2);
            }
            return;
        }
        // A null trade list shows the no-data state and leaves the current lists untouched.
        this.activity.emptyViewStateChange(EmptyNewView.EmptyViewType.TAG_NO_DATA);
    }
}
