/*
 * Callback with a single onRequest method that takes the calling ViewState and two Measurement
 * values; RestrictTo limits its use to library and subclass code.
 */
package app.ui.callback;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.ui.measure.Measurement;
import app.ui.state.ViewState;

public interface RequestCallback{

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onRequest(@NonNull ViewState caller, @NonNull Measurement measurement, @NonNull Measurement measurement2);
}
