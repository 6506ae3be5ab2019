/*
 * Builds a 480 by 800 ConsecutiveScrollerLayout with three children stacked in order: a 200-high
 * header, a 100-high sticky child and 3000-high content. It then scrolls 500 down, which is past
 * the sticky child's top at 200. The layout must then report the sticky child as
 * currentStickyView. A tap on it must reach the sticky listener and not the content, which at that
 * scroll lies under the pinned strip.
 */
package com.jd.jt2.lib.widget.consecutivescroller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.start.Touch;

/** The scroller page: a sticky child scrolled past stays pinned on top and takes the taps there. */
@RunWith(RobolectricTestRunner.class)
public class ConsecutiveScrollerLayoutTest {
    @Test
    public void aPinnedStickyChildTakesTheTapOverTheContentScrolledUnderIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsecutiveScrollerLayout layout = new ConsecutiveScrollerLayout(activity);
        List<String> tapped = new ArrayList<>();
        View sticky = new View(activity);
        ConsecutiveScrollerLayout.LayoutParams stickyParams = new ConsecutiveScrollerLayout.LayoutParams(-1, 100);
        stickyParams.isSticky = true;
        layout.addView(new View(activity), new ConsecutiveScrollerLayout.LayoutParams(-1, 200));
        layout.addView(sticky, stickyParams);
        View content = new View(activity);
        layout.addView(content, new ConsecutiveScrollerLayout.LayoutParams(-1, 3000));
        sticky.setOnClickListener(v -> tapped.add("sticky"));
        content.setOnClickListener(v -> tapped.add("content"));
        activity.setContentView(layout);
        // Exact specs and a manual layout give the children their heights at once, so the scroll
        // offsets below land on known positions.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);

        // At 500 the sticky child's own slot (200 to 300) has scrolled off the top, while the
        // content (300 to 3300) still fills the screen under where the sticky child is pinned.
        layout.scrollTo(0, 500);
        assertEquals(sticky, layout.currentStickyView);
        Touch.tap(layout, sticky);

        // A list holding only "sticky" also proves the content listener got no click.
        assertEquals(List.of("sticky"), tapped);
    }
}
