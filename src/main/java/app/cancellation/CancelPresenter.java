/*
 * Sends the account-cancellation request when the confirm dialog built in CancellationView runs
 * this callback's onBegin. The request runs on an IO thread and is observed on the main thread.
 * Its outcome goes to a CancelResultCallback, which shows a success dialog or a failure toast;
 * onEnd does nothing.
 */
package app.cancellation;

import app.config.ApiUrls;
import app.stock.optional.ActionCallback;
import app.stock.optional.ResultCallback;
import app.util.ApiClient;
import app.util.FailureCallback;
import app.util.MapDataConsumer;

import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CancelPresenter implements ActionCallback {
    public final CancellationView view;

    public CancelPresenter(CancellationView view) {
        this.view = view;
    }

    @Override
    public void onBegin() {
        ResultCallback callbackm = new CancelResultCallback(this);
        NetModel.RequestModel param = new NetModel.RequestModel()
                .url(ApiUrls.CANCEL_ACCOUNT_URL);

        // The data path and the failure path wrap the same callback, and its onValueChanged casts
        // data to boolean.
        ApiClient.INSTANCE.request(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MapDataConsumer(callbackm), new FailureCallback(callbackm),
                        Functions.EMPTY_ACTION);
    }

    @Override
    public void onEnd() {

    }
}
