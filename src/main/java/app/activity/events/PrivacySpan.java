/*
 * Turns part of the login page's text into a link that opens the privacy policy in a WebContainer,
 * drawn in the color_C7000B resource color with no underline.
 */
package app.activity.events;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.WebContainer;

public class PrivacySpan extends ClickableSpan {
    public final LoginActivity activity;

    public PrivacySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The page title is the fixed string passed as the third argument.
        WebContainer.start(activity.context, ApiUrls.PRIVACY_POLICY_URL, "\u661f\u6cb3\u8d22\u8baf\u9690\u79c1\u534f\u8bae");
    }

    @Override
    public void updateDrawState(@NonNull final TextPaint ds) {
        // Calling super first applies the default link style, which the color and underline lines
        // then override.
        super.updateDrawState(ds);
        ds.setColor(activity.context.getColor(R.color.color_C7000B));
        ds.setUnderlineText(false);
    }
}
