/*
 * Dialog button handler that opens phone login on the current top activity, then schedules a
 * ResetRefreshFlagTask for the stored client to run 5000 ms later on a new Timer thread. The
 * client is checked for null first, so a missing client throws before the login screen opens.
 */
package app.util;

import android.content.DialogInterface;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.mine.LoginByPhoneActivity;

import java.util.Objects;
import java.util.Timer;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {

    public final NetworkClient apiClient;

    public LoginDialogClickListener(final NetworkClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final NetworkClient client = apiClient;
        Objects.requireNonNull(client);
        LoginByPhoneActivity.startLoginByPhone(AppApplication.getTopActivity());
        new Timer().schedule(new ResetRefreshFlagTask(client), 5000L);
    }

}
