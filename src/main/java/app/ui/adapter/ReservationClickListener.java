/*
 * Cancels a reservation on tap by posting the item's id to the cancel-reservation endpoint through
 * NetworkClient. The JSON result goes to a CancelResponseHandler that wraps a
 * ReservationDeleteCallback bound to this adapter, row and item.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;
import app.util.CancelResponseHandler;
import app.util.LoadFailToastConsumer;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.RiLiDataBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 描述：取消预约
 */
public final class ReservationClickListener implements View.OnClickListener {
    public final CalendarAdapter adapter;
    public final RiLiDataBean item;
    public final CalendarAdapter.CalendarViewHolder holder;

    public ReservationClickListener(CalendarAdapter adapter, RiLiDataBean item, CalendarAdapter.CalendarViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        CalendarAdapter adapter = this.adapter;
        RiLiDataBean item = this.item;
        CalendarAdapter.CalendarViewHolder holder = this.holder;

        String id = item.id;
        // The callback keeps the holder, so it reads the row's position when the response arrives
        // rather than now.
        ReservationDeleteCallback callback = new ReservationDeleteCallback(adapter, holder, item);
        NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.CANCEL_RESERVATION_URL).addParam("id", id);
        // The request runs on the io scheduler and results are observed on the main thread, so
        // handlers may touch views; errors go to LoadFailToastConsumer.instance and completion
        // does nothing. The subscription is not kept, so it cannot be cancelled here.
        NetworkClient.INSTANCE.requestJson(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CancelResponseHandler(callback), LoadFailToastConsumer.instance, Functions.EMPTY_ACTION);
    }
}
