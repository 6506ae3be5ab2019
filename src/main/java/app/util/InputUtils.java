/*
 * Small input helpers: a phone check that only tests for exactly 11 characters, and a hint setter
 * that renders the hint at 14dp whatever the EditText's text size.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import java.util.Arrays;

public class InputUtils {

    public static final int NONE = 0;

    static {
        Arrays.asList("@qq.com", "@163.com", "@sina.com", "@hotmail.com", "@126.com");
    }

    public static boolean isPhoneNumber(String phone) {
        return phone.length() == 11;
    }

    public static void setHintWithSmallSize(String hint, EditText editText) {
        SpannableString ss = new SpannableString(hint);
        // The true argument makes 14 a dp value rather than pixels, so the hint scales with screen
        // density.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }
}
