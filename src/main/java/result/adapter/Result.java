package result.adapter;

import javax.annotation.Nullable;

import u.w;

/**
 * The result of executing an HTTP request: either a response or an error.
 */
public final class Result<T> {
  /**
   * Either argument may be null; ResultObservable always passes exactly one.
   */
  public Result(@Nullable w<T> response, @Nullable Throwable error) {
  }
}
