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

    /** A finger's drag on the view, straight up or down from fromY to toY, 20 px a frame, then let go. */
    public static void drag(View view, float x, float fromY, float toY) {
        move(view, x, fromY, x, toY);
    }

    /** A finger's swipe on the view, straight left or right from fromX to toX, 20 px a frame, then let go. */
    public static void swipe(View view, float y, float fromX, float toX) {
        move(view, fromX, y, toX, y);
    }

    private static void move(View view, float fromX, float fromY, float toX, float toY) {
        int frames = (int) (Math.abs(toX - fromX) + Math.abs(toY - fromY)) / 20;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= frames; i++) {
            now += 16;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / frames, fromY + (toY - fromY) * i / frames, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where a view's top lies on its window, as a finger finds it. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Where a view's left edge lies on its window. */
    public static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }
}
