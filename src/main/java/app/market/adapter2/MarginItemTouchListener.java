/*
 * Turns touches on a margin-trade row's horizontal scroll view into row clicks. A press highlights
 * the holder's quotation layout, and a release whose horizontal travel is under 10 pixels calls
 * the row's click listener before the highlight is cleared.
 */
package app.market.adapter2;

import android.view.MotionEvent;
import android.view.View;

public class MarginItemTouchListener implements View.OnTouchListener {
    private final MarginTradeAdapter2.MarginTradeHolder holder;
    private final MarginTradeAdapter2.MarginTradeHolder.ItemClickListener clickListener;
    private float downX;

    public MarginItemTouchListener(MarginTradeAdapter2.MarginTradeHolder holder, MarginTradeAdapter2.MarginTradeHolder.ItemClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                float downY = event.getY();
                holder.quotationLayout.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel only clears the pressed state, because the distance test requires
                // ACTION_UP; e.g. down at x=100 and up at x=108 counts as a click, while up at
                // x=112 does not.
                float upX = event.getX();
                // 这里判断点击X坐标的位移差，以判断是否是滑动
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(downX - upX) < 10F) {
                    clickListener.onClick(v);
                }
                holder.quotationLayout.setPressed(false);
                break;
        }
        // Returning false lets the scroll view still receive every event and scroll, so the click
        // is a side effect and does not consume the touch.
        return false;
    }
}
