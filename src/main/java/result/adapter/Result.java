package result.adapter;

import javax.annotation.Nullable;

import retrofit2.Response;

/**
 * The result of executing an HTTP request: either a response or an error.
 */
public final class Result<T> {
  /**
   * Either argument may be null; ResultObservable always passes exactly one.
   */
  public Result(@Nullable Response<T> response, @Nullable Throwable error) {
  }
}
