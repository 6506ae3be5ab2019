package result.adapter;

import java.util.Objects;

import m.a.k_2;

import u.w;

public final class ResultObservable<T> extends m.a.g<Result<T>> {
  public final m.a.g<w<T>> upstream;

  public ResultObservable(m.a.g<w<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void c(k_2<? super Result<T>> observer) {
    upstream.a(new ResultObserver<T>(observer));
  }

  public static class ResultObserver<R> implements k_2<w<R>> {
    public final k_2<? super Result<R>> downstream;

    public ResultObserver(k_2<? super Result<R>> downstream) {
      this.downstream = downstream;
    }

    @Override public void onComplete() {
      downstream.onComplete();
    }

    @Override public void a(Throwable throwable) {
      try {
        Objects.requireNonNull(throwable, "error == null");
        // An upstream error becomes a Result value followed by onComplete, so downstream never
        // receives it through a.
        downstream.c(new Result<R>(null, throwable));
      } catch (Throwable t) {
        // If the error is null or downstream.c throws, that throwable goes to downstream.a and
        // onComplete is skipped.
        try {
          downstream.a(t);
        } catch (Throwable inner) {
          c.s.a.a.K(inner);
          c.s.a.a.E(new m.a.r.a(t, inner));
        }
        return;
      }
      downstream.onComplete();
    }

    @Override public void b(m.a.q.b disposable) {
      downstream.b(disposable);
    }

    @Override public void c(w<R> response) {
      Objects.requireNonNull(response, "response == null");
      downstream.c(new Result<R>(response, null));
    }
  }
}
