/*
 * A clickable span that opens a fixed web address through DialogUtils.openInBrowser when tapped
 * and draws its text in R.color.titleBlue, replacing the default underline with none. It matches
 * ServiceAgreementLinkSpan in both address and look.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

/**
 * Span Class: Service Agreement
 */
public final class ServiceAgreementSpan  extends ClickableSpan {
    public final Context context;

    public ServiceAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        DialogUtils.openInBrowser(context, "https://docs.example/html/xieyi/fuwu.html");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(context.getColor(R.color.titleBlue));
        tp.setUnderlineText(false);
    }
}
