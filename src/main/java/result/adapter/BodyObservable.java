package result.adapter;

import m.a.k_2;

import u.w;

public final class BodyObservable<T> extends m.a.g<T> {
  public final m.a.g<w<T>> upstream;

  public BodyObservable(m.a.g<w<T>> upstream) {
    this.upstream = upstream;
  }

  @Override public void c(k_2<? super T> observer) {
    // Each subscriber gets its own BodyObserver, so the terminated flag belongs to one
    // subscription.
    upstream.a(new BodyObserver<T>(observer));
  }

  public static class BodyObserver<R> implements k_2<w<R>> {
    public final k_2<? super R> downstream;
    public boolean terminated;

    public BodyObserver(k_2<? super R> downstream) {
      this.downstream = downstream;
    }

    @Override public void onComplete() {
      if (!terminated) {
        downstream.onComplete();
      }
    }

    @Override public void a(Throwable throwable) {
      if (!terminated) {
        downstream.a(throwable);
      } else {
        // This should never happen! onNext handles and forwards errors automatically.
        Throwable broken = new AssertionError(
            "This should never happen! Report as a bug with the full stacktrace.");
        broken.initCause(throwable);
        c.s.a.a.E(broken);
      }
    }

    @Override public void b(m.a.q.b disposable) {
      downstream.b(disposable);
    }

    @Override public void c(w<R> response) {
      if (response.a()) {
        downstream.c(response.b);
      } else {
        // Set before forwarding the error, so a later onComplete or error from upstream is dropped
        // instead of following it.
        terminated = true;
        Throwable t = new HttpException(response);
        try {
          // If downstream throws here, both throwables go to c.s.a.a.E together.
          downstream.a(t);
        } catch (Throwable inner) {
          c.s.a.a.K(inner);
          c.s.a.a.E(new m.a.r.a(t, inner));
        }
      }
    }
  }
}
