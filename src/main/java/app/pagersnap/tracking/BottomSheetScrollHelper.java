/*
 * Watches a RecyclerView through scrollListener and records each new scroll state. While the list
 * is settling, it sends a cancel touch event 20 ms after the last scroll step, which stops the
 * fling. It calls the TickListener while the last item is visible. recyclerView must be set for
 * the cancel to happen, and listener may be null.
 */
package app.pagersnap.tracking;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BottomSheetScrollHelper {
    private static final String TAG = "bottomSheetAdapter";
    /**
     * Holds the last state from onScrollStateChanged; it is -1 before any change and again after
     * the reset runnable runs.
     */
    public int scrollState = -1;
    public TickListener listener;
    public RecyclerView recyclerView;
    public Handler handler = new Handler();
    public Runnable resetTouchRunnable = new Runnable() {
        @Override
        public void run() {
            ViewGroup view = BottomSheetScrollHelper.this.recyclerView;
            if (view != null) {
                BottomSheetScrollHelper.this.scrollState = -1;
                // dispatch ACTION_CANCEL to stop the ongoing fling
                view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), 3, 0f, 0f, 0));
            }
        }
    };
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            BottomSheetScrollHelper.this.scrollState = newState;
            Log.e(TAG, "newState:: " + newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (BottomSheetScrollHelper.this.handler != null && BottomSheetScrollHelper.this.resetTouchRunnable != null) {
                // Every scroll step cancels the pending reset. During settling (state 2) the reset
                // is posted again 20 ms ahead, so it fires only after 20 ms with no further step.
                BottomSheetScrollHelper.this.handler.removeCallbacks(BottomSheetScrollHelper.this.resetTouchRunnable);
                if (BottomSheetScrollHelper.this.scrollState == 2) {
                    BottomSheetScrollHelper.this.handler.postDelayed(BottomSheetScrollHelper.this.resetTouchRunnable, 20);
                }
                if (listener == null) {

                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This cast needs a LinearLayoutManager. findLastVisibleItemPosition also counts
                // partly visible items.
                int completelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                // With 10 items, a visible position 9 triggers onTick on every scroll step. An
                // empty list also matches, because -1 equals 0 - 1.
                if (completelyVisibleItemPosition == totalCount - 1) {
                    //滑动到底部
                    listener.onTick();

                }
            }

        }
    };
}
