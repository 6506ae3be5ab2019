/*
 * Listener handed an InputStream through its single onStream method.
 */
package net.jalvovia.core;

import java.io.InputStream;

public interface StreamListener {
    void onStream(InputStream inputStream);
}
