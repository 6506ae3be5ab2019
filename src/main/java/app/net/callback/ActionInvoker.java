/*
 * A task that takes a PreviewCallback, a Request and a Response from the first three slots of its
 * argument array and passes the request and response to onPreview; the constructor does not keep
 * the client.
 */
package app.net.callback;

import net.jalvovia.core.PreviewCallback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.sync.MainThreadRunner;

public class ActionInvoker implements MainThreadRunner.Task {
    public ActionInvoker(OkHttpClientAdapter client) {

    }

    @Override
    public Object call(Object[] args) {
        PreviewCallback previewCallback = (PreviewCallback)args[0];
        Request request = (Request)args[1];
        Response response = (Response)args[2];
        previewCallback.onPreview(request, response);
        return null;
    }
}
