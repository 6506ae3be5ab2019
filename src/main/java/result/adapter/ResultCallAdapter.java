/*
 * Builds the reactive type that a Retrofit service method returns from a Call. adapt always starts
 * from a ResponseObservable. It may wrap that as a ResultObservable or a BodyObservable, then
 * converts it to a Flowable, Single, Maybe or Completable according to the flags fixed in the
 * constructor, or else returns the Observable itself. responseType is handed back to Retrofit
 * unchanged.
 */
package result.adapter;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableSingleMaybe;

import retrofit2.Response;

public final class ResultCallAdapter<R> implements retrofit2.CallAdapter<R, Object> {
  public final Type responseType;
  /**
   * The flags are checked in order: isResult before isBody, then isFlowable, isSingle, isMaybe and
   * isCompletable, so when several are true the first one checked wins.
   */
  public final boolean isResult;
  public final boolean isBody;
  public final boolean isFlowable;
  public final boolean isSingle;
  public final boolean isMaybe;
  public final boolean isCompletable;

  public ResultCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync,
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

  @Override public Type responseType() {
    return responseType;
  }

  @Override public Object adapt(retrofit2.Call<R> call) {
    io.reactivex.Observable<Response<R>> responseObservable = new ResponseObservable<R>(call);

    // Raw type, because the element is Result<R>, R or Response<R> depending on which branch runs.
    io.reactivex.Observable observable;
    if (isResult) {
      observable = new ResultObservable<R>(responseObservable);
    } else if (isBody) {
      observable = new BodyObservable<R>(responseObservable);
    } else {
      observable = responseObservable;
    }

    if (isFlowable) {
      // Convert using the LATEST strategy.
      io.reactivex.BackpressureStrategy strategy = io.reactivex.BackpressureStrategy.LATEST;
      io.reactivex.Flowable flowable = new io.reactivex.internal.operators.flowable.FlowableFromObservable<>(observable);
      // LATEST has ordinal 4 in RxJava's BackpressureStrategy, so the chain below picks
      // FlowableOnBackpressureLatest, which keeps only the newest undelivered item.
      int ordinal = strategy.ordinal();
      // Ordinal 0 leaves the flowable unwrapped; ordinals 1, 3 and 4 each get their own wrapper;
      // any other ordinal gets a wrapper sized by io.reactivex.Flowable.bufferSize().
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 3) {
            if (ordinal != 4) {
              int bufferSize = io.reactivex.Flowable.bufferSize();
              io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
              flowable = new io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer<>(flowable, bufferSize, true, false, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            } else {
              flowable = new io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest<>(flowable);
            }
          } else {
            flowable = new io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop<>(flowable);
          }
        } else {
          flowable = new io.reactivex.internal.operators.flowable.FlowableOnBackpressureError<>(flowable);
        }
      }
      return flowable;
    }
    if (isSingle) {
      // The default value is null, so the Single has no fallback item when the source completes
      // empty.
      return new io.reactivex.internal.operators.observable.ObservableSingleSingle<>(observable, null);
    }
    if (isMaybe) {
      return new ObservableSingleMaybe<>(observable);
    }
    if (isCompletable) {
      // The Completable ignores every item and reports only completion or the error.
      return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(observable);
    }
    return observable;
  }
}
