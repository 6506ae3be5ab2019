/*
 * Callback that is passed the ViewState whose state changed.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import app.ui.state.ViewState;

public interface ChangeListener{

    void onStateChanged(@NonNull ViewState state);
}
