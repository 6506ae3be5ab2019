package result.adapter;


import retrofit2.Response;

/**
 * Error passed downstream for an unsuccessful {@link Response}.
 */
@Deprecated
public final class HttpException extends retrofit2.HttpException {
  /**
   * Hands the unsuccessful response to the retrofit2.HttpException constructor unchanged.
   */
  public HttpException(Response<?> response) {
    super(response);
  }
}
