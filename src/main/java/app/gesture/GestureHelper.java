package app.gesture;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds the gesture detector that turns a chart's touch events into scroll, fling, tap and long
 * press callbacks.
 */
public class GestureHelper {
    public final Object impl;

    public GestureHelper(Context context, GestureDetector.OnGestureListener listener) {
        impl = new DetectorImpl(context, listener);
    }

    public static class DetectorImpl {
        public final GestureDetector detector;

        public DetectorImpl(Context context, GestureDetector.OnGestureListener listener) {
            detector = new GestureDetector(context, listener);
        }
    }
}
