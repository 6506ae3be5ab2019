/*
 * Opens CancellationActivity and checks its title and that exactly one ForegroundColorSpan colors
 * the warning clause of its description.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.cs.app.R;
import standin.StandIn;

/** The cancellation notice opens with its title and the blue part of its description in place. */
@RunWith(RobolectricTestRunner.class)
public class CancellationAccountActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void noticeOpensWithItsBluePart() {
        CancellationAccountActivity activity = Robolectric.buildActivity(CancellationAccountActivity.class).setup().get();

        assertEquals("注销账号", activity.titleView.getText().toString());
        // The cast requires the description to carry spans; plain text would throw a
        // ClassCastException here.
        Spanned desc = (Spanned) activity.descView.getText();
        ForegroundColorSpan[] blue = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        // Exactly one colored span, so a second or missing highlight fails.
        assertEquals(1, blue.length);
        assertEquals(activity.getColor(R.color.titleBlue), blue[0].getForegroundColor());
        // The span's own start and end cut out the highlighted clause, which must be exactly this
        // warning text.
        assertEquals("注销后账号的全部信息将被清除且无法恢复，",
                desc.subSequence(desc.getSpanStart(blue[0]), desc.getSpanEnd(blue[0])).toString());
    }
}
