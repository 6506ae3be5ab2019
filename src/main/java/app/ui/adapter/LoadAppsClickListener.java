/*
 * Click handler that requests the application list. Through the adapter's presenter it reaches the
 * manager view and shows its progress bar. When the view's presenter has a model, it sends a
 * request whose result goes to LoadAppsConsumer and whose errors go to ErrorConsumer.
 */
package app.ui.adapter;

import android.view.View;

import app.util.ApiClient;

import com.jd.jt2.app.vu.appmanage.managerfinish.ManagerEditModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import app.manage.LoadAppsConsumer;
import app.manage.ErrorConsumer;
import app.musiclist.marker.Marker;
import app.manage.ManagerView;
import app.manage.ManagerViewListener;

import app.config.ApiUrls;

import app.net.StringHelper;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoadAppsClickListener implements View.OnClickListener {
    public final ManagerEditAdapter host;

    public LoadAppsClickListener(ManagerEditAdapter adapter) {
        this.host = adapter;
    }

    @Override
    public void onClick(View v) {
        // Without a presenter, the click does nothing.
        Marker presenter = this.host.presenter;
        if (presenter != null) {
            ManagerViewListener listener = (ManagerViewListener) presenter;
            // A visible progress bar means a load is under way, so further taps send no duplicate
            // request.
            if (listener.view.progressBar.getVisibility() != View.VISIBLE) {
                ManagerView managerView = listener.view;
                if (managerView.presenter != null) {
                    managerView.progressBar.setVisibility(View.VISIBLE);
                    BaseModel model = listener.view.presenter.model;
                    if (model != null) {
                        ManagerEditModel editModel = (ManagerEditModel) model;
                        NetModel.RequestModel requestModel = new NetModel.RequestModel();
                        StringBuilder builder = new StringBuilder();
                        String baseUrl = ApiUrls.baseUrl;
                        // The URL is baseUrl plus /customer/app/info/getApplications, with
                        // channelCode=1 and attribution=1.
                        NetModel.RequestModel model2 = StringHelper.setRequestUrl(builder, baseUrl,
                                "/customer/app/info/getApplications", requestModel).addParam("channelCode", "1")
                                .addParam("attribution", "1");
                        // Work is subscribed on the io scheduler and there is no observeOn, so
                        // both consumers run on the thread that emits, not necessarily the main
                        // thread.
                        ApiClient.INSTANCE.requestJson(model2).subscribeOn(Schedulers.io())
                                .subscribe(new LoadAppsConsumer(editModel, model2), new ErrorConsumer(editModel),
                                        Functions.EMPTY_ACTION);
                    }
                }
            }
        }
    }
}
