/*
 * Handles a click on a row of the activity's list. It collects the hkUniqueCode of every row that
 * the recyclerView currently shows and passes them to StockStatTracker, together with the clicked
 * row's offset inside that visible range.
 */
package market.listener;

import android.view.View;

import app.stock.track.StockStatTracker;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.quotes.bean.HKAhBean;
import com.jd.jr.stock.market.quotes.ui.activity.HKMarketAHTopActivity;

import java.util.ArrayList;

public class HKAhItemClickListener implements View.OnClickListener {

    public final HKMarketAHTopActivity activity;

    public HKAhItemClickListener(HKMarketAHTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The row's adapter position is read from the view tag under R.id.position, so the adapter
        // must set this tag when it binds the row.
        int index = (int) view.getTag(R.id.position);
        int firstPosition = activity.recyclerView.getFirstVisiblePosition();
        int lastPosition = activity.recyclerView.getLastVisiblePosition();
        ArrayList<String> data = new ArrayList<>();
        for (int i = firstPosition; i <= lastPosition; i++) {
            HKAhBean item = activity.adapter.getList().get(i);
            data.add(item.hkUniqueCode);
        }
        // The index is made relative to the first visible row: clicking position 12 while rows 10
        // to 15 are visible gives 2, which is the third entry in data.
        StockStatTracker.getInstance().trackIndexList(activity, index - firstPosition, data);
    }
}
