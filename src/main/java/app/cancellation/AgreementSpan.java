/*
 * Clickable span for the agreement text in CancellationView. A tap opens the cancellation notice
 * page in WebContainer, and drawing paints the span in R.color.titleBlue with no underline.
 */
package app.cancellation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.ApiUrls;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.WebContainer;

public class AgreementSpan extends ClickableSpan {
    public final CancellationView view;

    public AgreementSpan(CancellationView view) {
        this.view = view;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The parameter shadows the field name, so this.view is needed to reach CancellationView's
        // context.
        WebContainer.start(this.view.context, ApiUrls.CANCELLATION_NOTICE_URL, "中证金牛座账号注销须知");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(view.context.getColor(R.color.titleBlue));
        textPaint.setUnderlineText(false);
    }
}
