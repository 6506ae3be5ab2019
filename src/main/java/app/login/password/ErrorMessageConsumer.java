/*
 * Takes a String message, passes it to loadPicCode and makes the picture-code layout visible. A
 * non-String argument throws ClassCastException.
 */
package app.login.password;

import android.view.View;

import java.util.function.Consumer;

public final class ErrorMessageConsumer implements java.util.function.Consumer {
    public final LoginPasswordView view;

    public ErrorMessageConsumer(LoginPasswordView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object message) {
        view.loadPicCode((String) message);
        view.picCodeLayout.setVisibility(View.VISIBLE);
    }
}
