/*
 * Click handler for one option of a RightSelectDialog: it closes the dialog, writes its text into
 * the owner panel's rightTypeText, then, when the panel has a presenter, passes
 * R.id.candleFrontText to onRestoreTypeChanged.
 */
package app.market.detail.listener;

import android.view.View;

import app.ui.widget.RightSelectDialog;
import market.detail.chart.BaseKLineFragment;

import com.jd.jr.stock.market.R;

import java.util.Objects;

//前复权
public class CandleFrontTextClickListener implements View.OnClickListener {
  public final KLineIndicatorPanel owner;
  public final RightSelectDialog dialog;
  public final String text;

  public CandleFrontTextClickListener(KLineIndicatorPanel owner, RightSelectDialog dialog, String text) {
    this.owner = owner;
    this.dialog = dialog;
    this.text = text;
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed before the label and presenter updates, so it closes even if a later
    // step throws.
    dialog.dismiss();
    owner.rightTypeText.setText(text);
    // presenter must be a BaseKLineFragment.ChartListener or the cast throws. The view id
    // R.id.candleFrontText names the chosen mode.
    if (owner.presenter != null) {
      ((BaseKLineFragment.ChartListener) owner.presenter).onRestoreTypeChanged(R.id.candleFrontText);
    }
    Objects.requireNonNull(owner);
  }
}
