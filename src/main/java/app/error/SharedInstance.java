/*
 * Callback implementation with no state, shared through the single INSTANCE field.
 */
package app.error;

import app.callback.Callback;

public final class SharedInstance implements Callback {

    public static final SharedInstance INSTANCE = new SharedInstance();
}
