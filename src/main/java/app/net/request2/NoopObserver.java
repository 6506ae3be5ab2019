/*
 * Observer that ignores every event. ResponseConverter subscribes with it only to start the cache
 * write, and the requester argument is not kept.
 */
package app.net.request2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NoopObserver implements Observer {
    public NoopObserver(RequestController requester) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
