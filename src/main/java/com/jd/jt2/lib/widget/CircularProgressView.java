package com.jd.jt2.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring around the floating player's cover that fills as the audio plays: while isRunning it
 * counts elapsedTime up once a second against duration (both in seconds).
 */
public class CircularProgressView extends View {
    public boolean isRunning;
    public long elapsedTime;
    public long duration;
    /**
     * 0 to 100.
     */
    public int progress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    /**
     * Message 1 draws the elapsed time and schedules the next one-second tick while running.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1 && isRunning) {
            setProgress(duration > 0 ? (int) Math.min(100, elapsedTime * 100 / duration) : 0);
            if (elapsedTime++ < duration) {
                CircularProgressView.this.progressHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
        return true;
    });

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setDuration(long seconds) {
        duration = seconds;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = getWidth() / 16f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(0xFFE04A48);
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
    }
}
