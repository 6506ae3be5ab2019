package app.network.http.lib.core;

import android.content.Context;

import app.network.http.HttpRequest;
import app.network.http.lib.core.listener.OnHttpListener;
import io.reactivex.Observable;
import jhttp.callback.HttpCallback;

/**
 * HttpRequest under the names the community views use: createService builds the Retrofit service
 * for a server type, request subscribes a listener to its calls.
 */
public class HttpManager<T> extends HttpRequest<T> {

    public HttpManager<T> createService(Context context, Class<T> serviceClass, int serverType) {
        createWithType(context, serviceClass, serverType);
        return this;
    }

    public void request(final OnHttpListener listener, Observable... observables) {
        observe(new HttpCallback<Object>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                listener.onFail(errCode, errMsg);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onSuccess(Object data) {
                listener.onSuccess(data);
            }
        }, observables);
    }
}
