/*
 * Error consumer that logs the throwable's message and stack under the model's tag. The argument
 * must be a Throwable.
 */
package app.invite.user;

import android.util.Log;

import app.util.ApiClient;

import com.jd.jt2.app.vu.inviteuser.InviteUserModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ModelErrorLogger implements Consumer {
    public final InviteUserModel model;

    @Override
    public final void accept(Object throwable) {
        String developerLogTag = ApiClient.TAG;
        Log.e(model.tag, ((Throwable) throwable).getMessage(), (Throwable) throwable);
    }

    public ModelErrorLogger(InviteUserModel model) {
        super();
        this.model = model;
    }
}
