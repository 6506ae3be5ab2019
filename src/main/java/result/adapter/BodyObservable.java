/*
 * Unwraps each Retrofit Response from an upstream Observable into its body alone. BodyObservable
 * subscribes a BodyObserver to the upstream. That observer forwards the body of each successful
 * response and turns an unsuccessful one into an HttpException error. The terminated flag is
 * shared between onNext, onComplete and onError: once an HTTP failure has gone downstream, a later
 * upstream completion is dropped and a later upstream error goes to RxJavaPlugins instead.
 */
package result.adapter;

import io.reactivex.Observer;

import retrofit2.Response;

public final class BodyObservable<T> extends io.reactivex.Observable<T> {
  public final io.reactivex.Observable<Response<T>> upstream;

  public BodyObservable(io.reactivex.Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void subscribeActual(Observer<? super T> observer) {
    upstream.subscribe(new BodyObserver<T>(observer));
  }

  public static class BodyObserver<R> implements Observer<Response<R>> {
    public final Observer<? super R> downstream;
    /**
     * Only onNext sets this, and only for an unsuccessful response; once true, downstream has
     * already had its one terminal event.
     */
    public boolean terminated;

    public BodyObserver(Observer<? super R> downstream) {
      this.downstream = downstream;
    }

    @Override public void onComplete() {
      if (!terminated) {
        downstream.onComplete();
      }
    }

    @Override public void onError(Throwable throwable) {
      if (!terminated) {
        downstream.onError(throwable);
      } else {
        // This should never happen! onNext handles and forwards errors automatically.
        Throwable broken = new AssertionError(
            "This should never happen! Report as a bug with the full stacktrace.");
        broken.initCause(throwable);
        io.reactivex.plugins.RxJavaPlugins.onError(broken);
      }
    }

    @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override public void onNext(Response<R> response) {
      if (response.isSuccessful()) {
        downstream.onNext(response.body());
      } else {
        // Set before the error is forwarded, so the onComplete that upstream sends next is
        // swallowed rather than delivered as a second terminal event.
        terminated = true;
        Throwable t = new HttpException(response);
        try {
          // If downstream throws here, both throwables go to RxJavaPlugins.onError together.
          downstream.onError(t);
        } catch (Throwable inner) {
          io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
          io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(t, inner));
        }
      }
    }
  }
}
