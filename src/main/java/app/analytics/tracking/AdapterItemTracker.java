/*
 * Wraps an AdapterView's item-click, item-selected and item-long-click listeners so that each
 * event is both reported through the ReportTracker singleton and passed on to the app's own
 * listener. The constructor unwraps any nested AdapterItemTracker, so the stored delegates are
 * never trackers themselves and an event is not reported twice when a tracker is wrapped again.
 * Each callback measures its reporting time with SystemClock.elapsedRealtime and logs it. Item
 * clicks run the delegate before reporting, while long-click, selected and nothing-selected report
 * first and then delegate.
 */
package app.analytics.tracking;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import analysis.common.log.Logger;

import com.jd.jr.autodata.R;
import com.jd.jr.autodata.qidian.Contants;

/**
 * Item列表点击埋点
 */
public class AdapterItemTracker implements
        AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener,
        AdapterView.OnItemLongClickListener {

    public final AdapterView.OnItemClickListener itemClickListener;
    public final AdapterView.OnItemSelectedListener itemSelectedListener;
    public final AdapterView.OnItemLongClickListener itemLongClickListener;

    public AdapterItemTracker(AdapterView.OnItemClickListener itemClickListener,
                              AdapterView.OnItemSelectedListener itemSelectedListener,
                              AdapterView.OnItemLongClickListener itemLongClickListener) {

        // Walks down the chain of wrapped trackers. For example, if tracker A wraps tracker B,
        // which wraps listener L, the loop goes A to B to L and stores L. A null argument ends the
        // loop at once, so the field stays null.
        AdapterView.OnItemClickListener wrappedOnClickListener = itemClickListener;
        while (wrappedOnClickListener instanceof AdapterItemTracker) {
            wrappedOnClickListener = ((AdapterItemTracker) wrappedOnClickListener).itemClickListener;
        }

        AdapterView.OnItemSelectedListener wrappedOnTouchListener = itemSelectedListener;
        while (wrappedOnTouchListener instanceof AdapterItemTracker) {
            wrappedOnTouchListener = ((AdapterItemTracker) wrappedOnTouchListener).itemSelectedListener;
        }

        AdapterView.OnItemLongClickListener wrappedOnTrackingListener = itemLongClickListener;
        while (wrappedOnTrackingListener instanceof AdapterItemTracker) {
            wrappedOnTrackingListener = ((AdapterItemTracker) wrappedOnTrackingListener).itemLongClickListener;
        }
        this.itemClickListener = wrappedOnClickListener;
        this.itemSelectedListener = wrappedOnTouchListener;
        this.itemLongClickListener = wrappedOnTrackingListener;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked view is cached on ReportTracker before the app's listener runs.
        long start = SystemClock.elapsedRealtime();
        ReportTracker.SingletonHolder.INSTANCE
                .setCurrentView(view);//缓存当前点击view
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adapterView, view, i, l);
        }
        //判断有无自定义参数
        Object tag = view.getTag(R.id.oclick_view_tag);
        // The tag is read as a String. The marker value only adds a debug log; the generic report
        // below is sent either way.
        if (!TextUtils.isEmpty((String) tag)) {
            if(((String) tag).equals("BIZ_MAIDIAN_TAG_VALUE")){
                Logger.d("itemClick 业务埋点已上报");
            }

        }
        // The position becomes the report value, so row 3 is sent as "3". Here the clicked row
        // view is passed, while the other callbacks pass the AdapterView itself.
        ReportTracker.SingletonHolder.INSTANCE
                .reportClick(String.valueOf(i), Contants.EVENT_TYPE_ITEM_CLICK, view);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        long start = SystemClock.elapsedRealtime();
        ReportTracker.SingletonHolder.INSTANCE
                .reportClick(String.valueOf(position), Contants.EVENT_TYPE_ITEM_LONG_CLICK, adapterView);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
        // Returns true only when a delegate exists and consumes the press. With no delegate the
        // press stays unhandled.
        return this.itemLongClickListener != null && this.itemLongClickListener.onItemLongClick(adapterView, view, position, id);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        long start = SystemClock.elapsedRealtime();
        ReportTracker.SingletonHolder.INSTANCE
                .reportClick(String.valueOf(position), Contants.EVENT_TYPE_ITEM_SELECTED, parent);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        long start = SystemClock.elapsedRealtime();
        ReportTracker.SingletonHolder.INSTANCE
                .reportClick(String.valueOf(-1), Contants.EVENT_TYPE_ITEM_NOSELECTED, adapterView);
        Logger.i("recode use " + (SystemClock.elapsedRealtime() - start));
        if (itemSelectedListener != null) {
            itemSelectedListener.onNothingSelected(adapterView);
        }
    }

}
