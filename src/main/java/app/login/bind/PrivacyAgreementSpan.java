/*
 * Clickable span for the privacy part of the agreement text. A tap opens the
 * html/user/privacy-agreement.html path in WebContainer, titled with the same string the span
 * covers. The span is drawn in titleBlue without an underline.
 */
package app.login.bind;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.WebContainer;

public class PrivacyAgreementSpan extends ClickableSpan {

    public final BindPhoneView view;

    public PrivacyAgreementSpan(BindPhoneView view) {
        this.view = view;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebContainer.start(view.context, "html/user/privacy-agreement.html", view.getResources().getString(R.string.agreement2));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(view.getContext().getColor(R.color.titleBlue));
        ds.setUnderlineText(false);
    }
}
