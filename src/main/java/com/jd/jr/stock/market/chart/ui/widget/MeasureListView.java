/*
 * Tracks whether a finger is currently down on this list and, on every touch event, pushes that
 * flag into the touch-state listener of the chart panel registered through
 * setOnTradeDetailTouchListener, before the normal ListView scrolling and click handling runs.
 */
package com.jd.jr.stock.market.chart.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import app.chart.callback.ChartEventListener;
import app.stock.detail.page.ChartTouchListener;
import app.market.detail.offer.StockChartPanel;

public class MeasureListView extends ListView {
    //记录手指是否处于按下状态
    public boolean touchDown=false;
    /**
     * Stays null until setOnTradeDetailTouchListener is called; while null, the down/up state is
     * only kept in touchDown and is not forwarded.
     */
    public ChartEventListener tradeDetailTouchListener;
    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only DOWN sets the flag and only UP or CANCEL clears it; MOVE and other actions leave it
        // unchanged, so each move during a drag forwards the same true value again.
        switch(ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDown=true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDown=false;
                break;
        }

        // The listener must be a StockChartPanel.ChartLoadListener, and its panel's
        // touch-state listener a ChartTouchListener; any other type throws ClassCastException
        // here.
        if (tradeDetailTouchListener!=null)
        {
            StockChartPanel.ChartStateListener touchStateListener =
                    ((StockChartPanel.ChartLoadListener) tradeDetailTouchListener).getPanel().listener;
            if (touchStateListener != null) {
                ((ChartTouchListener) touchStateListener).setTouchInChart(touchDown);
            }
        }
        // The state is forwarded before super, so the chart panel gets it even when the list goes
        // on to consume the event for scrolling.
        return super.onTouchEvent(ev);
    }

    public void setOnTradeDetailTouchListener(ChartEventListener tradeDetailTouchListener) {
        this.tradeDetailTouchListener = tradeDetailTouchListener;
    }
}
