/*
 * Turns touches on a margin-trade item into clicks for the item view holder: a press marks the
 * holder's quotation item as pressed, and a release that moved less than 10 pixels along X fires
 * the shared click listener before the pressed state is dropped.
 */
package app.market.adapter2;

import android.view.MotionEvent;
import android.view.View;

public class PressTouchListener implements View.OnTouchListener {
    private final MarginTradeAdapter.MarginTradeItemViewHolder holder;
    private final MarginTradeAdapter.MarginTradeItemViewHolder.ItemClickListener clickListener;
    private float downX;

    public PressTouchListener(MarginTradeAdapter.MarginTradeItemViewHolder holder, MarginTradeAdapter.MarginTradeItemViewHolder.ItemClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                float downY = event.getY();
                holder.quotationItem.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both release and cancel clear the pressed look, but only a release can click;
                // e.g. down at x=40 and up at x=49 clicks, while up at x=50 is taken as a swipe.
                float upX = event.getX();
                // 这里判断点击X坐标的位移差，以判断是否是滑动
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(downX - upX) < 10F) {
                    clickListener.onClick(v);
                }
                holder.quotationItem.setPressed(false);
                break;
        }
        // False is returned so the touched view keeps handling every event itself; the click runs
        // alongside it.
        return false;
    }
}
