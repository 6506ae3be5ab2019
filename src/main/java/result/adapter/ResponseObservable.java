/*
 * Runs a Retrofit call synchronously on the subscribing thread and emits its Response as a single
 * item followed by completion, or else the thrown error. Each subscription gets its own clone of
 * the call, wrapped in a CallDisposable. Calling dispose on it sets a volatile flag and cancels
 * that clone. subscribeActual checks the flag before executing and before each signal, so a
 * disposed observer is sent nothing further.
 */
package result.adapter;

import io.reactivex.Observer;

import retrofit2.Response;

public final class ResponseObservable<T> extends io.reactivex.Observable<Response<T>> {
  public final retrofit2.Call<T> call;

  public ResponseObservable(retrofit2.Call<T> call) {
    this.call = call;
  }

  @Override public void subscribeActual(Observer<? super Response<T>> observer) {
    // Clone the call for each new observer.
    retrofit2.Call<T> clone = call.clone();
    CallDisposable disposable = new CallDisposable(clone);
    observer.onSubscribe(disposable);
    // The observer may dispose inside onSubscribe(); the clone is then never executed.
    if (disposable.disposed) {
      return;
    }
    boolean terminated = false;
    try {
      Response<T> response = clone.execute();
      if (!disposable.disposed) {
        observer.onNext(response);
      }
      if (!disposable.disposed) {
        // Set before onComplete, so an exception thrown from it never reaches observer.onError as a
        // second terminal event.
        terminated = true;
        observer.onComplete();
      }
    } catch (Throwable t) {
      io.reactivex.exceptions.Exceptions.throwIfFatal(t);
      // When terminated is true, onComplete itself threw; the observer has already had its
      // terminal event, so the error goes to RxJavaPlugins.
      if (terminated) {
        io.reactivex.plugins.RxJavaPlugins.onError(t);
      } else if (!disposable.disposed) {
        try {
          observer.onError(t);
        } catch (Throwable inner) {
          io.reactivex.exceptions.Exceptions.throwIfFatal(inner);
          io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.CompositeException(t, inner));
        }
      }
    }
  }

  public static final class CallDisposable implements io.reactivex.disposables.Disposable {
    public final retrofit2.Call<?> call;
    /**
     * Volatile so that a dispose made from another thread is seen by the subscribing thread while
     * execute blocks.
     */
    public volatile boolean disposed;

    public CallDisposable(retrofit2.Call<?> call) {
      this.call = call;
    }

    @Override public void dispose() {
      disposed = true;
      call.cancel();
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }
}
