package result.adapter;

import m.a.k_2;

import u.w;

public final class ResponseObservable<T> extends m.a.g<w<T>> {
  public final u.b<T> call;

  public ResponseObservable(u.b<T> call) {
    this.call = call;
  }

  @Override public void c(k_2<? super w<T>> observer) {
    // Clone the call for each new observer.
    u.b<T> clone = call.W_2();
    CallDisposable disposable = new CallDisposable(clone);
    observer.b(disposable);
    // The observer may dispose inside b(); the clone is then never executed.
    if (disposable.disposed) {
      return;
    }
    boolean terminated = false;
    try {
      w<T> response = clone.T();
      if (!disposable.disposed) {
        observer.c(response);
      }
      if (!disposable.disposed) {
        // Set before onComplete, so an exception thrown from it never reaches observer.a as a
        // second terminal event.
        terminated = true;
        observer.onComplete();
      }
    } catch (Throwable t) {
      c.s.a.a.K(t);
      if (terminated) {
        c.s.a.a.E(t);
      } else if (!disposable.disposed) {
        try {
          observer.a(t);
        } catch (Throwable inner) {
          c.s.a.a.K(inner);
          c.s.a.a.E(new m.a.r.a(t, inner));
        }
      }
    }
  }

  public static final class CallDisposable implements m.a.q.b {
    public final u.b<?> call;
    /**
     * Volatile because dispose may run on another thread while the call executes.
     */
    public volatile boolean disposed;

    public CallDisposable(u.b<?> call) {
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
