package result.adapter;

import u.l_2;
import u.w;

/**
 * Error passed downstream for an unsuccessful {@link w}.
 */
@Deprecated
public final class HttpException extends l_2 {
  /**
   * Hands the unsuccessful response to the l_2 constructor unchanged.
   */
  public HttpException(w<?> response) {
    super(response);
  }
}
