package result.adapter;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import m.a.l_2;
import m.a.t.e.b.k_2;

import u.w;

public final class ResultCallAdapter<R> implements u.c_2<R, Object> {
  public final Type responseType;
  public final boolean isResult;
  public final boolean isBody;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;
  public final boolean isCompletable;

  public ResultCallAdapter(Type responseType, @Nullable l_2 scheduler, boolean isAsync,
      boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe,
      boolean isCompletable) {
    this.responseType = responseType;
    this.isResult = isResult;
    this.isBody = isBody;
    this.isFlowable = isFlowable;
    this.isSingle = isSingle;
    this.isMaybe = isMaybe;
    this.isCompletable = isCompletable;
  }

  @Override public Type a() {
    return responseType;
  }

  @Override public Object b(u.b<R> call) {
    m.a.g<w<R>> responseObservable = new ResponseObservable<R>(call);

    m.a.g observable;
    // isResult wins over isBody; with neither, subscribers receive the raw w values.
    if (isResult) {
      observable = new ResultObservable<R>(responseObservable);
    } else if (isBody) {
      observable = new BodyObservable<R>(responseObservable);
    } else {
      observable = responseObservable;
    }

    // Only the first set flag among isFlowable, isSingle, isMaybe and isCompletable applies; with
    // none, the observable itself is returned.
    if (isFlowable) {
      // Convert using the LATEST strategy.
      m.a.a strategy = m.a.a.LATEST;
      m.a.d flowable = new m.a.t.e.a.b<>(observable);
      int ordinal = strategy.ordinal();
      // Ordinal 0 leaves the flowable unwrapped; ordinals 1, 3 and 4 each get their own wrapper;
      // any other ordinal gets a wrapper sized by m.a.d.a.
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 3) {
            if (ordinal != 4) {
              int bufferSize = m.a.d.a;
              m.a.t.b.b.a(bufferSize, "bufferSize");
              flowable = new m.a.t.e.a.c_2<>(flowable, bufferSize, true, false, m.a.t.b.a.c);
            } else {
              flowable = new m.a.t.e.a.f<>(flowable);
            }
          } else {
            flowable = new m.a.t.e.a.d<>(flowable);
          }
        } else {
          flowable = new m.a.t.e.a.e<>(flowable);
        }
      }
      return flowable;
    }
    if (isSingle) {
      return new m.a.t.e.b.l_2<>(observable, null);
    }
    if (isMaybe) {
      return new k_2<>(observable);
    }
    if (isCompletable) {
      return new m.a.t.e.b.f<>(observable);
    }
    return observable;
  }
}
