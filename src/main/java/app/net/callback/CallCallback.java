/*
 * Connects OkHttp's asynchronous callbacks to a Callback. Every outcome first removes call.tag
 * from OkHttpClientAdapter.pendingUrls. When a callback is set, it then reports one onFailure or
 * onResponse that carries listener, and most paths follow this with
 * OkHttpClientAdapter.notifyPreview, passing the processed Response or null. Network errors run
 * the request's failure interceptors before anything else. Successful responses go to a
 * StreamListener as a raw stream, or else through the client's toResponse and processResponse.
 */
package app.net.callback;

import android.util.Pair;

import net.jalvovia.core.Call;
import net.jalvovia.core.Callback;
import net.jalvovia.core.Request;
import net.jalvovia.core.Response;
import net.jalvovia.core.StreamListener;
import net.jalvovia.core.error.HttpException;
import net.jalvovia.core.interceptor.FailureInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;


public class CallCallback implements okhttp3.Callback {
    public final OkHttpClientAdapter client;
    public final Request request;
    public final Callback callback;
    public final Request call;
    public final Call listener;
    public CallCallback(OkHttpClientAdapter client, Request request, Callback callback, Request call, Call listener) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void onFailure(okhttp3.Call httpCall, IOException e) {
        // The request's failure interceptors see the error first, in sorted order; their own errors are ignored
        try {
            // Collections.sort uses natural ordering, so the interceptors must be comparable with
            // each other; each one has callback assigned before handleError, even when callback is
            // null.
            ArrayList list = new ArrayList<>();
            list.addAll(request.failureInterceptors.values());
            Collections.sort(list);
            for (FailureInterceptor interceptor : (ArrayList<FailureInterceptor>) list) {
                interceptor.callback = callback;
                Pair pair = new Pair<>(request, e);
                interceptor.handleError((Request) pair.first, (Exception) pair.second);
            }
        } catch (Throwable ignored) {}
        // The tag is removed even when callback is null, so after any failure pendingUrls no
        // longer holds this call.
        OkHttpClientAdapter.pendingUrls.remove(call.tag);
        if(callback != null){
            this.callback.onFailure(this.listener,  0, "", e);
            OkHttpClientAdapter.notifyPreview(client,this.callback, this.call, null);
        }
    }

    @Override
    public void onResponse(okhttp3.Call httpCall, okhttp3.Response response) throws IOException {
        // This removal happens before any callback runs, so the tag is gone on every response
        // path, including when processing throws.
        OkHttpClientAdapter.pendingUrls.remove(call.tag);
        if(this.callback != null){
            // When response.isSuccessful() is false, response.code() becomes the failure code and the body is
            // not read.
            if (response.isSuccessful()) {
                if(this.callback instanceof StreamListener){
                    // The listener reads the body stream itself; the stream is closed after
                    // onStream returns, and this path calls neither onResponse nor notifyPreview.
                    InputStream stream = response.body().source().inputStream();
                    ((StreamListener)this.callback).onStream(stream);
                    stream.close();
                }else {
                    Response resp = null;
                    try {
                        resp = client.processResponse(client.toResponse(response),callback);
                    } catch (Throwable t) {
                        // An HttpException is reported as code 0 with a null message and a null
                        // exception; any other throwable is reported as -1 with an empty message
                        // and the throwable wrapped in a new Exception.
                        if(t instanceof HttpException){
                            HttpException e = (HttpException)t;
                            this.callback.onFailure(this.listener, 0, (String)null, (Exception)null);
                        }else {
                            this.callback.onFailure(this.listener, -1, "", new Exception(t));
                        }
                        OkHttpClientAdapter.notifyPreview(client,this.callback, this.call, null);
                        return;
                    }
                    // A null processed response reports nothing: neither onResponse nor
                    // notifyPreview runs.
                    if (resp != null) {
                        this.callback.onResponse(this.listener, resp);
                        OkHttpClientAdapter.notifyPreview(client,this.callback, this.call, resp);
                    }
                }
            }else {
                response.close();
                // For example, a 404 reaches onFailure as code 404 with an empty message and no
                // exception.
                this.callback.onFailure(this.listener, response.code(), "", null);
                OkHttpClientAdapter.notifyPreview(client,this.callback,this.call,null);
            }
        }
    }
}
