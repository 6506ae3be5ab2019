/*
 * Makes a ranking row's horizontal strip clickable without stopping it from scrolling. A press
 * highlights the row layout, a cancel only removes the highlight, and a release within 10 pixels
 * of the press X position calls RankClickListener before removing the highlight.
 */
package app.market.adapter2;

import android.view.MotionEvent;
import android.view.View;

public class RankItemTouchListener implements View.OnTouchListener {
    private final RankListAdapter.RankHolder holder;
    private final RankListAdapter.RankHolder.RankClickListener clickListener;
    private float downX;

    public RankItemTouchListener(RankListAdapter.RankHolder holder, RankListAdapter.RankHolder.RankClickListener clickListener) {
        this.holder = holder;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                float downY = event.getY();
                holder.rowLayout.setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                holder.rowLayout.setPressed(false);
                break;
            case MotionEvent.ACTION_UP:
                // Unlike cancel, a release is treated as a tap when the finger moved little; e.g.
                // down at x=200 and up at x=195 gives 5, which counts as a click.
                float upX = event.getX();
                // 这里判断点击X坐标的位移差，以判断是否是滑动
                if (Math.abs(downX - upX) < 10F) {
                    clickListener.onClick(v);
                }
                holder.rowLayout.setPressed(false);
                break;
        }
        // Returns false so the scroll view still receives the gesture and can scroll.
        return false;
    }
}
