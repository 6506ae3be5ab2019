/*
 * Receives the outcome of a call: either a failure with a code, message and exception, or a
 * response.
 */
package net.jalvovia.core;

import java.io.IOException;

public interface Callback {

    void onFailure(Call call, int code, String message, Exception e);

    void onResponse(Call call, Response response)throws IOException;
}
