/*
 * Draws the user agreement link in the agreement text of LoginPasswordView; a tap opens the user
 * agreement page in WebContainer, titled with the same string resource as the link.
 */
package app.login.password;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.WebContainer;

public class UserAgreementSpan extends ClickableSpan {

    public final LoginPasswordView loginView;

    public UserAgreementSpan(LoginPasswordView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(@NonNull View widget) { // “用户协议”
        WebContainer.start(loginView.context, "html/user/user-agreement.html", loginView.getResources().getString(R.string.agreement1));
    }

    /**
     * Keeps the default link style but colors it titleBlue and removes the underline.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(loginView.getContext().getColor(R.color.titleBlue));
        ds.setUnderlineText(false);
    }
}
