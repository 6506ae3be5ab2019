/*
 * Shows a countdown on a code-request text view: each tick disables clicks and writes the
 * remaining whole seconds, and finishing restores the request_code string and re-enables clicks.
 * Counting begins only when start() from CountDownTimer is called.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.net.StringHelper;

import cn.com.cs.app.R;

public class CodeCountDownTimer extends CountDownTimer {
    public TextView codeTextView;

    public Context context;

    public CodeCountDownTimer(Context context, TextView codeTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.codeTextView = codeTextView;
    }

    @Override
    public void onFinish() {
        TextView textView = this.codeTextView;
        StringHelper.setTextFromResource(context, R.string.request_code, textView);
        codeTextView.setClickable(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        this.codeTextView.setClickable(false);
        // Integer division truncates, so 4999 ms left shows "4s" and the last ticks can show "0s".
        this.codeTextView.setText(millisUntilFinished / 1000 + "s");
    }
}
