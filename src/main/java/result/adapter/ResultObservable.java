/*
 * Turns every upstream Response into a Result value, so that failures arrive as items instead of
 * errors. ResultObservable subscribes a ResultObserver to the upstream. onNext wraps each Response
 * as Result(response, null), and onError wraps the throwable as Result(null, error) and then
 * completes. As a result, a failed call still ends with an item followed by onComplete.
 */
package result.adapter;

import java.util.Objects;

import io.reactivex.Observer;

import retrofit2.Response;

public final class ResultObservable<T> extends io.reactivex.Observable<Result<T>> {
  public final io.reactivex.Observable<Response<T>> upstream;

  public ResultObservable(io.reactivex.Observable<Response<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void subscribeActual(Observer<? super Result<T>> observer) {
    upstream.subscribe(new ResultObserver<T>(observer));
  }

  public static class ResultObserver<R> implements Observer<Response<R>> {
    public final Observer<? super Result<R>> downstream;

    public ResultObserver(Observer<? super Result<R>> downstream) {
      this.downstream = downstream;
    }

    @Override public void onComplete() {
      downstream.onComplete();
    }

    @Override public void onError(Throwable throwable) {
      try {
        Objects.requireNonNull(throwable, "error == null");
        // An upstream error becomes a Result value followed by onComplete, so downstream never
        // receives it through onError.
        downstream.onNext(new Result<R>(null, throwable));
      } catch (Throwable t) {
        // If the error is null or downstream.onNext throws, that throwable goes to downstream.onError and
        // onComplete is skipped.
        try {
          downstream.onError(t);
        } catch (Throwable inner) {
          io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
          // Both throwables go together to the global handler, because downstream cannot take
          // another terminal event.
          io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(t, inner));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
      downstream.onSubscribe(disposable);
    }

    @Override public void onNext(Response<R> response) {
      // A null Response throws NullPointerException here, before anything reaches downstream.
      Objects.requireNonNull(response, "response == null");
      downstream.onNext(new Result<R>(response, null));
    }
  }
}
