package app.chart.callback;

import android.view.MotionEvent;

/**
 * A tap on a detail-page chart; the detail page opens the landscape chart from it.
 */
public interface ChartClickCallback {
    void onChartClick(MotionEvent event);
}
