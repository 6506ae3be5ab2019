/*
 * LinkMovementMethod first gives the touch to any clickable span under it. If none handled it and
 * the finger lifts, the direct ViewGroup parent's performClick runs, so taps on plain text reach
 * the container's click listener.
 */
package app.ui.widget.expand;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class ParentClickMovementMethod extends LinkMovementMethod {
    public static ParentClickMovementMethod instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean ret = super.onTouchEvent(widget, buffer, event); // 处理SPAN点击事件
        if (!ret && event.getAction() == MotionEvent.ACTION_UP) { // 处理TextView点击事件
            ViewParent parent = widget.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).performClick();
            }
        }
        return ret;
    }
}
