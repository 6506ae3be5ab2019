package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Test helper: a finger's tap on the middle of what a view shows, given to the screen part a user
 * touches (a list, a page), so it reaches whichever view takes taps there, as on a phone. A view
 * of 0 px, or one outside that part, gets none.
 */
public final class Touch {
    public static void tap(View within, View shown) {
        float x = shown.getWidth() / 2f;
        float y = shown.getHeight() / 2f;
        for (View view = shown; view != within; view = (View) view.getParent()) {
            View parent = (View) view.getParent();
            x += view.getX() - parent.getScrollX();
            y += view.getY() - parent.getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        within.dispatchTouchEvent(down);
        within.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
