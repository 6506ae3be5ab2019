package app.net.callback;

import net.jalvovia.core.PreviewCallback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.sync.MainThreadRunner;

/**
 * Tells a PreviewCallback, on the main thread, that a response arrived (null when the call failed).
 * Arguments: the callback, the request, the response.
 */
public final class PreviewTask implements MainThreadRunner.Task<Object> {
    public final OkHttpClientAdapter adapter;

    public PreviewTask(OkHttpClientAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object call(Object... args) {
        ((PreviewCallback) args[0]).onPreview((Request) args[1], (Response) args[2]);
        return null;
    }
}
