// Stand-in for PhotoDraweeView (me.relex.photodraweeview, not served): an ImageView whose photo fits the view and can be zoomed by pinch or double tap and dragged; taps go to the photo or view tap listener.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits the photo into the view through its image matrix at scale 1, zooms
 * between 1 and 3 by pinch or double tap, pans by drag, and re-centres or edge-clamps the photo
 * after each change. Unlike the library's class, which extends Fresco's SimpleDraweeView, it loads
 * no image itself and shows only what is set on the ImageView.
 */
public class PhotoDraweeView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix matrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private int imageWidth;
    private int imageHeight;
    private float scale = 1f;
    private OnPhotoTapListener photoTap;
    private OnViewTapListener viewTap;

    public PhotoDraweeView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent ev) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                zoomTo(scale > 1f ? 1f : 2f, ev.getX(), ev.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                RectF rect = displayRect();
                if (rect != null && rect.contains(ev.getX(), ev.getY())) {
                    if (photoTap != null) photoTap.onPhotoTap(PhotoDraweeView.this, (ev.getX() - rect.left) / rect.width(), (ev.getY() - rect.top) / rect.height());
                } else if (viewTap != null) {
                    viewTap.onViewTap(PhotoDraweeView.this, ev.getX(), ev.getY());
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent ev) {
                performLongClick();
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** The photo's size changed: it is fitted into the view again at scale 1. */
    public void update(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        reset();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTap = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTap = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        scale = 1f;
        matrix.reset();
        if (imageWidth > 0 && imageHeight > 0 && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, imageWidth, imageHeight), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    private void zoomTo(float target, float fx, float fy) {
        float next = Math.max(1f, Math.min(target, MAX_SCALE));
        matrix.postScale(next / scale, next / scale, fx, fy);
        scale = next;
        apply();
    }

    private RectF displayRect() {
        if (imageWidth <= 0 || imageHeight <= 0) return null;
        RectF rect = new RectF(0, 0, imageWidth, imageHeight);
        matrix.mapRect(rect);
        return rect;
    }

    /** Keeps the photo from leaving gaps at the edges it covers, then shows it. */
    private void apply() {
        RectF rect = displayRect();
        if (rect != null) {
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2f - rect.left
                    : Math.min(0f, -rect.left) + Math.max(0f, getWidth() - rect.right);
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2f - rect.top
                    : Math.min(0f, -rect.top) + Math.max(0f, getHeight() - rect.bottom);
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaling.onTouchEvent(event);
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
