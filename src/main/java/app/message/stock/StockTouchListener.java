/*
 * Returns false for every touch, so the stock list still handles each event itself.
 */
package app.message.stock;

import android.view.MotionEvent;
import android.view.View;

public class StockTouchListener implements View.OnTouchListener {
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  public StockTouchListener(StockView view) {
  }
}
