/*
 * Listener with the same single ViewState callback as ChangeListener.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import app.ui.state.ViewState;

public interface StateListener{

    void onStateChanged(@NonNull ViewState state);
}
