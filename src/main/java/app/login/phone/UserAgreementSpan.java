/*
 * Clickable span for the user-agreement part of the agreement text; a tap opens the bundled
 * user-agreement page in the web container, titled with the string resource the span covers.
 */
package app.login.phone;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.WebContainer;

public class UserAgreementSpan extends ClickableSpan {
    public final LoginPhoneView view;

    public UserAgreementSpan(LoginPhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebContainer.start(this.view.context, "html/user/user-agreement.html",
                this.view.getResources().getString(R.string.agreement1));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Title blue with no underline, matching the privacy span.
        ds.setColor(this.view.getContext().getColor(R.color.titleBlue));
        ds.setUnderlineText(false);
    }
}
