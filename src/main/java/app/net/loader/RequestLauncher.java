/*
 * Sends a Request asynchronously through one OkHttp client shared process-wide in a static field
 * of OkHttpClientAdapter, created on first use. The request is copied with the callback attached
 * as a tag, converted to an okhttp3 request, and enqueued with a CallCallback that receives the
 * adapter, both request versions, the callback and the returned OkHttpCall wrapper.
 */
package app.net.loader;

import android.content.Context;
import android.text.TextUtils;

import net.jalvovia.core.BaseClient;
import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;

import app.net.callback.CallCallback;
import app.net.callback.OkHttpCall;
import app.net.callback.OkHttpClientAdapter;


public class RequestLauncher<T extends Response> {

  public BaseClient client;

  public RequestLauncher(Context context) {
    client = new OkHttpClientAdapter(context);
  }

  public Call request(final Request req, Callback callback) {
    OkHttpClientAdapter adapter = (OkHttpClientAdapter) client;
    // lazily create the shared HTTP client
    if (OkHttpClientAdapter.client == null) {
      // The second null check under the lock stops two threads that both saw null from each
      // building its own client.
      synchronized (OkHttpClientAdapter.LOCK) {
        if (OkHttpClientAdapter.client == null) {
          OkHttpClientAdapter.client = adapter.createClient();
        }
      }
    }

    Request.Builder builder = req.newBuilder();
    builder.tag(Callback.class, callback);
    Request callReq = builder.build();

    okhttp3.Call call = OkHttpClientAdapter.client.newCall(adapter.toOkHttpRequest(callReq));
    OkHttpCall okHttpCall = new OkHttpCall(call);
    if (!TextUtils.isEmpty(callReq.tag)) {
      OkHttpClientAdapter.pendingUrls.add(callReq.tag);
    }
    CallCallback cc = new CallCallback(adapter, req, callback, callReq, okHttpCall);
    call.enqueue(cc);

    return okHttpCall;
  }

}
